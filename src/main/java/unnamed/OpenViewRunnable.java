package unnamed;

import java.awt.Point;

class OpenViewRunnable implements Runnable
{
    final BreakpointManager m;
    final BoundsInfo b;
    final Point p;

    OpenViewRunnable(final BreakpointManager m, final BoundsInfo b, final Point p) {
        this.m = m;
        this.b = b;
        this.p = p;
    }

    public void run() {
        final DocumentWindow w = new DocumentWindow(this.m, this.b.getSourceName(), this.b.getTitle(), this.b.getContent(), null, this.b.getViewMode(), this.b.getViewOptions());
        if (this.p != null) {
            w.setViewLocation(this.p);
        }
        w.registerWindow(true);
    }
}
