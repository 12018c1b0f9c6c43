package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DisposeOnCloseListener extends WindowAdapter {
    final FileNameDialog outer;
    private static final JoinPoint.StaticPart disposeJoinPoint;

    static {
        try {
            Factory factory = new Factory("rb.java", DisposeOnCloseListener.class);
            disposeJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-dispose-pvb----void-"), 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    DisposeOnCloseListener(FileNameDialog outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        FileNameDialog fileNameDialog = this.outer;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(disposeJoinPoint);
        fileNameDialog.dispose();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
