package unnamed;

import java.awt.Point;

class TextEditListener implements PointSelectionHandler2 {
	final DroppableComponent owner;
	
	TextEditListener(DroppableComponent owner) {
		this.owner=owner;
	}
	
	@Override
	public boolean containsPoint(Point point) {
		return true;
	}

	public void handlePressed(String text, Point location) {
		owner.replaceSelection(text);
	}
	
	public void handleMoved(String text, Point location) {
		owner.setText(text);
	}
}
