package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class SelectedToolTip extends ToggleButton {
	private static String[] texts;
	final MainFrame frame;
	SelectedToolTip(MainFrame frame, ResizableIcon2 set, ResizableIcon2 submenu, Component component) {
		super(set, submenu, component);
		this.frame = frame;
	}
	/**
	 * Returns a different tooltip depending on whether the button is selected.
	 */
	@Override
	public String getToolTipText(MouseEvent event) {
		if (isSelected()) return texts[1];
		return texts[0];
	}
	
	private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) chars[0] = (char)(chars[0] ^ 0x6e);
		return chars;
	}
	private static String unscramble(char[] array) {
		for (int i = 0, len = array.length; i < len; i++) array[i] = (char)(array[i] ^ new int[] {0x2d, 0x6d, 0x67, 0x3a, 0x6e}[i % 5]);
		return new String(array).intern();
	}
	static {
		texts = new String[] {
			unscramble(toChars("")),
			unscramble(toChars(""))
		};
	}
}
