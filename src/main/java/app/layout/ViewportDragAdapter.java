package app.layout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ViewportDragAdapter extends MouseMotionAdapter {

    final ViewportScroller owner;

    ViewportDragAdapter(ViewportScroller owner) {
        this.owner = owner;
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        if(!owner.pending)
            return;

        int cursorX = event.getX();
        int cursorY = event.getY();

        // don't allow cursor to move off the thumb
        if(cursorX < owner.offsetX)
            cursorX = owner.offsetX;
        // Clamps so the thumb stays inside the track. cursorX equal to offsetX puts thumb.x at
        // track.x.
        if(cursorX - owner.offsetX + owner.thumbRect.width > owner.trackRect.width)
            cursorX = owner.trackRect.width + owner.offsetX - owner.thumbRect.width;
        if(cursorY < owner.offsetY)
            cursorY = owner.offsetY;
        if(cursorY - owner.offsetY + owner.thumbRect.height > owner.trackRect.height)
            cursorY = owner.trackRect.height + owner.offsetY - owner.thumbRect.height;

        // draw over the old thumb outline in the track color
        Graphics scrollerContext = owner.getGraphics();
        scrollerContext.setPaintMode();
        scrollerContext.setColor(owner.trackColor);
        scrollerContext.drawRect(
            owner.thumbRect.x, owner.thumbRect.y,
            owner.thumbRect.width, owner.thumbRect.height
        );

        // calculate the new position for the thumb.
        // set the drawing color to contrast with the
        // track color.
        int thumbX = owner.thumbRect.x, thumbY = owner.thumbRect.y;
        owner.thumbRect.x = cursorX - owner.offsetX + owner.trackRect.x;
        owner.thumbRect.y = cursorY - owner.offsetY + owner.trackRect.y;
        // Black when any channel's high nibble is nonzero, that is, any channel is 16 or more.
        // Otherwise white.
        if((owner.trackColor.getRGB() & 0x00f0f0f0) != 0)
            scrollerContext.setColor(Color.black);
        else
            scrollerContext.setColor(Color.white);

        // draw the outline if enabled
        if(owner.showTrackOutline)
            scrollerContext.drawRect(
                owner.trackRect.x, owner.trackRect.y,
                owner.trackRect.width, owner.trackRect.height
            );

        // draw the new thumb
        scrollerContext.drawRect(
            owner.thumbRect.x, owner.thumbRect.y,
            owner.thumbRect.width, owner.thumbRect.height
        );
        scrollerContext.dispose();

        // calculate the new position in viewport coordinates; an axis the thumb did not move
        // along keeps its position, which the thumb's whole pixel only rounds
        double xb = owner.spanX / owner.trackRect.width;
        double yb = owner.spanY / owner.trackRect.height;
        if(owner.thumbRect.x != thumbX)
            owner.posX = ((owner.thumbRect.x - owner.trackRect.x) * xb) + 0.5;
        if(owner.thumbRect.y != thumbY)
            owner.posY = ((owner.thumbRect.y - owner.trackRect.y) * yb) + 0.5;
        if(owner.scrollTarget != null) {
            // Adjusting stays true for every drag step. Only the release clears it.
            owner.scrollTarget.setAdjusting(true);
            owner.scrollTarget.setPosition(owner.posX, owner.posY, owner);
        }
    }
}
