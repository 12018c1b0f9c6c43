package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaperSizeActionListener implements ActionListener {
    private static String commandName;
    private static final JoinPoint.StaticPart joinPoint0;
    private static final JoinPoint.StaticPart joinPoint1;
    private static final JoinPoint.StaticPart joinPoint2;

    final OptionsPanel panel;

    static {
        try {
            Factory mpFac = new Factory("i9.java", PaperSizeActionListener.class);
            joinPoint0 = mpFac.makeSJP("method-call", mpFac.makeMethodSig("1-setSelected-ptb-boolean:-arg0:--void-"), 2);
            joinPoint1 = mpFac.makeSJP("method-call", mpFac.makeMethodSig("1-setSelected-ptb-boolean:-arg0:--void-"), 4);
            joinPoint2 = mpFac.makeSJP("method-call", mpFac.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 9);
            commandName = xorDecode(xorChars(""));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    PaperSizeActionListener(OptionsPanel op) {
        this.panel = op;
    }

    public void actionPerformed(ActionEvent ae) {
        ValueCheckBox cb2 = this.panel.cells[21];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint0);
        cb2.setSelected(false);
        ValueCheckBox cb3 = this.panel.cells[22];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint1);
        cb3.setSelected(false);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint2);
        if (ae.getActionCommand().equals(commandName)) {
            this.panel.cells[21].setUnselectedValue(Double.valueOf(8.5d));
            this.panel.cells[22].setUnselectedValue(Double.valueOf(11.0d));
        } else {
            this.panel.cells[21].setUnselectedValue(Double.valueOf(8.2677165d));
            this.panel.cells[22].setUnselectedValue(Double.valueOf(11.69291336d));
        }
    }

    private static char[] xorChars(String input) {
        char[] output = input.toCharArray();
        if (output.length == 1) {
            output[0] = (char) (output[0] ^ 101);
        }
        return output;
    }

    // XORs each char with a key that cycles over five values
    private static String xorDecode(char[] input) {
        for (int i = 0; i < input.length; i++) {
            char c = input[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 101;
                    break;
            }
            input[i] = (char) (c ^ key);
        }
        return new String(input).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
