package unnamed;

import javax.swing.JMenuItem;

/**
 * A JMenuItem that stores an object. The normal behavior of the menu item
 * gives rise to an event for which the object can be recovered by the listener.
 */
public class ObjectMenuItem extends JMenuItem {
	private Object value;

	public ObjectMenuItem(String text, char mnemonic, String toolTipText,
			Object value) {
		super(text);
		this.value = value;

		if (mnemonic != 0) {
			setMnemonic(mnemonic);
		}

		if (toolTipText != null) {
			setToolTipText(toolTipText);
		}
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
