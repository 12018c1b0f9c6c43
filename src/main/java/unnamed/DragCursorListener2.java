package unnamed;

import java.awt.Cursor;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DragCursorListener2
        implements DragSourceListener {
    final DragSourceBase dragSourceBase;
    private static final JoinPoint.StaticPart ajc$staticPart1;
    private static final JoinPoint.StaticPart ajc$staticPart2;
    private static final JoinPoint.StaticPart ajc$staticPart3;
    private static final JoinPoint.StaticPart ajc$staticPart4;
    private static final JoinPoint.StaticPart ajc$staticPart5;
    private static final JoinPoint.StaticPart ajc$staticPart6;
    private static final JoinPoint.StaticPart ajc$staticPart7;
    private static final JoinPoint.StaticPart ajc$staticPart8;
    private static final JoinPoint.StaticPart ajc$staticPart9;
    private static final JoinPoint.StaticPart ajc$staticPart10;
    private static final JoinPoint.StaticPart ajc$staticPart11;
    private static final JoinPoint.StaticPart ajc$staticPart12;

    static {
        try {
            Factory factory = new Factory("", DragCursorListener2.class);
            ajc$staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceDragEvent----java.awt.dnd.DragSourceContext-"), 1);
            ajc$staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 1);
            ajc$staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceDragEvent----java.awt.dnd.DragSourceContext-"), 11);
            ajc$staticPart4 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 11);
            ajc$staticPart5 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceDragEvent----java.awt.dnd.DragSourceContext-"), 0);
            ajc$staticPart6 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 0);
            ajc$staticPart7 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceEvent----java.awt.dnd.DragSourceContext-"), 5);
            ajc$staticPart8 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 5);
            ajc$staticPart9 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceEvent----java.awt.dnd.DragSourceContext-"), 9);
            ajc$staticPart10 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 9);
            ajc$staticPart11 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceDragEvent----java.awt.dnd.DragSourceContext-"), 7);
            ajc$staticPart12 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 7);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    DragCursorListener2(DragSourceBase dragSourceBase) {
        this.dragSourceBase = dragSourceBase;
    }

    public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent) {
    }

    public void dragEnter(DragSourceDragEvent dragSourceDragEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart1);
        DragSourceContext dragSourceContext = dragSourceDragEvent.getDragSourceContext();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart2);
        dragSourceContext.setCursor(null);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart5);
        DragSourceContext dragSourceContext2 = dragSourceDragEvent.getDragSourceContext();
        Cursor defaultCopyDrop = DragSource.DefaultCopyDrop;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart6);
        dragSourceContext2.setCursor(defaultCopyDrop);
    }

    public void dragExit(DragSourceEvent dragSourceEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart7);
        DragSourceContext dragSourceContext = dragSourceEvent.getDragSourceContext();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart8);
        dragSourceContext.setCursor(null);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart9);
        DragSourceContext dragSourceContext2 = dragSourceEvent.getDragSourceContext();
        Cursor defaultCopyNoDrop = DragSource.DefaultCopyNoDrop;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart10);
        dragSourceContext2.setCursor(defaultCopyNoDrop);
    }

    public void dragOver(DragSourceDragEvent dragSourceDragEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart11);
        DragSourceContext dragSourceContext = dragSourceDragEvent.getDragSourceContext();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart12);
        dragSourceContext.setCursor(null);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart3);
        DragSourceContext dragSourceContext2 = dragSourceDragEvent.getDragSourceContext();
        Cursor defaultCopyDrop = DragSource.DefaultCopyDrop;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart4);
        dragSourceContext2.setCursor(defaultCopyDrop);
    }

    public void dropActionChanged(DragSourceDragEvent dragSourceDragEvent) {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
