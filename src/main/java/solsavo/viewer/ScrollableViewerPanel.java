/*
 * Swing panel that acts as a Scrollable by passing each Scrollable query to its only child when
 * that child is itself Scrollable, and otherwise to the shared ViewerRoot. getScrollableChild
 * makes this choice again on every call, so adding or removing children changes where queries go
 * without any stored state. The preferred viewport size is the only query whose fallback is the
 * panel's own preferred size rather than the root.
 */
package solsavo.viewer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Scrollable;

class ScrollableViewerPanel extends ViewerPanel implements Scrollable {

    /**
     * Same root passed to the superclass; here it answers increment and viewport-tracking queries
     * when no Scrollable child exists.
     */
    final ViewerRoot viewerRoot;

    ScrollableViewerPanel(ViewerRoot viewerRoot) {
        super(viewerRoot);
        this.viewerRoot = viewerRoot;
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        Scrollable child = getScrollableChild();
        if (child != null) {
            // The child's size is copied before the insets are added, so the child's own Dimension
            // is left unchanged; a 200x100 child inside 5-pixel insets on every side gives
            // 210x110.
            Dimension size =
                    new Dimension(child.getPreferredScrollableViewportSize());
            Insets insets = getInsets();
            size.width += insets.left + insets.right;
            size.height += insets.top + insets.bottom;
            return size;
        } else {
            return getPreferredSize();
        }
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect,
            int orientation, int direction) {
        Scrollable child = getScrollableChild();
        return child != null
                ? child.getScrollableBlockIncrement(visibleRect,
                        orientation, direction)
                : viewerRoot.getScrollableBlockIncrement(
                          visibleRect, orientation, direction);
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        Scrollable child = getScrollableChild();
        return child != null
                ? child.getScrollableTracksViewportHeight()
                : viewerRoot.getScrollableTracksViewportHeight();
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {
        Scrollable child = getScrollableChild();
        return child != null
                ? child.getScrollableTracksViewportWidth()
                : viewerRoot.getScrollableTracksViewportWidth();
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect,
            int orientation, int direction) {
        Scrollable child = getScrollableChild();
        return child != null
                ? child.getScrollableUnitIncrement(visibleRect,
                        orientation, direction)
                : viewerRoot.getScrollableUnitIncrement(
                          visibleRect, orientation, direction);
    }

    /**
     * Returns null when the panel has no children, has two or more, or its single child is not
     * Scrollable; each query method then uses its fallback.
     */
    public Scrollable getScrollableChild() {
        if (getComponentCount() != 1) return null;
        Component component = getComponent(0);
        return component instanceof Scrollable
                ? (Scrollable) component : null;
    }

}
