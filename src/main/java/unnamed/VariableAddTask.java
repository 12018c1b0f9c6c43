package unnamed;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

/**
 * Stores a value under the key that formatAssignment handed out, so an expression can refer to it
 * by that name until ValueRemover drops it again. The value is kept from garbage collection while
 * it is stored.
 */
class VariableAddTask implements AddAttempt {
	final BreakpointManager manager;
	final ExpressionOptions options;
	final String key;
	final solsavo.viewer.jgrdi.Value value;

	VariableAddTask(BreakpointManager manager, ExpressionOptions options, String key,
			solsavo.viewer.jgrdi.Value value) {
		this.manager = manager;
		this.options = options;
		this.key = key;
		this.value = value;
	}

	public boolean attempt() {
		// A view opened on a node (the variable menu's view, a call's result) is given no value; a
		// copy of a frame that has none comes with neither, and is kept as null.
		Value v = value != null ? (Value) value.getNativeValue()
				: options != null ? ((DebugSymbol) options).getOwner().value : null;
		if (v instanceof ObjectReference) {
			JdiSafeAccess.safeDisableCollection((ObjectReference) v);
		}
		// A value dragged out of a viewer comes with no node; it is typed as predeclared values are.
		TypedValue typed = new TypedValue(v, options == null ? JdiSafeAccess.safeValueType(v)
				: ((DebugSymbol) options).getOwner().declaredTypeOf());
		synchronized (manager.lock2) {
			manager.pendingEvents.put(key, typed);
		}
		return true;
	}
}
