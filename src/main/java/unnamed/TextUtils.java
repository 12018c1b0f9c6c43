package unnamed;

public class TextUtils
{
    // split a string into trimmed lines, skipping blank ones
    public static String[] splitLines(String str)
    {
        int len = str.length();
        int lines = 0;

        boolean word = false;
        for (int n = 0; n < len; n++)
        {
            char ch = str.charAt(n);

            if (ch > ' ')
            {
                word = true;
            }

            if (ch == '\n' || n == len - 1)
            {
                if (word)
                {
                    lines++;
                }
            
                word = false;
            }
        }

        if (lines == 0)
        {
            return new String[0];
        }

        String[] allLines = new String[lines];

        lines = 0;

        word = false;
        int startLine = 0;
        int endLine = 0;

        for (int n = 0; n < len; n++)
        {
            char ch = str.charAt(n);
            if (ch > ' ')
            {
                word = true;
            }

            if (ch == '\n' || n == len - 1)
            {
                endLine = ch != '\n'
                    ? n
                    : n - 1;

                if (word)
                {
                    allLines[lines++] = str.substring(startLine, endLine + 1).trim();
                }

                word = false;
                startLine = endLine + 2;
            }
        }

        return allLines;
    }

    public static String formatMessage(String fileName, String msg, char[] set,
        int length, int pos, int rest, boolean onlyMessage, boolean quotes)
    {
        int wide = Math.max(1, rest);

        String slice = "";

        // find the line and column numbers at the start and end of the range
        int line = 1;
        int column = 1;
        int endLine = 1;
        int endCol = 1;
        for (int n = 0; n < pos + wide - 1 && n < length; n++)
        {
            endCol++;
            
            if (n < pos)
            {
                column++;
            }
            
            if (set[n] == '\n' || set[n] == '\r')
            {
                endLine++;
                endCol = 1;
                
                if (n < pos)
                {
                    line++;
                    column = 1;
                }
                
                if (set[n] == '\r' && n + 1 < length
                    && set[n + 1] == '\n')
                {
                    n++;
                }
            }
        }

        if (pos + wide > length)
        {
            slice = onlyMessage
                ? strings[5]
                : strings[6];
        }
        else
        {
            // get text starting at position, up to 20 chars
            String text = wide <= 0
                ? ""
                : new String(set, pos, Math.min(wide, 20));
            
            int newlinePos = text.indexOf('\n');
            if (newlinePos >= 0)
            {
                text = text.substring(0, newlinePos) + strings[2];
            }
            else if (wide > 20)
            {
                text += strings[2];
            }
            
            slice = "" + text + "";
        }
        
        if (onlyMessage)
        {
            if (quotes)
            {
                return msg + strings[3] + slice;
            }
            else
            {
                return msg;
            }
        }

        String msg1 = caretLine(set, length, pos);
        if (quotes)
        {
            return ((fileName + ':' + line + ':' + column) + "" + endLine) +
                "" + endCol + strings[4] + msg + strings[3] + slice + "\n" +
                msg1 + "\n";
        }

        return ((fileName + ':' + line + ':' + column) + "" + endLine) +
            "" + endCol + strings[4] + msg + "\n" + msg1 + "\n";
    }

    public static int countLines(int after, char[] chars, int length)
    {
        int n = after >= length
            ? length - 1
            : after;
        int c = 0;
        
        for (int i = 0; i < n; i++)
        {
            if (chars[i] == '\n' || chars[i] == '\r')
            {
                c++;
                if (chars[i] == '\r' && i + 1 < length &&
                    chars[i + 1] == '\n')
                {
                    i++;
                }
            }
        }
        
        return c;
    }

    public static String caretLine(char[] chars, int length, int pos)
    {
        int n = Math.min(pos, length);
        int k = n;
        
        while (k > 0 && chars[k - 1] != '\n')
            k--;

        int m = n;
        while (m < length && chars[m] != '\n')
        {
            m++;
        }

        StringBuilder sb = new StringBuilder();
        boolean linePrefix = false;
        
        if (k < n - 76)
        {
            linePrefix = true;
            int newK = n - 76;
            sb.append(strings[0]);
            
            k = newK;
        }

        int printLen = m - k;
        if (printLen > 120)
        {
            printLen = 120;
        }

        sb.append(new String(chars, k, printLen));

        // the line runs to the end of the text
        if (m >= length)
        {
            sb.append(strings[1]);
        }

        sb.append('\n');

        // repeat the prefix under a truncated line
        if (linePrefix)
        {
            sb.append(strings[0]);
        }

        for (int i = k; i < n; i++)
        {
            // keep tabs so the caret lines up
            if (chars[i] == '\t')
            {
                sb.append('\t');
            }
            else
            {
                sb.append(' ');
            }
        }

        sb.append('^');
        return sb.toString();
    }
    
    // 0-15 for hex digit, -1 for non-hex
    public static byte hexDigit(int c)
    {
        if (c >= '0' && c <= '9')
        {
            return (byte) (c - '0');
        }
        else if (c >= 'A' && c <= 'F')
        {
            byte x = (byte) (c - 'A' + 10);
            return x;
        }
        else if (c >= 'a' && c <= 'f')
        {
            byte x2 = (byte) (c - 'a' + 10);
            return x2;
        }
        else
        {
            return -1;
        }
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
    };   
    
    private static char[] xorChars(String str)
    {
        char[] a = str.toCharArray();
        if (a.length == 1)
            a[0] ^= 0x7f;
        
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
                key = 0x3c;
                break;
            case 1:
                key = 0x21;
                break;
            case 2:
                key = 0x2c;
                break;
            case 3:
                key = 0x10;
                break;
            default:
                key = 0x7f;
            }

            a[n] ^= key;
        }

        return new String(a).intern();
    }
}
