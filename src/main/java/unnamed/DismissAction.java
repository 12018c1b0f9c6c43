package unnamed;

class DismissAction implements AddAttempt {
    private static String strings;
    final BreakpointManager manager;

    static {
        strings = decodeString(toXorChars(""));
    }

    DismissAction(BreakpointManager bm) {
        this.manager = bm;
    }

    public boolean attempt() {
        this.manager.resetStepping();
        return true;
    }

    @Override
    public String toString() {
        return strings;
    }

    private static char[] toXorChars(String inString) {
        char[] chars = inString.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 99);
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int fileIndex = 0;
        for (int size = chars.length; fileIndex < size; ++fileIndex) {
            char character = chars[fileIndex];
            int key = 0;
            switch (fileIndex % 5) {
                case 0: {
                    key = 27;
                    break;
                }
                case 1: {
                    key = 54;
                    break;
                }
                case 2: {
                    key = 84;
                    break;
                }
                case 3: {
                    key = 55;
                    break;
                }
                default: {
                    key = 99;
                    break;
                }
            }
            character = (char)(character ^ key);
            chars[fileIndex] = character;
        }
        return new String(chars).intern();
    }
}
