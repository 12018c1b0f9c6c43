package unnamed;

import com.sun.jdi.Value;

/** A value node that shows a named variable: a field or a local variable. */
abstract class BaseVariable extends BaseValueNode {
	BaseVariable(BreakpointManager manager, Value value) {
		super(manager);
		this.value = value;
	}

	/** The JDI field or local variable this node shows. */
	public abstract Object getField();
}
