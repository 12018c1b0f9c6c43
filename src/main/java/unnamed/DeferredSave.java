package unnamed;

import java.awt.Component;

class DeferredSave implements AddAttempt
{
    final Component locationRef;
    final ExpressionOptions value;
    final String entryName;
    final BreakpointManager manager;
    private static String name;

    DeferredSave(BreakpointManager breakpointmanager, Component component, ExpressionOptions expressionoptions, String s)
    {
        manager = breakpointmanager;
        locationRef = component;
        value = expressionoptions;
        entryName = s;
    }

    public boolean attempt()
    {
        manager.showValueDialog(locationRef, value, entryName, false);
        return true;
    }

    @Override
    public String toString()
    {
        return name;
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
                c ^= '}';
                break;

            case 0: // '\0'
                c ^= 'g';
                break;

            case 1: // '\001'
                c ^= 'y';
                break;

            case 2: // '\002'
                c ^= '%';
                break;

            case 3: // '\003'
                c ^= 'j';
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
            ac[0] ^= 125;
        return ac;
    }

    static 
    {
        name = unscramble(toScrambledChars(""));
    }
}
