package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.Icon;

/**
 * An extension of {@link FlatToolButton} that provides different <em>tooltip</em>
 * text in its overridden {@link #getToolTipText(MouseEvent) getToolTipText}
 * method based on the panel's filter flag.
 * 
 */
class ToolTipIconItem extends FlatToolButton {
	
	/**
	 * The {@link DebugPanel} with which this object is associated.
	 *
	 */
	final DebugPanel panel;
	
	/**
	 * The <em>tooltip</em> texts for the two states of the panel's filter flag.
	 */
	private static String[] tooltipTexts = {decode(toChars("")),
		decode(toChars(""))};
	
	/**
	 * Creates the button.
	 *
	 * @param panel       The {@code DebugPanel} instance with which this object
	 *                    is associated.
	 * @param command     Passed on to {@link FlatToolButton}.
	 * @param iconFile    Passed on to {@link FlatToolButton}.
	 * @param icon        Passed on to {@link FlatToolButton}.
	 * @param hint        Passed on to {@link FlatToolButton}.
	 */
	ToolTipIconItem(DebugPanel panel, String command, String iconFile, Icon icon, int hint) {
		super(command, iconFile, icon, hint);
		this.panel = panel;
	}

	/**
	 * Overrides the inherited method to return an appropriate <em>tooltip</em>
	 * string based on the panel's filter flag.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public String getToolTipText(MouseEvent event) {
		// The tooltip text depends on the panel's filter flag.
		if (panel.filterSelected) return tooltipTexts[0];
		return tooltipTexts[1];
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x10;
		}
		return chars;
	}

	// Decodes a string by XOR-ing each character with a key chosen by its position.
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 110;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 8;
					break;
				case 3:
					key = 123;
					break;
				default:
					key = 16;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
