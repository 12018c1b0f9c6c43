/*
 * Starts and ends thumb drags on a ViewportScroller. A press sets owner.pending and records the
 * cursor's offset from the thumb; a release finishes the drag and commits posX/posY to
 * scrollTarget with adjusting turned off.
 */
package app.layout;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ViewportPressAdapter extends MouseAdapter {

    final ViewportScroller owner;

    ViewportPressAdapter(ViewportScroller owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // ignore the press while a drag is already pending
        if(owner.pending)
            return;
        owner.pending = true;

        // record the offset between the cursor and the thumb
        int x = event.getX();
        int y = event.getY();
        // Offset relative to the track, e.g. x=50, thumb.x=40, track.x=10 gives 20; the drag
        // listener then puts the thumb at cursor-20+10=40, under the cursor.
        owner.offsetX = x - owner.thumbRect.x + owner.trackRect.x;
        owner.offsetY = y - owner.thumbRect.y + owner.trackRect.y;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // Replaying the release as a drag applies the final position; it must run before pending
        // is cleared, since mouseDragged returns when pending is false.
        owner.dragListener.mouseDragged(event);
        owner.pending = false;
        owner.repaint();
        if(owner.scrollTarget != null) {
            owner.scrollTarget.setAdjusting(false);
            owner.scrollTarget.setPosition(owner.posX, owner.posY, owner);
        }
    }
}
