package unnamed;

import java.awt.Component;

public final class DialogButtons {

    private static String[] labels;

    static {
        labels = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
        };
    }

    private DialogButtons() {
    }

    public static FileIcon createToolbarIcon(String resourceName) {
        return ImageCache.loadImage(UriResolver.resolve(AppDirectories.getDataUri(), resourceName));
    }

    public static IconToolBar createDefaultPair() {
        return new IconToolBar(createToolbarIcon(labels[0]), createToolbarIcon(labels[1]));
    }

    public static ToggleButton createAlwaysOnTopButton(Component targetComponent) {
        ToggleButton button = new SelectionToolTip(TreeNodeIcon.forKind(IconKind.ALWAYS_ON_TOP, 10, 0), TreeNodeIcon.forKind(IconKind.NOT_ALWAYS_ON_TOP, 10, 0), targetComponent);
        button.setToolTipText("");
        String actionCommand = labels[2];
        button.setActionCommand(actionCommand);
        return button;
    }

    public static ToggleButton createEscapeEnterButton(Component targetComponent) {
        ToggleButton button = new TooltipRadioButton(TreeNodeIcon.forKind(IconKind.ESCAPE, 10, 0), TreeNodeIcon.forKind(IconKind.ENTER, 10, 0), targetComponent);
        button.setToolTipText("");
        return button;
    }

    // First step of decoding an obfuscated string constant.
    private static char[] decodeChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x60;
        }
        return chars;
    }

    // Second step: XORs each char with a five-value key and interns the result.
    private static String decodeString(char[] data) {
        int length = data.length;
        char[] resultChars = data;
        for (int i = 0; length > i; i++) {
            resultChars[i] ^= (char) (i % 5 == 0 ? 0x12 : i % 5 == 1 ? 0x58 : (i % 5 == 2 ? 0x51 : (i % 5 == 3 ? 0x76 : 0x60)));
        }
        return new String(resultChars).intern();
    }
}
