package unnamed;

import java.awt.Point;

class LocationPopupTask implements AddAttempt {

    final BoundsInfo data;

    final Point location;

    final BreakpointManager this$0;

    LocationPopupTask(BreakpointManager parent, BoundsInfo data, Point location) {
        this.this$0 = parent;
        this.data = data;
        this.location = location;
    }

    public boolean attempt() {
        this$0.showPopupLater(data, location);
        return true;
    }
}
