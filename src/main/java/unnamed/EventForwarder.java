package unnamed;

import javax.swing.SwingUtilities;

class EventForwarder implements MessageListener {
	final DebugPanel owner;

	EventForwarder(DebugPanel owner) {
		this.owner = owner;
	}

	public void handleEvent(ValueEntry2 event) {
		DebuggerViewCallbacks listener = event.getCallbacks();
		SwingUtilities.invokeLater(new DeferredUpdate2(this, listener, event));
	}
}
