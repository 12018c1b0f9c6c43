package unnamed;

import java.awt.Point;

public interface PointSelectionHandler2 {
	public void handlePressed(String sourceId, Point point);
	public void handleMoved(String sourceId, Point point);
	public boolean containsPoint(Point point);
}
