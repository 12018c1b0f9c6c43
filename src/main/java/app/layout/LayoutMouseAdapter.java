/*
 * Turns mouse presses and releases on a layout canvas into editing actions on the owning Layout,
 * with owner.mode as the state they share. A press maps the button modifiers to action bits
 * through buttonActionFor. When mode is 0 those bits choose node insertion, edge start, bend
 * insertion or selection. A release finishes the current mode and resets it to 0. Edge drawing
 * spans several presses, because mode 2 survives the release until completeEdge succeeds. The
 * release always reports the cursor position in layout coordinates through firePositionChanged,
 * and the press does too on most of its paths.
 */
package app.layout;

import flgl.gui_util.PopupTest;
import flgl.util.DPoint3;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LayoutMouseAdapter extends MouseAdapter {

    /**
     * Set when the press itself opened a popup, so that mouseReleased does not open a second one.
     */
    private boolean               popupPressed;

    final Layout owner;

    LayoutMouseAdapter(Layout owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        Component canvas = event.getComponent();
        canvas.requestFocus();

        Viewport viewport = owner.findViewState(canvas);
        int modifiers = owner.buttonActionFor(event.getModifiers(), viewport);
        owner.pageIndex = modifiers;

        // Without a buffer the view has nothing to edit, so the press is dropped before any mode
        // change.
        if(viewport.buffer == null)
            return;

        int x = event.getX();
        int y = event.getY();
        // While an edge is being drawn, a press either adds a bend (bit 4, if the edge allows it)
        // or tries to finish the edge; either way it skips the position event.
        if((owner.mode == 2) && (owner.bendEdge != null)) {
            if(((modifiers & 4) != 0) && owner.bendEdge.areAllowed(2))
                owner.addBend(x, y, viewport);
            else if(owner.completeEdge(x, y, viewport))
                owner.mode = 0;
            return;
        } else if(owner.mode != 0)
            return;

        // The release-trigger test comes first so that on platforms whose popup fires on release
        // the press is not also handled as an edit.
        if(PopupTest.releaseIsPopupTrigger(event))
            ;  // do nothing -- popup request handled by mouseReleased
        else if(PopupTest.isPopupTrigger(event)) {
            popupPressed = true;
            owner.showPopup(x, y, viewport);
        } else if((modifiers & 1) != 0) {
            owner.mode = 1;
            if(!owner.addNodeAt(x, y, viewport))
                owner.mode = 0;
        } else if((modifiers & 2) != 0) {
            owner.mode = 2;
            if(!owner.beginEdgeAt(x, y, viewport))
                owner.mode = 0;
        } else if((modifiers & 4) != 0) {
            if(owner.insertBendAt(x, y, viewport)) {
                owner.repaint();
                owner.mode = 3;
            }
        } else if((modifiers & 0x7f8) != 0) {
            owner.mode = 3;
            // On a double click a selected edge takes precedence over a selected node; either one
            // fires its event and returns before the position event.
            if(event.getClickCount() == 2) {
                if(owner.selectedEdge != null) {
                    owner.fireEdgeDoubleClicked(owner.selectedEdge);
                    owner.mode = 0;
                    return;
                } else if(owner.selectedNode != null) {
                    owner.fireNodeDoubleClicked(owner.selectedNode);
                    owner.mode = 0;
                    return;
                }
            } else
                owner.pressed(x, y, modifiers, viewport);
        }

        // Maps the pixel back through the inverse view transform, with depth 0, to get the layout
        // position to report.
        double cx = x, cy = y, cz = 0;
        DPoint3 pg = new DPoint3(cx, cy, cz);
        pg.transform(viewport.inverseTransform);
        owner.firePositionChanged(pg.x, pg.y, pg.z, true);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        Component canvas = event.getComponent();
        Viewport viewport = owner.findViewState(canvas);
        // Unlike the press, a missing buffer does not stop the release; the viewport is resized
        // and handling goes on.
        if(viewport.buffer == null)
            viewport.resizeIfChanged();

        int cx = event.getX();
        int cy = event.getY();

        DPoint3 pg = new DPoint3(cx, cy, owner.depth);
        pg.transform(viewport.inverseTransform);

        if(owner.cursorComponent != null) {
            owner.cursorComponent.setCursor(owner.savedCursor);
            owner.savedCursor = null;
            owner.cursorComponent = null;
        }

        if(owner.autoScrolling) {
            owner.autoScrolling = false;
            viewport.toggleMode(false);
            viewport.component.repaint();
        }

        // Mode 2 returns early, so the edge stays in progress and mode is not reset; the next
        // press continues it.
        if(owner.mode == 1) {
            owner.anchorNode = null;
            owner.repaintViews(true);
        } else if(owner.mode == 2)
            return;
        else if(owner.mode == 3) {
            owner.bendIndex = -1;
            if(owner.dragging)
                owner.repaintViews(true);
        } else if(owner.mode == 4)
            owner.selectInBox(viewport);
        else if(owner.mode == 0) {
            if(PopupTest.isPopupTrigger(event) && !popupPressed)
                owner.showPopup(cx, cy, viewport);
        }

        owner.mode = 0;
        owner.dragging = false;
        owner.firePositionChanged(pg.x, pg.y, pg.z, true);
    }
}
