package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class DefaultStyle2 extends TextStyle {
    private static MatchStep highlighter;

    public DefaultStyle2() {
        super(null);
        name = strings[1];
        label = "";
        suffix = strings[0];
        mnemonic = 'y';
        fillChar = 'P';
        color = new Color(170, 140, 255);
        bold = false;
        count = 6;
        enabled = false;
    }
    @Override
    protected String formatFirst(Settings settings, char[] lineBuffer, int dbMatchLen, Charset encoding, String line) {
        return TokenUtils2.format(settings, lineBuffer, dbMatchLen, line);
    }
    @Override
    public MatchStep getSharedState() {
        if (highlighter == null)
            highlighter = new ScriptScanner();
        return highlighter;
    }
    private static String[] strings = { decode(prepare("")), decode(prepare("")) };

    /** Applies the single-character key to short strings. */
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x34;
        }
        return chars;
    }

    /** Decodes a string scrambled with a five-byte rolling key. */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 102; break;
                case 1: key = 65; break;
                case 2: key = 111; break;
                case 3: key = 116; break;
                default: key = 52; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
