package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenFileListener implements ActionListener {
	final ConfigDialog dialog;

	OpenFileListener(final ConfigDialog dialog) {
		this.dialog = dialog;
	}

	private static String[] strings = { xorDecode(xorEncode("")), xorDecode(xorEncode("")) };

	@Override
	public void actionPerformed(final ActionEvent e) {
		if (e.getActionCommand().equals(strings[1])) {
			final CustomFileChooser fileChooser = ConfigDialog.getOpenChooser(dialog);
			final File file = ShortcutResolver.resolveShortcutFile(fileChooser.getSelectedFile());
			if (file == null)
				return;
			BusyCursor.showWaitCursor();
			final FileBytes contents = FileUtils.readText(file, CharsetHelper.getCharsetD());
			if (contents.getError() != null) {
				MessageDialog.showWarning(dialog,
						strings[0] + contents.getError());
			} else {
				char[] chars = contents.getChars();
				int sequenceLength = TextUtils2.normalizeNewlines(chars, contents.getCount());
				dialog.settingsDialog.preferences.applyBoxes(new String(chars, 0, sequenceLength),
						ConfigDialog.getFieldEditors(dialog));
				ConfigDialog.getOpenChooser(dialog).setDialogVisible(false);
			}
			BusyCursor.hideWaitCursor();
		}
	}

	// Only a string shorter than two characters gets its first character flipped.
	private static char[] xorEncode(final String s) {
		final char[] ch = s.toCharArray();
		if (ch.length == 1) {
			ch[0] ^= 27;
		}
		return ch;
	}

	// Applies the repeating five-value XOR key to every character.
	private static String xorDecode(final char[] ch) {
		for (int idx = 0; idx < ch.length; idx++) {
			final int mod = idx % 5;
			int code;
			switch (mod) {
			case 0:
				code = 5;
				break;
			case 1:
				code = 23;
				break;
			case 2:
				code = 101;
				break;
			case 3:
				code = 20;
				break;
			default:
				code = 27;
				break;
			}
			ch[idx] ^= code;
		}
		return new String(ch).intern();
	}
}
