package unnamed;

class DelayedCheck implements AddAttempt {

    final int delay;
    final BreakpointManager manager;
    private static String description = decodeString(decodeChars(""));

    DelayedCheck(BreakpointManager m, int d) {
        manager = m;
        delay = d;
    }

    public boolean attempt() {
        manager.setTimeout(delay);
        return true;
    }

    @Override
    public String toString() {
        return description;
    }

    private static char[] decodeChars (String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x34;

        return chars;
    }

    private static String decodeString (char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key = 0;
            switch (i % 5) {
                case 0: key = 0x14; break;
                case 1: key = 0x71; break;
                case 2: key = 0x16; break;
                case 3: key = 0x38; break;
                default: key = 0x34;
            }

            chars[i] = (char)(chars[i]^key);
        }

        return new String(chars).intern();
    }
}
