package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class ProjectFileChooserListener implements ActionListener
{
	private static String approveCommand =
		decodeChars(toXorChars(""));
	final OptionalFileChooser chooser;
	final Project defaultProject;
	final Frame frame;

	ProjectFileChooserListener(
			OptionalFileChooser chooser,
			Project defaultProject,
			Frame frame)
	{
		this.chooser = chooser;
		this.defaultProject = defaultProject;
		this.frame = frame;
	}

	/**
	 * Accepts the selected file once both checks pass and the project takes it.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (event.getActionCommand().equals(approveCommand)) {
			File file = chooser.getSelectedFile();
			if (null == file) {
				return;
			}
			if (FileAccessGuard.confirmFileAccess(chooser, file)) {
				if (DialogUtil.confirmFileAction(chooser, file)) {
					if (defaultProject.saveToFile(file, frame)) {
						Project.lastSavedFile = file;
						chooser.setDialogVisible(false);
					}
				}
			}
		}
	}

	private static char[] toXorChars(String text) {

		char[] cipher = text.toCharArray();

		if (cipher.length == 1) {
			cipher[0] ^= 0x2b;
		}

		return cipher;
	}

	private static String decodeChars(char[] xorChars) {

		int maxLen = xorChars.length;
		for (int i = 0; i < maxLen; i++) {

			int xorMask;

			switch (i % 5) {
				case 0:
					xorMask = 0x18;
					break;
				case 1:
					xorMask = 0x3d;
					break;
				case 2:
					xorMask = 0x5d;
					break;
				case 3:
					xorMask = 0x09;
					break;
				default:
					xorMask = 0x2b;
					break;
			}

			xorChars[i] = (char) (xorChars[i] ^ xorMask);
		}

		return new String(xorChars).intern();
	}
}
