package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

// Loads the file selected in the frame's file chooser into the frame.
class OpenFileListener2 implements ActionListener {
	final HelpFrame frame;

	OpenFileListener2(HelpFrame frame) { this.frame = frame; }

	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equals(messages[1])) {
			File file = ShortcutResolver.resolveShortcutFile(frame.fileChooser.getSelectedFile());
			if (file != null) {
				BusyCursor.showWaitCursor();
				try {
					String path = file.getAbsolutePath();
					final URL url = new URL(messages[0], "", path.replace('\\', '/'));
					if (frame.loadPage(url))
						frame.fileChooser.setDialogVisible(false);
				}
				catch (MalformedURLException e1) {
					MessageDialog.showWarning(frame, messages[2] + e1.getMessage());
				}
				BusyCursor.hideWaitCursor();
			}
		}
	}

	private static String[] messages = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= ']';
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			char key = 0;
			switch (i % 5) {
				case 0: key = (char) 82; break;
				case 1: key = (char) 83; break;
				case 2: key = (char) 123; break;
				case 3: key = (char) 110; break;
				default: key = (char) 93;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}
}
