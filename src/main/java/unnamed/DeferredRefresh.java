package unnamed;

class DeferredRefresh implements Runnable
{
    final BreakpointManager manager;
    private static String name;

    DeferredRefresh(BreakpointManager breakpointmanager)
    {
        manager = breakpointmanager;
    }

    public void run()
    {
        manager.actionPanel.handleAction(name, false);
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String unscramble(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            switch(i % 5)
            {
            default:
                c ^= '>';
                break;

            case 0: // '\0'
                c ^= ')';
                break;

            case 1: // '\001'
                c ^= ';';
                break;

            case 2: // '\002'
                c ^= '\021';
                break;

            case 3: // '\003'
                c ^= '\027';
                break;
            }
            ac[i] = c;
        }

        return (new String(ac)).intern();
    }

    private static char[] toScrambledChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 62;
        return ac;
    }

    static 
    {
        name = unscramble(toScrambledChars(""));
    }
}
