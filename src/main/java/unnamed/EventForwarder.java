package unnamed;

import javax.swing.SwingUtilities;

class EventForwarder implements OrbListener {
	final DebugPanel owner;

	EventForwarder(DebugPanel owner) {
		this.owner = owner;
	}

	public void handle(EventData event) {
		BreakpointListener listener = event.getListener();
		SwingUtilities.invokeLater(new DeferredUpdate2(this, listener, event));
	}
}
