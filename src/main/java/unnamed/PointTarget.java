package unnamed;

import java.awt.Component;
import java.awt.Point;

public interface PointTarget {
    public int indexAt(Point point);

    public boolean contains(Point point);

    public void setPoint(int index, Point point);

    public void reset();

    public Component getComponent();
}
