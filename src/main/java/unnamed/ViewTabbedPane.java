package unnamed;

import javax.swing.JTabbedPane;

public class ViewTabbedPane extends JTabbedPane {
	private static String[] texts;
	final SettingsDialog dialog;
	public ViewTabbedPane(SettingsDialog dialog, int commandTarget) {
		this.dialog = dialog;
		dialog.cellPanels[commandTarget] = new ListOwner(dialog, commandTarget);
		addTab(texts[4], dialog.cellPanels[commandTarget]);
		addTab(dialog.preferences.isPreferencesMode() ? texts[0] : texts[3], dialog.createCodePanel(commandTarget));
		if (TokenTable.isGroupF(commandTarget)) addTab(texts[2], dialog.createScrollItemPanel(commandTarget));
		if (dialog.preferences.isEditable()) addTab(texts[1], dialog.createItemPanel(commandTarget));
	}
	private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) chars[0] = (char)(chars[0] ^ 0x11);
		return chars;
	}
	private static String unscramble(char[] array) {
		for (int i = 0, len = array.length; i < len; i++) array[i] = (char)(array[i] ^ new int[] {0x3b, 0x6a, 0x18, 0x38, 0x11}[i % 5]);
		return new String(array).intern();
	}
	static {
		texts = new String[] {
			unscramble(toChars("")),
			unscramble(toChars("")),
			unscramble(toChars("")),
			unscramble(toChars("")),
			unscramble(toChars(""))
		};
	}
}
