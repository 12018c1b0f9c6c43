package unnamed;

import java.awt.Component;

import solsavo.viewer.jgrdi.ValueAndType;

class ValueRunnable implements AddAttempt {
    
    final Component locationRef;
    final ValueAndType value;
    final String name;
    final BreakpointManager manager;
    private static String label;
    
    static {
        label = decodeString(decodeChars(""));
    }
    
    
    ValueRunnable(BreakpointManager manager, 
                  Component locationRef, 
                  ValueAndType value, 
                  String name) 
    {
        this.manager = manager;
        this.locationRef = locationRef;
        this.value = value;
        this.name = name;
    }

    @Override
    public boolean attempt() 
    {
        manager.showValueAndType(locationRef, value, name, false);
        return true;
    }

    @Override
    public String toString() {
        return label;
    }
    
    private static char[] decodeChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 16);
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
            return 99;
          case 1:
            return 56;
          case 2:
            return 93;
          case 3:
            return 35;
          default:
            return 16;
        }
    }
    
    
}
