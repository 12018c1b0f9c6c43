package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JToggleButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleTooltipButton extends JToggleButton {
    final ToolbarPanel outer;
    private static String[] tooltips;
    private static final JoinPoint.StaticPart isSelectedJoinPoint;

    static {
        try {
            Factory factory = new Factory("r0b.java", ToggleTooltipButton.class);
            isSelectedJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-r0b----boolean-"), 1);
            tooltips = new String[]{decodeText(toXorChars("")), decodeText(toXorChars(""))};
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    ToggleTooltipButton(ToolbarPanel outer, Icon icon) {
        super(icon);
        this.outer = outer;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(isSelectedJoinPoint);
        return isSelected() ? this.tooltips[1] : this.tooltips[0];
    }

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x53);
        }
        return chars;
    }

    // XORs each character with a repeating five-value key.
    private static String decodeText(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 121;
                    break;
                case 4:
                default:
                    key = 83;
            }
            result[index] = (char) (result[index] ^ key);
        }
        return new String(result).intern();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
