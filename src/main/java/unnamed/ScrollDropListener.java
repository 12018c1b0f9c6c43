package unnamed;

import java.awt.Point;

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
		// a CR goes with its line end, or is one, as a paste takes it: the lines keep none, so the undo step must not either
		char[] chars = text.replace("\r\n", "\n").replace('\r', '\n').toCharArray();
		editor.insertString(chars, chars.length);
	}

	public boolean containsPoint(Point point) {
		return view.getView().contains(point);
	}
}
