package unnamed;

class CallbackRunnable implements Runnable {
	final ValueListHolder holder;

	final SwingEventRelay relay;

	CallbackRunnable(SwingEventRelay relay, ValueListHolder holder) {
		this.relay = relay;
		this.holder = holder;
	}

	public void run() {
		relay.panel.removeNodes(holder);
	}
}
