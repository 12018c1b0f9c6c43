package solsavo.viewer.gui;

import java.awt.Point;

/** Tells a ValueDragger which value lies under a point of the viewer's component; null for none. */
public interface ValueDraggerDataSource {
    ValueDragData getDragData(Point point);
}
