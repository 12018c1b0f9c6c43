package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFrameCommandListener implements ActionListener {
    final MainFrame frame;
    @SuppressWarnings("all")
    private static final JoinPoint.StaticPart actionCommandCall;

    MainFrameCommandListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(actionCommandCall);
        String command = event.getActionCommand();
        MainFrame.showHelp(command, frame);
    }

    static {
        try {
            Factory factory = new Factory("ir.java", MainFrameCommandListener.class);
            actionCommandCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
