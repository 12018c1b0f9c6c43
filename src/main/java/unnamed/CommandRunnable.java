package unnamed;

import java.awt.Component;

class CommandRunnable implements AddAttempt {
    
    final String command;
    final String className;
    final Component locationRef;
    final int flags;
    final BreakpointManager manager;
    private static String label;
    
    static {
        label = decodeString(decodeChars(""));
    }
    
    CommandRunnable(BreakpointManager manager,
                    String command,
                    String className,
                    Component locationRef,
                    int flags)
    {
        this.manager = manager;
        this.command = command;
        this.className = className;
        this.locationRef = locationRef;
        this.flags = flags;
    }

    @Override
    public boolean attempt() 
    {
        manager.performAction(command, className, locationRef, flags);
        return true;
    }

    @Override
    public String toString() {
        return label;
    }
    
    private static char[] decodeChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 105);
        }
        return charArray;
    }
    
    private static String decodeString(char[] charArray) {
        for (int i = 0, len = charArray.length; i < len; i ++) {
            charArray[i] = (char) (charArray[i] ^ getPart(i % 5));// xor decrypt
        }
        return new String(charArray).intern();
    }
    private static int getPart(int mod) {
        switch (mod) 
        {
          case 0:
            return 30;
          case 1:
            return 78;
          case 2:
            return 17;
          case 3:
            return 33;
          default:
            return 105;
        }
    }
    
}
