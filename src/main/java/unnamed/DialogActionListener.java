package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {
	final sub dialog;

	private static String[] decodedStrings = new String[] {
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
	};

	DialogActionListener(sub dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();

		if (command.equals(decodedStrings[0])) {
			dialog.setVisible(false);
		} else if (command.equals(decodedStrings[2])) {
			dialog.submit();
			dialog.project.refreshEditorLayout();
		} else if (command.equals(decodedStrings[1])) {
			dialog.resetDefaultPath();
		}
	}

	// Decodes a string by XOR-ing each character with a repeating five-value key.
	private static String xorToString(char[] chars) {
		for (int i = 0; chars.length > i; i++) {
			switch (i % 5) {
				case 0: chars[i] = (char) (chars[i] ^ 'e'); break;
				case 1: chars[i] = (char) (chars[i] ^ 'O'); break;
				case 2: chars[i] = (char) (chars[i] ^ 3); break;
				case 3: chars[i] = (char) (chars[i] ^ 'w'); break;
				default: chars[i] = (char) (chars[i] ^ '&');
			}
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ '&');
		return chars;
	}
}
