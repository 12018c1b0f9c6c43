package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;

class SaveApproveListener implements ActionListener {
	final File[] outFiles;
	final CustomFileChooser saveChooser;

	SaveApproveListener(File[] outFiles, CustomFileChooser saveChooser) {
		this.outFiles = outFiles;
		this.saveChooser = saveChooser;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		if (ev.getActionCommand().equals(encoded)) {
			outFiles[0] = saveChooser.getSelectedFile();
			JDialog d = saveChooser.getDialog();
			d.setVisible(false);
		}
	}

	static private String encoded = decodeString(toXorChars(""));

	static private char[] toXorChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] ^= 0x9;
		}
		return result;
	}

	static private String decodeString(char[] encoded) {
		for (int i = 0, il = encoded.length; i < il; ++i) {
			int maskC = 0x9;
			switch (i % 5) {
			case 0:
				maskC = 0x28;
				break;
			case 1:
				maskC = 0x6;
				break;
			case 2:
				maskC = 0x56;
				break;
			case 3:
				maskC = 0x12;
				break;
			}
			encoded[i] = (char) (encoded[i] ^ maskC);
		}
		return new String(encoded).intern();
	}
}
