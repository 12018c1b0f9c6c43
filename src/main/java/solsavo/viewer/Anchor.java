package solsavo.viewer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

/** The corner of a viewer window that stays in place when the window changes size. */
public enum Anchor {
    TOP_LEFT(false, false), TOP_RIGHT(true, false), BOTTOM_LEFT(false, true);

    private final boolean right;
    private final boolean bottom;

    Anchor(boolean right, boolean bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    /** Gives the component the new size, moving it so that this corner keeps its place. */
    public void setBounds(Component component, Point location, Dimension oldSize, Dimension newSize) {
        int x = right ? location.x + oldSize.width - newSize.width : location.x;
        int y = bottom ? location.y + oldSize.height - newSize.height : location.y;
        component.setBounds(x, y, newSize.width, newSize.height);
    }
}
