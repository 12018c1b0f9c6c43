package solsavo.viewer.presentation;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Scrollable;

class ScrollableMainRoot
        extends PresentationView.MainRoot
        implements Scrollable {
    final PresentationView view;

    ScrollableMainRoot(PresentationView view) {
        view.super();
        this.view = view;
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return view.getScrollableUnitIncrement(visibleRect, orientation, direction);
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        if (orientation == 1) {
            return Math.max(1, visibleRect.height - 1);
        }
        return Math.max(1, visibleRect.width - 1);
    }

    public boolean getScrollableTracksViewportWidth() {
        return view.extraFlag1;
    }

    public boolean getScrollableTracksViewportHeight() {
        return view.extraFlag2;
    }
}
