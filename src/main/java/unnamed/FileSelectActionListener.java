package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileSelectActionListener implements ActionListener {

    final ConfigDialog owner;
    private static String expectedCommand;

    static {
        expectedCommand = decodeChars(encodeDetails(""));
    }

    FileSelectActionListener(ConfigDialog config) {
        owner = config;
    }

    public void actionPerformed(ActionEvent evt) {
        String actionCommand = evt.getActionCommand();
        if (actionCommand.equals(expectedCommand)) {
            File selectedFile = ConfigDialog.getFileChooser(owner).getSelectedFile();
            if (selectedFile == null) {
                return;
            }
            if (!FileAccessGuard.confirmFileAccess(ConfigDialog.getFileChooser(owner), selectedFile)) {
                return;
            }
            BusyCursor.showWaitCursor();
            String text = owner.exportText().toString();
            if (FileUtils.saveText(selectedFile, CharsetHelper.getCharsetD(), false, text, true, true, ConfigDialog.getFileChooser(owner))) {
                ConfigDialog.getFileChooser(owner).setDialogVisible(false);
            }
            BusyCursor.hideWaitCursor();
        }
    }

    // Applies the per-position XOR key to recover a string constant.
    private static char[] encodeDetails(String raw) {
        char text[] = raw.toCharArray();
        if (text.length == 1) {
            text[0] ^= 0x5e;
        }
        return text;
    }

    private static String decodeChars(char text[]) {
        for (int index = 0, length = text.length; index < length; index++) {
            char t = text[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 94;
                    break;
            }
            text[index] = (char) (t ^ key);
        }
        return new String(text).intern();
    }
}
