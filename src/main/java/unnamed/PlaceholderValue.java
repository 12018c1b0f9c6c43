package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

public class PlaceholderValue implements Value {
    private static String text = xorString(xorChars(""));

    public Type type() {
        return null;
    }

    public VirtualMachine virtualMachine() {
        return null;
    }

    @Override
    public String toString() {
        return text;
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] xorChars(String data) {
        char[] chars = data.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 126;
        }
        return chars;
    }

    // Decodes an obfuscated string constant (second step).
    private static String xorString(char[] data) {
        int length = data.length;
        char[] chars = data;
        for (int i = 0; (length = length) > i; ++i) {
            int index = i;
            char c = chars[index];
            char obfuscationKey;
            switch (i % 5) {
                case 0: {
                    obfuscationKey = 29;
                    break;
                }
                case 1: {
                    obfuscationKey = 72;
                    break;
                }
                case 2: {
                    obfuscationKey = 101;
                    break;
                }
                case 3: {
                    obfuscationKey = 113;
                    break;
                }
                default: {
                    obfuscationKey = 126;
                }
            }
            int key = obfuscationKey;
            chars[index] = (char)(c ^ key);
        }
        return new String(chars).intern();
    }
}
