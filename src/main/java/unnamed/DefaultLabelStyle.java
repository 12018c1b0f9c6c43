package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class DefaultLabelStyle extends TextStyle
{
    private static MatchStep sharedTokenMaker;
    private static String [] names = {
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars(""))};

    public DefaultLabelStyle()
    {
        super(null);
        name = names[2];
        visible = true;
        selected = true;
        label = names[1];
        suffix = names[0];
        mnemonic = 'O';
        fillChar = 'o';
        color = new Color(140,140,225);
        count = 3;
        enabled = true;
    }

    @Override
    protected String formatFirst(
            Settings prefs,
            char[] buf,
            int cbuf,
            Charset cs,
            String group)
    {
        return TokenUtils.format(prefs, buf, cbuf, cs, group);
    }

    @Override
    public MatchStep getSharedState()
    {
        if (null == sharedTokenMaker) {
            sharedTokenMaker = new ObjcCharsetEncoding(null);
        }
        return sharedTokenMaker;
    }

    @Override
    public TokenIndex getGroup()
    {
        return new ObjcCharsetEncoding(null);
    }

    @Override
    public String getLabel(Settings prefs)
    {
        if (prefs.getLocalBoolean(63)) {
            return label;
        }
        return null;
    }

    private static char[] toXorChars(String plaintext) {

        char[] cipher = plaintext.toCharArray();

        if (cipher.length == 1) {
            cipher[0] ^= 0x29;
        }

        return cipher;
    }

    private static String decodeChars(char[] xorChars) {

        int maxLen = xorChars.length;
        for (int i = 0; i < maxLen; i++) {

            int xorMask;

            switch (i % 5) {
                case 0:
                    xorMask = 0x45;
                    break;
                case 1:
                    xorMask = 0x6d;
                    break;
                case 2:
                    xorMask = 0x77;
                    break;
                case 3:
                    xorMask = 0x49;
                    break;
                default:
                    xorMask = 0x29;
                    break;
            }

            xorChars[i] = (char) (xorChars[i] ^ xorMask);
        }

        return new String(xorChars).intern();
    }
}
