package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleToolTip extends IconToggleButton
{
    final MainFrame frame;
    private static String[] strings;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("t0b.java", ToggleToolTip.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-t0b----boolean-"), 2);
            strings = new String[] { decryptString(toXorChars("")), decryptString(toXorChars("")) };
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
        ToggleToolTip(final MainFrame frame, final ResizableIcon2 set, final ResizableIcon2 set2, final Component component) {
                super(set, set2, component);
                this.frame = frame;
        }
        

        @Override
        public String getToolTipText(final MouseEvent mouseEvent) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ToggleToolTip.ajc$tjp_0);
                if (isSelected()) {
                    return ToggleToolTip.strings[0];
                }
                return ToggleToolTip.strings[1];
        }


    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    private static char[] toXorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            final int n = 0;
            charArray[n] ^= '\u0071';
        }
        return charArray;
    }
    
    // Decodes the stored text by XOR with a repeating five-character key.
    private static String decryptString(final char[] array) {
        int i = 0;
        char[] array2 = array;
        for (int length = array2.length; length > i; ++i) {
            array2[i] ^= "R#{Sq".charAt(i % 5);
        }
        return new String(array2).intern();
    }
}
