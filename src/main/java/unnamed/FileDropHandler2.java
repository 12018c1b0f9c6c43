package unnamed;

import java.awt.Component;
import java.io.File;

class FileDropHandler2 implements FileDropListener {

    final MainFrame mainWindow;

    private static String[] decodedStrings = null;

    static  {
        decodedStrings = new String[] {
            decodeString(toXorChars("")),
            decodeString(toXorChars(""))
        };
    }

    FileDropHandler2(MainFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void onFileDrop(File file) {
        String name = file.getName();
        if (name.endsWith(decodedStrings[0]) || name.endsWith(decodedStrings[1])) {
            mainWindow.onFileChanged(file);
            return;
        }
        mainWindow.openFiles(false, false, new File[]{file});
    }

    public void onFilesDropLocated(File[] files, Component target, int x, int y) {
        mainWindow.showFilePopup(files, target, x, y);
    }

    public void onFilesDrop(File[] files) {
        mainWindow.handleFiles(files);
    }

    public void onFileRemoved(File file) {
        SelectedFileHolder.setFile(file);
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x56;
        }
        return chars;
    }
    
    // Decodes an obfuscated string constant with a repeating five-character XOR key.
    private static String decodeString(char[] chars) {
        for (int idx = 0; idx < chars.length; idx++) {
            char c = chars[idx];
            int mask = switch (idx % 5) {
    
                case 0 -> '\'';
                case 1 -> 'p';
                case 2 -> 'P';
                case 3 -> '4';
                default -> 'V';
                    
            };
            chars[idx] = (char) (c ^ mask);
        }
        
        return new String(chars).intern();
    }
}
