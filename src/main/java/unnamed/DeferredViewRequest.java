package unnamed;

import com.sun.jdi.ArrayType;
import java.awt.Component;

/** Creates a new array in the debugged program and reports any error to the dialog that asked. */
class DeferredViewRequest implements AddAttempt {
	final BreakpointManager manager;
	final Object type;
	final int length;
	final String name;
	final String[] elements;
	final Component parent;
	final StringListener listener;

	DeferredViewRequest(BreakpointManager manager, Object type, int length, String name, String[] elements,
			Component parent, StringListener listener) {
		this.manager = manager;
		this.type = type;
		this.length = length;
		this.name = name;
		this.elements = elements;
		this.parent = parent;
		this.listener = listener;
	}

	public boolean attempt() {
		String error = manager.evaluateNewArray((ArrayType) type, length, name, elements, parent);
		BreakpointManager.invokeOnUi(listener, error);
		return true;
	}
}
