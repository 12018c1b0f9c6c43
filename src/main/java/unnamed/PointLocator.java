package unnamed;

import java.awt.Point;

public interface PointLocator {
  public BoundsInfo locateAt(Point p);
}
