package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommandListener4 implements ActionListener {
    final FileSaveChooser outer;
    private static String triggerCommand;
    private static final JoinPoint.StaticPart actionJoinPoint;

    static {
        try {
            Factory factory = new Factory("r8.java", CommandListener4.class);
            actionJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 4);
            triggerCommand = xorDecode(toXorChars(""));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    CommandListener4(FileSaveChooser outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(actionJoinPoint);
        if (!event.getActionCommand().equals(triggerCommand)) {
            return;
        }
        this.outer.updateDirectory();
    }

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x23);
        }
        return chars;
    }

    // XORs each character with a repeating five-value key.
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 68;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 2;
                    break;
                case 4:
                default:
                    key = 35;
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
