package unnamed;

public final class Labels {

    private static String text;

    static {
        text = decodeChars(encodeDetails(""));
    }

    private Labels() {
    }

    public static String getText() {
        return text;
    }

    // Applies the per-position XOR key to recover a string constant.
    private static char[] encodeDetails(String raw) {
        char chars[] = raw.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x45;
        }
        return chars;
    }

    private static String decodeChars(char chars[]) {
        for (int index = 0, length = chars.length; index < length; index++) {
            char t = chars[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[index] = (char) (t ^ key);
        }
        return new String(chars).intern();
    }
}
