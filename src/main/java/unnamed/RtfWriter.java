package unnamed;

import java.awt.Color;
import java.awt.Font;

public final class RtfWriter
{
    private RtfWriter()
    {
    }

    public static StringBuilder toRtf(char[] chars, char[] format, 
        int length, String face, int pointSize, 
        boolean color, boolean paged)
    {
        StringBuilder sb = new StringBuilder();
        int[] colorMap;

        sb.append(strings[16]);

        String name = new Font(face, Font.PLAIN, 1).getFontName();
        sb.append(strings[7] + name + strings[17]);

        colorMap = appendColorTable(sb, chars, format, length, color);

        sb.append(strings[6]);
        sb.append(strings[1]);
        sb.append(2 * pointSize);

        int lastColor = -1;
        int style = -1;
        int bold = 0;
        int italic = 0;

        boolean justWrapped = false;

        int indexBG = 19;

        for (int n = 0; n < length; n++)
        {
            char ch = chars[n];
            
            if (ch == '\n')
            {
                if (style == 2)
                {
                    style = 1;
                    sb.append(strings[0]);
                }

                sb.append(strings[13]);
                justWrapped = true;
                continue;
            }

            int s = format[n];

            int newStyle;
            newStyle = (s & 0x200) != 0
                ? 2
                : 1;

            int colorAt;
            colorAt = colorMap[newStyle == 2 ? indexBG : s & 0x1F];
            
            int newBold;
            int newItalic;
            
            if (newStyle == 2)
            {
                newBold = newItalic = 0;
            }
            else
            {
                int sn = s & 0x1F;
                int style1;
                style1 = ColorPalette.getSizeEntry(sn);
                
                newBold = (style1 & 2) != 0
                    ? 1
                    : 0;
                newItalic = (style1 & 1) != 0
                    ? 1
                    : 0;
            }

            boolean needsSpace = justWrapped;
            justWrapped = false;

            if (newStyle != style)
            {
                style = newStyle;
                needsSpace = true;
                sb.append(strings[5] + newStyle);
            }

            if (newBold != bold)
            {
                bold = newBold;
                needsSpace = true;
                sb.append(bold != 0
                    ? strings[10]
                    : strings[3]);
            }

            if (newItalic != italic)
            {
                italic = newItalic;
                needsSpace = true;
                sb.append(italic != 0
                    ? strings[2]
                    : strings[14]);
            }

            if (colorAt != lastColor)
            {
                lastColor = colorAt;
                needsSpace = true;
                sb.append(strings[4] + colorAt);
            }

            if (needsSpace)
            {
                // space delimits font change
                sb.append(" ");
            }

            if (ch == 12 && paged)
            {
                sb.append(strings[8]);
                continue;
            }

            if (ch != (ch & 0xFF))
            {
                sb.append(strings[9]);
                
                if (ch < 0x8000)
                {
                    sb.append((int) ch);
                }
                else
                {
                    sb.append(ch - 0x10000);
                }
                
                sb.append("?");
            }
            else if (ch == '\t')
            {
                sb.append(strings[12]);
            }
            else if (ch < 32 || ch > 127 || // non-printable
                ch == '\\' || ch == '{' || ch == '}') // escape RTF syntax
            {
                sb.append(strings[11]);

                int m = (ch & 0xF0)
                    / 0x10;
                sb.append((char) (m <= 9
                    ? '0' + m
                    : 'a' + m - 10));
                m = ch & 0x0F;
                sb.append((char) (m <= 9
                    ? '0' + m
                    : 'a' + m - 10));
            }
            else
            {
                // printable ASCII is written as is
                sb.append(ch);
            }
        }

        sb.append(strings[15]);
        return sb;
    }

    private static int[] appendColorTable(StringBuilder sb, char[] cells,
        char[] format, int length, boolean color)
    {
        int[] colorMap = new int[20];

        // build a color map that maps highlight colors in the GlyphCache
        // to a short table of colors for the RTF document, with no duplicate
        // colors
        Color[] colorTab = new Color[20];
        int colorCount = 0;
        if (!color)
        {
            colorTab[colorCount++] = Color.black;
            for (int n = 0; n < colorMap.length; n++)
                colorMap[n] = 0;
        }
        else
        {
            for (int n = 0; n < colorMap.length; n++)
            {
                // the last entry takes a theme color instead of a glyph color
                Color c = n == colorMap.length
                    - 1
                    ? ColorPalette.getThemeColor(1)
                    : ColorPalette.getGlyphColor(n);

                int ki = -1;
                for (int k = 0; k < colorCount; k++)
                    if (colorTab[k].equals(c))
                    {
                        ki = k;
                        break;
                    }

                if (ki >= 0)
                {
                    colorMap[n] = ki;
                }
                else
                {
                    colorMap[n] = colorCount;
                    colorTab[colorCount++] = c;
                }
            }
        }

        // mark the colors actually used by the text
        boolean[] inUse = new boolean[colorCount];
        if (!color)
            inUse[0] = true;
        else
        {
            for (int n = 0; n < length; n++)
            {
                if (cells[n] == '\n')
                    continue;

                if ((format[n] & 0x200) != 0)
                    inUse[colorMap[19]] = true;
                else
                    inUse[colorMap[format[n] & 0x1F]] = true;
            }
        }

        // renumber the used colors, dropping the unused ones
        int[] colorRedux = new int[colorCount];
        int m = 0;
        for (int n = 0; n < colorCount; n++)
        {
            if (inUse[n])
            {
                colorRedux[n] = m++;
            }
            else
            {
                colorRedux[n] = -1;
            }
        }

        for (int n = 0; n < colorMap.length; n++)
        {
            colorMap[n] = colorRedux[colorMap[n]];
        }

        sb.append(strings[19]);

        for (int n = 0; n < colorCount; n++)
        {
            if (!inUse[n])
                continue;

            sb.append(strings[18] + colorTab[n].getRed() + strings[21]);
            sb.append(colorTab[n].getGreen() + strings[20]);
            sb.append(colorTab[n].getBlue() + ";");
        }

        sb.append("}");
        return colorMap;
    }

    private static String[] strings =
    {
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
    };   
    
    private static char[] xorChars(String str)
    {
        char[] a = str.toCharArray();
        if (a.length == 1)
            a[0] ^= 0x73;
        
        return a;
    }
    
    private static String xorDecode(char[] a)
    {
        for (int n = 0, len = a.length; n < len; n++)
        {
            // rotate key for each character
            int key;
            switch (n % 5)
            {
            case 0:
                key = 0x1d;
                break;
            case 1:
                key = 0x16;
                break;
            case 2:
                key = 0x33;
                break;
            case 3:
                key = 0x78;
                break;
            default:
                key = 0x73;
            }

            a[n] ^= key;
        }

        return new String(a).intern();
    }
}
