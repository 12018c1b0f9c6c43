package unnamed;

import java.awt.Point;

class LocationResolver implements PointLocator {

    final CustomInternalFrameUI ui;

    LocationResolver(CustomInternalFrameUI ui) {
        this.ui = ui;
    }

    public BoundsInfo locateAt(Point p) {
        return ui.frame.createInfo();
    }
}
