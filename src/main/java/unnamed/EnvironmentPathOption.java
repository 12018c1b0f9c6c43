package unnamed;

class EnvironmentPathOption extends AbstractResolver {

    private static String[] cachedStrings;

    static {
        cachedStrings = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
        };
    }

    EnvironmentPathOption(String validName) {
        super(validName);
    }

    @Override
    public String resolveBasic(boolean errorOnly, ToolDescriptor descriptor, ToolPathExpander expander) {
        if (PathSettings.getSelectedPath().length() == 0) {
            descriptor.veto = cachedStrings[1];
            return null;
        }
        String cachedText = PathSettings.getClassPath();
        if (cachedText.length() == 0) {
            descriptor.veto = cachedStrings[0];
            return null;
        }
        return errorOnly ? null : cachedText;
    }

    // First step of decoding an obfuscated string constant.
    private static char[] decodeChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x7B;
        }
        return chars;
    }

    // Second step: XORs each char with a five-value key and interns the result.
    private static String decodeString(char[] data) {
        int length = data.length;
        char[] resultChars = data;
        for (int i = 0; length > i; i++) {
            resultChars[i] ^= (char) (i % 5 == 0 ? 0x6F : i % 5 == 1 ? 0x39 : i % 5 == 2 ? 0x4 : i % 5 == 3 ? 0x70 : 0x7B);
        }
        return new String(resultChars).intern();
    }
}
