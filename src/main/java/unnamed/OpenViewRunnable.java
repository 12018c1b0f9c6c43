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
        final DocumentFrame2 w = new DocumentFrame2(this.m, this.b.getOptions(), this.b.getValue(), this.b.getTarget(), null, this.b.getScope(), this.b.getDocument());
        if (this.p != null) {
            w.setLocation(this.p);
        }
        w.registerWindow(true);
    }
}
