/*
 * Pairs a settings file and a backup file in one folder with an empty map used as a cache. The
 * static getters hand these three to callers. Each file's name is a prefix from the static table
 * followed by the given file name. The table is built once, when the class loads, by XOR-ing each
 * character of a char array with a key chosen by its position.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class CacheFiles {

    private File settingsFile;
    private File backupFile;
    private Map cache;
    private static String[] strings;

    public CacheFiles(File folder, String fileName) {
        cache = new HashMap();
        // The static initializer has filled the table before any constructor runs; entry 1
        // prefixes the settings file and entry 0 the backup file.
        settingsFile = new File(folder, strings[1] + fileName);
        backupFile = new File(folder, strings[0] + fileName);

    }

    static File getSettingsFile(CacheFiles files) {
        return files.settingsFile;
    }

    static File getBackupFile(CacheFiles files) {
        return files.backupFile;
    }

    static Map getCache(CacheFiles files) {
        return files.cache;
    }

    static {
        strings = new String[]{xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),};
    }

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        // A one-character input is XOR-ed with 21 before the positional pass.
        if (chars.length == 1) {
            chars[0] ^= 21;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            // The key cycles every five characters: for index 7, 7 % 5 = 2, so the key is 103.
            chars[i] ^= key(i % 5);
        }
        return new String(chars).intern();
    }

    private static int key(int idx) {
        switch (idx) {
            case 0:
                return 88;
            case 1:
                return 114;
            case 2:
                return 103;
            case 3:
                return 46;
            default:
                return 21;
        }
    }
}
