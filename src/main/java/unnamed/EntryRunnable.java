package unnamed;

class EntryRunnable implements Runnable {
	final SwingEventRelay relay;
	final ValueListHolder entry;

	EntryRunnable(SwingEventRelay relay, ValueListHolder entry) {
		this.relay = relay;
		this.entry = entry;
	}

	public void run() {
		this.relay.panel.expandNodes(this.entry);
	}
}
