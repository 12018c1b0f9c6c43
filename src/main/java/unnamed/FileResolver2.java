package unnamed;

import java.io.File;

class FileResolver2 implements FileResolver {
    final DocumentFrame document;

    FileResolver2(DocumentFrame document) {
        this.document = document;
    }

    public File findFile(String path) {
        DocumentFrame.access$600(document, path);
        return document.currentFile;
    }

    public File findDirectory(String path) {
        boolean yes = MessageDialog.confirmWithOption(document.getComponent(),
                path + s[3] + s[1], s[2], s[4], s[0], false);
        if (yes)
            document.showSaveDialog(true);
        return document.currentFile;
    }

    //Fields
    private static String[] s = {xor(""), xor(""), xor(""), xor(""), xor("")};

    private static char[] xorChars(String s) {
        char[] arr = s.toCharArray();
        if (arr.length == 1)
            arr[0] ^= 122;
        return arr;
    }

    private static String decodeString(char[] arr) {
        for (int i = 0, n = arr.length; i < n; i++) {
            switch (i % 5) {
                case 0:
                    arr[i] ^= 53;
                    break;
                case 1:
                    arr[i] ^= 69;
                    break;
                case 2:
                    arr[i] ^= 86;
                    break;
                case 3:
                    arr[i] ^= 123;
                    break;
                default:
                    arr[i] ^= 122;
            }
        }
        return new String(arr).intern();
    }

    // XOR-decodes an obfuscated string constant
    private static String xor(String s) {
        return decodeString(xorChars(s));
    }
}
