package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

/** 
 * A {@link javax.swing.JLabel JLabel} that displays a number in a short
 * format and is sized by a fixed sample text.
 */
public class NumberLabel extends JLabel
{
    private static String sizingText = 
        xorString(xorChars(""));

    private static String formatValue(double v)
    {
        if (v >= 9.5)  
            return String.valueOf((int) (v + 0.5));
        else if (v >= 0.95) 
        {
            v += 0.05;
            return 
                String.valueOf((int) v) 
                + "." + (int)((v - (int) v) * 10);
        }
        else 
        {
            v += 0.005;
            int i = (int) (v * 10.0);
            return "." + i +  (int) ((v * 10.0 - i) * 10.0);
        }
    }
        
    @Override
    public Dimension getPreferredSize() 
    {
        String tmp = getText();
        setText(sizingText);
        Dimension d = super.getPreferredSize();
        setText(tmp);
        return d;
    }
    
    @Override
    public Dimension getMinimumSize() 
    {
        return getPreferredSize();
    }
    
    public void setValue(double v)
    {
        setText(formatValue(v));
    }
    
    private static char[] xorChars(String str) 
    {
        char[] chars = str.toCharArray();
        // single-character strings get an extra xor on their only char
        if (chars.length == 1)
            chars[0] ^= 0x25;
        return chars;
    }
    /** Xor-decodes a string, using a repeating keystream {0x4b,
         * 0x52, 0x3b, 0x61, 0x25}, and returns its interned reference.
         */
    private static String xorString(char[] chars)
    {
        final int zKey0=0x4b, 
              zKey1=0x52, 
              zKey2=0x3b, 
              zKey3=0x61, 
              zKey4=0x25;
        for (int i = 0, n=chars.length; i<n; ++i)
            chars[i] ^= i%5==0 ? zKey0:i%5==1 ? zKey1:i%5==2 ? zKey2
                : i%5 == 3 ? zKey3 : zKey4;
        return new String(chars).intern();
    }


}
