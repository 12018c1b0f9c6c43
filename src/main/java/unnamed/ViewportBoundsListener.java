package unnamed;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Listens to viewport changes and shows cut borders
 *
 */
class ViewportBoundsListener implements ChangeListener {
	final ClipIndicatorViewport owner;
	ViewportBoundsListener(ClipIndicatorViewport owner) {
		this.owner=owner;
	}
	public void stateChanged(ChangeEvent e) {
		if(owner.viewer.isLocked()) {
			return;
		}
		
		if(owner.viewer.isSelected()) {
			return;
		}
		if(ComponentState.isVisible(owner.viewer.getComponentState())) {
			return;
		}
		Component view = owner.getView();
		int w = owner.getWidth();
		int h = owner.getHeight();
		Rectangle r = view.getBounds();
		boolean newLeft = r.x < 0;
		if(newLeft != owner.clipLeft) {
			owner.clipLeft = newLeft;
			owner.repaint(0,0,1,h);
		}
		boolean newTop = r.y < 0;
		if(newTop != owner.clipTop) {
			owner.clipTop = newTop;
			owner.repaint(0,0,w,1);
		}
		boolean newRight = r.x + r.width > w;
		if(newRight != owner.clipRight) {
			owner.clipRight = newRight;
			owner.repaint(w-1,0,1,h);
		}
		boolean newBottom = r.y + r.height > h;
		if(newBottom != owner.clipBottom) {
			owner.clipBottom = newBottom;
			owner.repaint(0,h-1,w,1);
		}
	}
}
