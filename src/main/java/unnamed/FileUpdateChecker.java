package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JDialog;

public class FileUpdateChecker implements Acceptor {
	private File file;
	private JDialog dialog;
	private Component parent;
	private long timestamp;
	private FileQuad installer;
	private static String message;

	public FileUpdateChecker(File file, long timestamp, JDialog dialog, Component parent, FileQuad installer) {
		this.file = file;
		this.dialog = dialog;
		this.parent = parent;
		this.timestamp = timestamp;
		this.installer = installer;
	}

	public void accept(ExecResult exitValue) {
		if(this.file.exists() && this.file.lastModified() > this.timestamp) {
			if(this.dialog != null) {
				this.dialog.setVisible(false);
			}

			if(this.installer != null && Project.moveBuildFiles(this.installer.firstFile, this.installer.secondFile, this.installer.thirdFile) && this.installer.fourthFile.exists()) {
				UrlWindowOpener.openFile(this.installer.fourthFile, true, this.parent);
			} else {
				UrlWindowOpener.openFile(this.file, true, this.parent);
			}
		} else if(!exitValue.wasAborted()) {
			MessageDialog.showWarning(this.parent, message);
		}

	}

	static {
		try {
			message = xorDecode(toXorChars(""));
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 13;
		}

		return chars;
	}

	// Undoes a repeating five-key XOR over the characters.
	private static String xorDecode(char[] xoredChar) {
		for(int i = 0; i < xoredChar.length; i++) {
			int delta;
			switch(i % 5) {
			case 0:
				delta = 49;
				break;
			case 1:
				delta = 90;
				break;
			case 2:
				delta = 89;
				break;
			case 3:
				delta = 50;
				break;
			default:
				delta = 13;
			}
			xoredChar[i] = (char)(xoredChar[i] ^ delta);
		}

		return (new String(xoredChar)).intern();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
