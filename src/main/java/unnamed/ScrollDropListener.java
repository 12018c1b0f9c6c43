package unnamed;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;

/**
 * Takes text dropped on an editor view: the caret follows the pointer, and the text goes in where
 * it is dropped.
 */
class ScrollDropListener implements PointSelectionHandler2 {
	final EditorViewport view;
	final DocumentProvider editor;

	ScrollDropListener(EditorViewport view, DocumentProvider editor) {
		this.view = view;
		this.editor = editor;
	}

	public void handlePressed(String text, Point point) {
		handleMoved(text, point);
	}

	/** A dragged tree node (a value's name) is dropped as text is. */
	public void handleMoved(String text, Point point) {
		// as a mouse press does: a selection would take the dropped text in its place
		editor.clearSelection();
		int line = view.yToLine(point.y, true);
		editor.setCaret(line, view.columnAtX(point.x, line, true));
		// taken as a paste: an undo step of its own, its CRs going with their line ends
		editor.paste(new StringSelection(text), 1, true);
	}

	public boolean containsPoint(Point point) {
		return view.getView().contains(point);
	}
}
