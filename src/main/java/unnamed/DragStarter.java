/*
 * Starts drag-and-drop when a gesture is recognised and stores the session state in the shared
 * DragCursorHandler. Right-button gestures are skipped, and no drag starts when the host finds
 * nothing at the origin. The drag uses the owner's cursor, listener and a transferable built from
 * the found item, plus a fallback image at hot spot (0,0) when that static flag is set.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

class DragStarter implements DragGestureListener {
	final DragCursorHandler owner;

	DragStarter(DragCursorHandler owner) {
		this.owner = owner;
	}

	@Override
	public void dragGestureRecognized(DragGestureEvent e) {
		InputEvent ie = e.getTriggerEvent();
		if (ie instanceof MouseEvent) {
			if ((ie.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) {
				return;
			}
		}

		// This field is set even when startDrag then fails below.
		owner.dragSession = owner.host.locateAt(e.getDragOrigin());
		if (owner.dragSession == null) { return; }
		try {
			owner.effectiveAction = e.getDragAction();

			if (DragCursorHandler.fallbackImageEnabled) {
				Cursor c = owner.currentCursor();
				Image image = DragCursorHandler.fallbackImage();
				Point hotSpot = new Point(0, 0);
				e.startDrag(
					c,
					image,
					hotSpot,
					owner.createTransferable(owner.dragSession), owner.dragSourceListener
				);
			} else {
				Cursor c = owner.currentCursor();
				e.startDrag(
					c,
					owner.createTransferable(owner.dragSession),
					owner.dragSourceListener
				);
			}
		} catch (InvalidDnDOperationException ex) {
			// ドラッグを開始できない場合は無視
		}
	}
}
