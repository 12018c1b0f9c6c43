package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class SaveFileListener implements ActionListener {

    final FileChooser chooser;

    final File[] saveToFileOut;

    final MainFrame frame;

    SaveFileListener(MainFrame frame, FileChooser chooser, File[] saveToFileOut) {
        this.frame = frame;
        this.chooser = chooser;
        this.saveToFileOut = saveToFileOut;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(ACTION_COMMAND)) {
            File file = chooser.getSelectedFile();
            if (file != null) {
                saveToFileOut[0] = file;
                chooser.setDialogVisible(false);
            }
        }
    }

    //Fields
    private static final String ACTION_COMMAND = xor("");

    private static char[] xorChars(String s) {
        char[] arr = s.toCharArray();
        if (arr.length == 1)
            arr[0] ^= 10;
        return arr;
    }

    private static String decodeString(char[] arr) {
        for (int i = 0, n = arr.length; i < n; i++) {
            switch (i % 5) {
                case 0:
                    arr[i] ^= 8;
                    break;
                case 1:
                    arr[i] ^= 25;
                    break;
                case 2:
                    arr[i] ^= 50;
                    break;
                case 3:
                    arr[i] ^= 114;
                    break;
                default:
                    arr[i] ^= 10;
            }
        }
        return new String(arr).intern();
    }

    // XOR-decodes an obfuscated string constant
    private static String xor(String s) {
        return decodeString(xorChars(s));
    }
}
