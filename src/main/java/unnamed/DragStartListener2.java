package unnamed;

import java.awt.Cursor;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DragStartListener2
    implements DragGestureListener
{
    final DragSourceBase owner;

    DragStartListener2(DragSourceBase dragsourcebase)
    {
        owner = dragsourcebase;
    }

    public void dragGestureRecognized(DragGestureEvent draggestureevent)
    {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        InputEvent inputevent = draggestureevent.getTriggerEvent();
        if(inputevent instanceof MouseEvent)
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
            if((inputevent.getModifiers() & 4) != 0)
                return;
        }
        List list = owner.listener.getItems();
        if(list != null && list.size() > 0)
            try
            {
                Cursor cursor = DragSource.DefaultCopyNoDrop;
                FileListTransferable filelisttransferable = new FileListTransferable(owner, list);
                DragSourceListener dragsourcelistener = owner.dragListener;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
                draggestureevent.startDrag(cursor, filelisttransferable, dragsourcelistener);
            }
            catch(InvalidDnDOperationException invaliddndoperationexception) { }
    }

    static 
    {
    	try
    	{
            Factory factory = new Factory("", DragStartListener2.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getTriggerEvent-java.awt.dnd.DragGestureEvent----java.awt.event.InputEvent-"), 9);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getModifiers-java.awt.event.InputEvent----int-"), 8);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-startDrag-java.awt.dnd.DragGestureEvent-java.awt.Cursor:java.awt.datatransfer.Transferable:java.awt.dnd.DragSourceListener:-arg0:arg1:arg2:-java.awt.dnd.InvalidDnDOperationException:-void-"), 1);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
