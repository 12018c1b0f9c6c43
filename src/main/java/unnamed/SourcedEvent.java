package unnamed;

import java.util.EventObject;

/** An event sent by a debugger session to its listeners. */
public class SourcedEvent extends EventObject {
	public SourcedEvent(DebuggerViewCallbacks callbacks) {
		super(callbacks);
	}

	/** The session that sent the event. */
	public DebuggerViewCallbacks getCallbacks() {
		return (DebuggerViewCallbacks) source;
	}
}
