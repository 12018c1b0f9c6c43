package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class IdleTimeoutMouseListener extends MouseMotionAdapter {

    final ZipViewerDialog owner;

    IdleTimeoutMouseListener(ZipViewerDialog idleMonitor) {
        super();
        owner = idleMonitor;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent) {
        if (owner.statusTime > 0L && System.currentTimeMillis() > owner.statusTime + 3000L) {
            owner.setStatus("");
        }
    }
}
