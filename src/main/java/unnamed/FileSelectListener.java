package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileSelectListener implements ActionListener {
    private static String openCommand = decodeString(encodeChars(""));

    final FileChooserDialog owner;

    FileSelectListener(FileChooserDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        if(!event.getActionCommand().equals(openCommand))
            return;

        File selectedFile = owner.chooser.getSelectedFile();
        if(selectedFile == null)
            return;

        owner.loadFile(selectedFile);
    }

	private static char[] encodeChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 65;
		}
		return chars;
	}

	// Decodes an obfuscated string constant in place with a repeating XOR key.
	private static String decodeString(char[] chars) {
		for(int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i%5 == 0? 'R': i%5 == 1? 'Y': i%5 == 2? '0': i%5 == 3? 'J': 65;
		}
		return new String(chars).intern();
	}
}
