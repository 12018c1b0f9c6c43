/*
 * A text field whose tooltip shows its whole text only when it is wider than the visible area.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

class OverflowTooltip extends UndoableTextField{
	final CustomFileChooser owner;

	OverflowTooltip(CustomFileChooser owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public String getToolTipText(MouseEvent event) {
		String i = super.getToolTipText(event);
		// A tooltip must be set for any tooltip to appear, but its own text is replaced.
		if (i == null) { return null; }
		Rectangle visibleRect = getVisibleRect();
		Dimension dimension = super.getPreferredSize();
		Rectangle current = new Rectangle(new Point(0,0), dimension);
		if (current.width > 0) {
			// Example: a preferred width of 300 in a visible rect 200 wide is not contained, so
			// getText is shown.
			if (!visibleRect.contains(current)) {
				return getText();
			}
		}
		return null;
	}
}
