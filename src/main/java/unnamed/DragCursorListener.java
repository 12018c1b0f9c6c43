package unnamed;

import java.awt.Cursor;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DragCursorListener implements DragSourceListener
{
    final DragCursorHandler owner;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    
    static {
        try {
            final Factory factory = new Factory("ny.java", DragCursorListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceEvent----java.awt.dnd.DragSourceContext-"), 15);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 15);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDragSourceContext-java.awt.dnd.DragSourceEvent----java.awt.dnd.DragSourceContext-"), 12);
            ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("21-setCursor-java.awt.dnd.DragSourceContext-java.awt.Cursor:-arg0:--void-"), 12);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    DragCursorListener(final DragCursorHandler owner) {
        super();
        this.owner = owner;
    }
    
    public void dragDropEnd(final DragSourceDropEvent dragSourceDropEvent) {
        this.owner.dropped(dragSourceDropEvent);
        this.owner.dropAllowed = false;
    }
    
    public void dragEnter(final DragSourceDragEvent dragSourceDragEvent) {
        this.owner.dropAllowed = true;
        this.owner.dragOver(dragSourceDragEvent);
    }
    
    public void dragExit(final DragSourceEvent dragSourceEvent) {
        this.owner.dropAllowed = false;
        this.owner.effectiveAction = this.owner.userAction;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        final DragSourceContext dragSourceContext = dragSourceEvent.getDragSourceContext();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        dragSourceContext.setCursor(null);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        final DragSourceContext dragSourceContext2 = dragSourceEvent.getDragSourceContext();
        final Cursor cursor = this.owner.currentCursor();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        dragSourceContext2.setCursor(cursor);
    }
    
    public void dragOver(final DragSourceDragEvent dragSourceDragEvent) {
        this.owner.dragOver(dragSourceDragEvent);
    }
    
    public void dropActionChanged(final DragSourceDragEvent dragSourceDragEvent) {
        this.owner.dragOver(dragSourceDragEvent);
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
