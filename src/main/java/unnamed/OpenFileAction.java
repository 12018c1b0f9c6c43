package unnamed;

class OpenFileAction
    implements AddAttempt
{

    OpenFileAction(BreakpointManager breakpointManager, String filename)
    {
        manager = breakpointManager;
        this.filename = filename;
    }

    public boolean attempt()
    {
        manager.unregisterClass(filename);
        return true;
    }

    @Override
    public String toString()
    {
        return decodedLabel;
    }

    final String filename;
    final BreakpointManager manager;
    private static String decodedLabel = decodeChars(toXorChars(""));

    private static char[] toXorChars(String text)
    {
        char chars[] = text.toCharArray();
        if(chars.length == 1)
            chars[0] ^= 0x57;
        return chars;
    }

    private static String decodeChars(char chars[])
    {
        int i = 0;
        for(int len = chars.length; i < len; i++)
        {
            int mask;
            switch(i % 5)
            {
            case 0: // '\0'
                mask = 117;
                break;

            case 1: // '\001'
                mask = 57;
                break;

            case 2: // '\002'
                mask = 77;
                break;

            case 3: // '\003'
                mask = 24;
                break;

            default:
                mask = 87;
                break;
            }
            chars[i] ^= mask;
        }

        return (new String(chars)).intern();
    }
}
