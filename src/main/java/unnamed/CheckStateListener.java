package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckStateListener implements ItemListener {
    final FileChooser outer;
    private static final JoinPoint.StaticPart stateChangeJoinPoint;

    static {
        try {
            Factory factory = new Factory("r6.java", CheckStateListener.class);
            stateChangeJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getStateChange-java.awt.event.ItemEvent----int-"), 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    CheckStateListener(FileChooser outer) {
        this.outer = outer;
    }

    public void itemStateChanged(ItemEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(stateChangeJoinPoint);
        if (event.getStateChange() != 1) {
            return;
        }
        FileChooser.access$200(this.outer);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
