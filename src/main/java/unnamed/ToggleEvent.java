package unnamed;

import java.util.EventObject;

/** Tells the listeners of a viewer's settings that its image was added, removed or updated. */
public class ToggleEvent extends EventObject {
	private final boolean flag;

	public ToggleEvent(Object source, boolean flag) {
		super(source);
		this.flag = flag;
	}

	/** Whether only the state changed, not the image itself. */
	public boolean getFlag() {
		return flag;
	}
}
