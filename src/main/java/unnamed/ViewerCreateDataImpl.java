package unnamed;

import solsavo.viewer.ViewerCreateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

/**
 * What a viewer gets in its constructor: the value it is made for and the debug context to read
 * it with. detach drops both once the viewer is built, so it cannot hold on to them.
 */
class ViewerCreateDataImpl implements ViewerCreateData {
	private final boolean subViewer;
	private Value value;
	private DebugContext context;

	ViewerCreateDataImpl(boolean subViewer, Value value, DebugContext context) {
		this.subViewer = subViewer;
		this.value = value;
		this.context = context;
	}

	public String getNativeValueTypeName() {
		if (value == null) {
			return null;
		}
		return JdiSafeAccess.safeValueTypeName((com.sun.jdi.Value) value.getNativeValue());
	}

	public boolean isSubViewer() {
		return subViewer;
	}

	public Value getValue() {
		return value;
	}

	public DebugContext getDebugContext() {
		return context;
	}

	void detach() {
		value = null;
		context = null;
	}
}
