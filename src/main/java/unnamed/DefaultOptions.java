package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class DefaultOptions extends TextStyle {

    private static MatchStep instance;
    private static String decodedStrings[] = {decodeChars(encodeDetails("")), decodeChars(encodeDetails("")),
            decodeChars(encodeDetails(""))};

    public DefaultOptions() {
        super(null);
        name = decodedStrings[0];
        label = decodedStrings[1];
        suffix = decodedStrings[2];
        mnemonic = 'A';
        fillChar = 'A';
        color = new Color(110, 235, 235);
        bold = true;
        count = 3;
        enabled = true;
    }

    @Override
    protected String formatFirst(Settings options, char[] reserved,
            int insets, Charset charSet, String text) {
        return GlyphMetrics.formatFirst(options, reserved, insets, text);
    }

    @Override
    protected String formatSecond(Settings options,
            char[] reserved, int n, Charset charset, String text) {
        return GlyphMetrics.formatSecond(options, reserved, n, text);
    }

    @Override
    protected boolean isActive() {
        return true;
    }

    @Override
    protected ShortMetrics createHandler() {
        return GlyphMetrics.createMetrics();
    }

    @Override
    public MatchStep getSharedState() {
        if (instance == null) {
            instance = new AdaLanguageSetting();
        }
        return instance;
    }

    @Override
    public TokenIndex getGroup() {
        return new AdaLanguageSetting();
    }

    // Applies the per-position XOR key to recover a string constant.
    private static char[] encodeDetails(String raw) {
        char text[] = raw.toCharArray();
        if (text.length == 1) {
            text[0] ^= 0x56;
        }
        return text;
    }

    private static String decodeChars(char text[]) {
        for (int index = 0, length = text.length; index < length; index++) {
            char t = text[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 86;
                    break;
            }
            text[index] = (char) (t ^ key);
        }
        return new String(text).intern();
    }
}
