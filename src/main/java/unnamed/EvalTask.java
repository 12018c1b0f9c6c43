package unnamed;

import java.awt.Component;

class EvalTask implements AddAttempt {
    final String contextName;
    final String[] args;
    final boolean dontShowResult;
    final StringListener resultHandler;
    final Component locationRef;
    final BreakpointManager manager;
    private static String[] strings;

    EvalTask(BreakpointManager manager, String contextName, String[] args, boolean dontShowResult,
            StringListener resultHandler, Component locationRef) {
        this.manager = manager;
        this.contextName = contextName;
        this.args = args;
        this.dontShowResult = dontShowResult;
        this.resultHandler = resultHandler;
        this.locationRef = locationRef;
    }

    @Override
    public boolean attempt() {
        String result = manager.invokeMethodByName(contextName, args, dontShowResult, resultHandler,
                locationRef);
        if (!strings[0].equals(result)) {
            BreakpointManager.invokeOnUi(resultHandler, result);
        }
        return true;
    }

    @Override
    public String toString() {
        return strings[1];
    }

    // Splits the string into chars, pre-XORing a string shorter than two chars
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x78;
        return chars;
    }

    // XOR decryption with per-index key
    private static String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x24;
                    break;
                case 1:
                    key = 0x2c;
                    break;
                case 2:
                    key = 0x18;
                    break;
                case 3:
                    key = 0x5f;
                    break;
                default:
                    key = 0x78;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

    static {
        String[] decoded = { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
        strings = decoded;
    }
}
