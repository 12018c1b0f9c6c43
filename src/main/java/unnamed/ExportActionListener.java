package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {
	final ArchiveBuilderDialog dialog;
	private static String[] encodedStrings;

	ExportActionListener(ArchiveBuilderDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		if(!this.dialog.typeUpdating) {
			String cmd = e.getActionCommand();
			dialog.prepareOutputFile();
			if(cmd.equals(encodedStrings[0])) {
				this.dialog.setArchiveType(ArchiveFormat.JAR);
			} else if(cmd.equals(encodedStrings[1])) {
				this.dialog.setArchiveType(ArchiveFormat.ZIP);
			}

		}
	}

	static {
		try {
			encodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= '\u0036';
		}

		return chars;
	}

	// Undoes a repeating five-key XOR over the characters.
	private static String xorDecode(char[] xoredChar) {
		for (int i = 0; i < xoredChar.length; i++) {
			int delta;
			switch (i % 5) {
			case 0:
				delta = 104;
				break;
			case 1:
				delta = 123;
				break;
			case 2:
				delta = 83;
				break;
			case 3:
				delta = 5;
				break;
			default:
				delta = 54;
			}
			xoredChar[i] = (char) (xoredChar[i] ^ delta);
		}

		return (new String(xoredChar)).intern();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
