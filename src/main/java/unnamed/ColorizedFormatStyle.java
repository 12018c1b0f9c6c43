package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class ColorizedFormatStyle extends TextStyle
{

    private static MatchStep defaultStyle;
    
    
    public ColorizedFormatStyle()
    {
        super(null);
        
        this.name = strings[2];
        this.visible = true;
        this.selected = true;
        
        this.label = strings[1];
        this.suffix = strings[0];
        this.mnemonic = '+';
        this.fillChar = 'C';
        this.color = new Color(225, 90, 90);
        this.count = 3;
        this.enabled = true;
    }

    @Override
    public MatchStep getSharedState()
    {
        if (ColorizedFormatStyle.defaultStyle == null) {
            ColorizedFormatStyle.defaultStyle = new CppCharsetInfo(null);
        }
        return ColorizedFormatStyle.defaultStyle;
    }

    @Override
    protected String formatFirst(Settings settings, char[] buf, int count,
        Charset owner, String suffix)
    {
        return FormatHelper.formatFirst(settings, buf, count, owner, suffix);
    }

    @Override
    public TokenIndex getGroup()
    {
        return new CppCharsetInfo(null);
    }
    
    
    private static String[] strings = new String[] { decodeString(toXorChars("")),
		  			decodeString(toXorChars("")),
		  			decodeString(toXorChars("")) };
 
    private static char[] toXorChars(String s) {
         char[] c = s.toCharArray();
         if (c.length == 1) {
          c[0] = (char) (c[0] ^ 34);
         }
         return c;
     }

     private static String decodeString(char[] t) {
         char[] key = new char[] { (char) 52, (char) 28, (char) 112, (char) 122, (char) 34 };
         int keyl = key.length;
         int tl = t.length;
         for (int i = 0; i < tl; i++) {
          t[i] ^= key[(i % keyl)];
         }
         return new String(t).intern();
     }

}
