package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TableClearMouseListener extends MouseAdapter {
    final ZipViewerDialog outer;
    private static final JoinPoint.StaticPart clearJoinPoint;

    static {
        try {
            Factory factory = new Factory("r.java", TableClearMouseListener.class);
            clearJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-clearSelection-javax.swing.JTable----void-"), 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    TableClearMouseListener(ZipViewerDialog outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void mouseClicked(final MouseEvent event) {
        JTable cache = this.outer.entryTable;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(clearJoinPoint);
        cache.clearSelection();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
