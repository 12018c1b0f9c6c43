package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

public abstract class AbstractDebugTask extends SourcedEvent {

	public AbstractDebugTask(DebuggerViewCallbacks record) {
		super(record);
	}

	public abstract DebugContext getDebugContext();
}
