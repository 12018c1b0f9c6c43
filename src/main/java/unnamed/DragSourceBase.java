package unnamed;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.util.List;

public abstract class DragSourceBase
{
    ItemProvider listener;
    DragSourceListener dragListener;

    public DragSourceBase(Component owner, ItemProvider listener)
    {
        this.dragListener = new DragCursorListener2(this);
        this.listener = listener;
        DragSource dragSource = DragSource.getDefaultDragSource();
        DragGestureListener dragGestureListener= new DragStartListener2(this);
        dragSource.createDefaultDragGestureRecognizer(
                owner, DnDConstants.ACTION_COPY, dragGestureListener);
    }

    public abstract List transform(List objects);
}
