package unnamed;

import java.awt.Point;

/**
 * A place that values dragged as {@link TransferData} can be dropped on: it says which points it
 * takes and shows the dropped content at the drop point.
 */
interface DropZone {

	boolean acceptsPoint(Point p);

	void showMenuAt(BoundsInfo content, Point location);
}
