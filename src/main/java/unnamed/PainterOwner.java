package unnamed;

import javax.swing.JComponent;

/**
 * The owner of a ClippedPainter: the frame whose pending repaints it checks, and whether the
 * painter draws straight into the top-level window's graphics.
 */
class PainterOwner {
    final JComponent frame;
    private final boolean onTopLevel;

    PainterOwner(JComponent frame, boolean onTopLevel) {
        this.frame = frame;
        this.onTopLevel = onTopLevel;
    }

    boolean paintsOnTopLevel() {
        return onTopLevel;
    }
}
