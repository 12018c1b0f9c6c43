package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

class PatternProvider implements MatchFormatter {
    final MainFrame frame;

    PatternProvider(MainFrame frame) {
        this.frame = frame;
    }

    public Pattern getPattern() {
        if (!ExecutionController.getRemote().isDebugging())
            return null;
        if (frame.pattern == null) {
            try {
                frame.pattern = Pattern.compile(REGEX);
            } catch (PatternSyntaxException e) {
                //ignore
            }
        }
        return frame.pattern;
    }

    public String format(MatchResult m) {
        if (frame.project != null)
            return null;
        if (m.groupCount() == 3 && m.group(1) != null && m.group(2) != null) {
            return frame.openProject(m.group(1), m.group(2));
        } else if (m.groupCount() == 3 && m.group(3) != null) {
            return frame.openProject(DEFAULT_GROUP, m.group(3));
        }
        return null;
    }

    //Fields
    private static String[] s = {xor(""), xor("")};
    private static final String DEFAULT_GROUP = s[0];
    private static final String REGEX = s[1];

    private static char[] xorChars(String s) {
        char[] arr = s.toCharArray();
        if (arr.length == 1)
            arr[0] ^= 14;
        return arr;
    }

    private static String decodeString(char[] arr) {
        for (int i = 0, n = arr.length; i < n; i++) {
            switch (i % 5) {
                case 0:
                    arr[i] ^= 35;
                    break;
                case 1:
                    arr[i] ^= 83;
                    break;
                case 2:
                    arr[i] ^= 81;
                    break;
                case 3:
                    arr[i] ^= 109;
                    break;
                default:
                    arr[i] ^= 14;
            }
        }
        return new String(arr).intern();
    }

    // XOR-decodes an obfuscated string constant
    private static String xor(String s) {
        return decodeString(xorChars(s));
    }
}
