package unnamed;

class DeferredUpdate2 implements Runnable {
	final DebuggerViewCallbacks callbacks;
	final ValueEntry2 entry;
	final EventForwarder forwarder;

	DeferredUpdate2(EventForwarder eventForwarder, DebuggerViewCallbacks view,
			ValueEntry2 entry2) {
		forwarder = eventForwarder;
		callbacks = view;
		entry = entry2;
	}

	public void run() {
		if (callbacks != forwarder.owner.session)
			return;
		forwarder.owner.onSelectionChanged(entry);
	}
}
