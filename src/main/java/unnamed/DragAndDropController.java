package unnamed;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DragAndDropController
{

    public DragAndDropController(PointTarget dropZone)
    {
        sourceListener = new DragSourceAdapter(this);
        dropTarget = new TreeDropTarget(this);
        this.dropZone = dropZone;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        DragSource dragSource = DragSource.getDefaultDragSource();
        Component dropComponent = this.dropZone.getComponent();
        DragStartListener dragListener = new DragStartListener(this);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        dragSource.createDefaultDragGestureRecognizer(dropComponent, 1, dragListener);
        Component component = this.dropZone.getComponent();
        DropTarget dropTarget = this.dropTarget;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        new DropTarget(component, dropTarget);
    }

    final void handleDragOver(DropTargetDragEvent e)
    {
        DataFlavor matchFlavor = flavor;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        if(!e.isDataFlavorSupported(matchFlavor))
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
            e.rejectDrag();
            return;
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        if((e.getSourceActions() & 1) == 0)
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
            e.rejectDrag();
            return;
        }
        PointTarget target = dropZone;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        if(!target.contains(e.getLocation())) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
            e.rejectDrag();
            return;
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
        e.acceptDrag(1);
    }

    PointTarget dropZone;
    DragSourceListener sourceListener;
    private DropTarget dropTarget;
    static DataFlavor flavor;
    
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;

    static
    {
        try
        {
            Factory factory = new Factory("", DragAndDropController.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("9-getDefaultDragSource-java.awt.dnd.DragSource----java.awt.dnd.DragSource-"), 12);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-createDefaultDragGestureRecognizer-java.awt.dnd.DragSource-java.awt.Component:int:java.awt.dnd.DragGestureListener:-arg0:arg1:arg2:--java.awt.dnd.DragGestureRecognizer-"), 9);
            ajc$tjp_2 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"), 4);
            ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-isDataFlavorSupported-java.awt.dnd.DropTargetDragEvent-java.awt.datatransfer.DataFlavor:-arg0:--boolean-"), 1);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSourceActions-java.awt.dnd.DropTargetDragEvent----int-"), 1);
            ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-getLocation-java.awt.dnd.DropTargetDragEvent----java.awt.Point-"), 1);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-acceptDrag-java.awt.dnd.DropTargetDragEvent-int:-arg0:--void-"), 0);
            ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-rejectDrag-java.awt.dnd.DropTargetDragEvent----void-"), 13);
            ajc$tjp_8 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.datatransfer.DataFlavor-java.lang.Class:java.lang.String:-arg0:arg1:--"), 16);
            Class clazz = FlavorData.class;
            String name = decodeBuffer(toXorBuffer(""));
            Class clazz2;
            
            clazz2 = clazz;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
            
            flavor = new DataFlavor(clazz2, name);
        }
        catch(Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }
    
    
    private static char[] toXorBuffer(String text)
    {
        char chars[] = text.toCharArray();
        if(chars.length == 1)
            chars[0] ^= ':';
        return chars;
    }

    private static String decodeBuffer(char chars[])
    {
        int i = 0;
        for(int len = chars.length; i < len; i++)
        {
            int mask;
            switch(i % 5)
            {
            case 0: // '\0'
                mask = 9;
                break;

            case 1: // '\001'
                mask = 10;
                break;

            case 2: // '\002'
                mask = 85;
                break;

            case 3: // '\003'
                mask = 79;
                break;

            default:
                mask = 58;
                break;
            }
            chars[i] ^= mask;
        }

        return (new String(chars)).intern();
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T
    {
        throw (T)t;
    }
}
