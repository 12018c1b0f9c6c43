package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

class DragStartListener implements DragGestureListener
{
	final DragAndDropController controller;


	DragStartListener(DragAndDropController draganddropcontroller) {
		controller = draganddropcontroller;
	}

	@Override
	public void dragGestureRecognized(DragGestureEvent draggestureevent)
	{
		InputEvent inputevent = draggestureevent.getTriggerEvent();
		if (inputevent instanceof MouseEvent) {
			int modifiers = inputevent.getModifiers();
			if ((modifiers & 4) != 0) {
				return;
			}
		}

		PointTarget pointtarget = controller.dropZone;
		Point point = draggestureevent.getDragOrigin();
		int index = pointtarget.indexAt(point);
		if (index < 0) {
			return;
		} else {
			try {
				Cursor cursor = DragSource.DefaultCopyNoDrop;
				FlavorTransferable flavortransferable = new FlavorTransferable(index, controller.dropZone);
				DragSourceListener dragsourcelistener = controller.sourceListener;
				draggestureevent.startDrag(cursor, flavortransferable, dragsourcelistener);
			} catch (InvalidDnDOperationException invaliddndoperationexception) {
			}
		}
	}
}
