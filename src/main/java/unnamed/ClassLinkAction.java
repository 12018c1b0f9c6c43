package unnamed;

class ClassLinkAction implements AddAttempt
{
    final String className;
    final int lineNumber;
    final BreakpointManager breakpointManager;
    private static String label;
    
    ClassLinkAction(final BreakpointManager breakpointManager, final String className, final int lineNumber) {
        super();
        this.breakpointManager = breakpointManager;
        this.className = className;
        this.lineNumber = lineNumber;
    }
    
    @Override
    public boolean attempt() {
        this.breakpointManager.stepToLocation(this.className, this.lineNumber);
        return true;
    }
    
    @Override
    public String toString() {
        return ClassLinkAction.label;
    }
    
    private static char[] decodeChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= 'u';
        }
        return charArray;
    }
    
    private static String decodeString(final char[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = ';';
                    break;
                }
                case 1: {
                    c2 = '8';
                    break;
                }
                case 2: {
                    c2 = '\u0005';
                    break;
                }
                case 3: {
                    c2 = '\u0018';
                    break;
                }
                default: {
                    c2 = 'u';
                    break;
                }
            }
            final char c = c2;
            final char[] array2 = array;
            final int n = i;
            array2[n] ^= c;
        }
        return new String(array).intern();
    }
    
    static {
        label = decodeString(decodeChars(""));
    }
}
