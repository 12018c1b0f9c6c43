package unnamed;

import java.awt.Component;
import java.util.Comparator;

/**
 * Orders components as they stand from left to right, and from top to bottom where they
 * share a column.
 */
class ComponentXComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        Component c1 = (Component) o1;
        Component c2 = (Component) o2;
        if (c1.getX() != c2.getX()) {
            return c1.getX() < c2.getX() ? -1 : 1;
        }
        return Integer.compare(c1.getY(), c2.getY());
    }
}
