package unnamed;

import java.awt.Component;

class ValueUpdater
implements AddAttempt {
    final Component locationRef;
    final ExpressionOptions value;
    final String name;
    final BreakpointManager manager;
    private static String label;

    ValueUpdater(BreakpointManager breakpointManager, Component component, ExpressionOptions context, String string) {
        this.manager = breakpointManager;
        this.locationRef = component;
        this.value = context;
        this.name = string;
    }

    @Override
    public boolean attempt() {
        this.manager.showValueDialog(this.locationRef, this.value, this.name, true);
        return true;
    }

    @Override
    public String toString() {
        return label;
    }

    // First step of decoding the obfuscated label.
    private static char[] toKeyChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            char[] target = chars;
            char c = chars[0];
            target[0] = (char)(c ^ 31);
        }
        return chars;
    }

    // XORs each character with a repeating five-value mask.
    private static String decodeKey(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        int index = 0;
        while (length > index) {
            char[] current = result;
            int position = index;
            char c = current[position];
            int maskIndex = index % 5;
            char mask = switch (maskIndex) {
                case 0 -> 84;
                case 1 -> 8;
                case 2 -> 78;
                case 3 -> 116;
                default -> 31;
            };
            result = current;
            result[position] = (char)(c ^ mask);
            ++index;
            length = length;
        }
        return new String(result).intern();
    }

    static {
        label = ValueUpdater.decodeKey(ValueUpdater.toKeyChars(""));
    }
}
