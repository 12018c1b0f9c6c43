package unnamed;

import java.awt.event.ActionListener;

/**
 * The popup menu of {@link TargetPopupMenu} under the name the context menus use for it.
 */
public class BasePopup extends TargetPopupMenu {

	public BasePopup(Object[] items, ActionListener listener) {
		super(items, listener);
	}

	public BasePopup(Object item, ActionListener listener) {
		super(item, listener);
	}
}
