package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileActionListener implements ActionListener {
    private static final String ACT_COMMANDS[] = {
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars(""))
    };

    private final MainFrame mainFrame;

    FileActionListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        TargetPopupMenu basePopup = mainFrame.findEventPanelFromMenu(e);
        if (basePopup == null) {
            return;
        }
        File files[] = (File[]) basePopup.getTarget();
        if (files == null) {
            return;
        }
        String action = e.getActionCommand();
        if (action.equals(ACT_COMMANDS[4])) {
            if (files.length < 1) {
                return;
            }
            mainFrame.commandBus.selectFile(files[0]);
        } else if (action.equals(ACT_COMMANDS[1])) {
            mainFrame.showProperties(files[0]);
        } else if (action.equals(ACT_COMMANDS[7])) {
            mainFrame.openFiles(false, false, files);
        } else if (action.equals(ACT_COMMANDS[2])) {
            mainFrame.openFiles(false, true, files);
        } else if (action.equals(ACT_COMMANDS[6])) {
            mainFrame.openFiles(true, true, files);
        } else if (action.equals(ACT_COMMANDS[5])) {
            if (e.getSource() instanceof NamedItem) { // the source item supplies the project
                NamedItem ni = (NamedItem) e.getSource();
                mainFrame.openFilesIn(true, files, ni.project);
            } else {
                mainFrame.openFilesIn(true, files, null);
            }
        } else if (action.equals(ACT_COMMANDS[0])) {
            mainFrame.showFileProperties(files);
        } else if (action.equals(ACT_COMMANDS[3])) {
            mainFrame.handleFiles(files);
        }
    }

    private static char[] toMaskedChars(String str) {
        char buff[] = str.toCharArray();
        if (buff.length == 1) {
            buff[0] ^= 0x7d;
        }
        return buff;
    }

    /**
     * Reverses the repeating XOR mask applied to the command strings.
     */
    private static String unmask(char buff[]) {
        for (int i = 0; i < buff.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 125;
                    break;
            }
            buff[i] = (char) (buff[i] ^ key);
        }
        return new String(buff).intern();
    }
}
