package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileChooserApproveListener implements ActionListener {
    final FileSelectionDialog owner;
    final OptionalFileChooser chooser;

    FileChooserApproveListener(FileSelectionDialog owner, OptionalFileChooser chooser) {
        this.owner = owner;
        this.chooser = chooser;
    }

	private static String approveCommand = decodeString(encodeChars(""));

    public void actionPerformed(ActionEvent event) {
        if(event.getActionCommand().equals(approveCommand)) {
            File selectedFile = ShortcutResolver.resolveShortcutFile(chooser.getSelectedFile());
            if(selectedFile != null) {
                if(MainFrame.getInstance().openFile(selectedFile, chooser.getDialog(), true, true, true, true, false)) {
                    chooser.setDialogVisible(false);
                    owner.getUsableScreenBounds();
                } else {
                    return;
                }
                Project project = Project.findByFile(selectedFile);
                if(project == null)
                    return;
                if(!project.containsFile(owner.sourceFile)) {
                    owner.itemList.setSelectedValue(project, true);
                    owner.selectedItem = project;
                    owner.confirmed = owner.rememberCheckBox.isSelected();
                }
                owner.dispose();
            }
        }
    }

	private static char[] encodeChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 8;
		}
		return chars;
	}

	// Decodes an obfuscated string constant in place with a repeating XOR key.
	private static String decodeString(char[] chars) {
		for(int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i%5 == 0? '[': i%5 == 1? '\177': i%5 == 2? 'k': i%5 == 3? '4': 8;
		}
		return new String(chars).intern();
	}
}
