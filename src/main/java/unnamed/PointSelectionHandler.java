package unnamed;

import java.awt.Point;
import java.util.List;

public interface PointSelectionHandler {
	void placeItems(List items, Point point);

	boolean hitTest(Point point);
}
