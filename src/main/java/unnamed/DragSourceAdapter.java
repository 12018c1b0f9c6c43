package unnamed;

/** The drag source listener of a DragAndDropController: the copy cursors of DragCursorListener2. */
class DragSourceAdapter extends DragCursorListener2 {
	final DragAndDropController controller;

	DragSourceAdapter(DragAndDropController controller) {
		super(null);
		this.controller = controller;
	}
}
