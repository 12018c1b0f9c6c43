/*
 * Turns mouse motion over a layout's component into layout actions and auto-scrolling. Moves and
 * drags both go through mouseDragged. It passes the pointer to the drag method that layout.mode
 * selects, reports the pointer in layout coordinates, and scrolls the view while the pointer is
 * outside the component. layout.autoScrolling is shared with the layout and ties low detail to a
 * run of scroll steps. ThreadChecker's advice runs before each listed AWT call.
 */
package app.layout;

import flgl.util.DPoint3;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;

class LayoutMouseMotionListener implements MouseMotionListener {
	LayoutMouseMotionListener(Layout layout) { this.layout = layout; }
	final Layout layout;
	
	/**	Called by the component if the mouse is being dragged.
    */
	public void mouseDragged(MouseEvent event) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		Component component = event.getComponent();
		Viewport view = this.layout.findViewState(component);
		// Without an off-screen buffer, nothing is dragged, reported or scrolled.
		if (view.buffer == null) {
			return;
		}
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		int x = event.getX();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		int y = event.getY();
		// Mode 3 acts only when a node or edge is selected. Other modes call no handler, but the
		// position is still reported and scrolling still applies.
		if (this.layout.mode == 1) {
			this.layout.dragAnchorNode(x, y, view);
		} else if (this.layout.mode == 2) {
			this.layout.drawEdgeDrag(x, y, view, true);
		} else if ((this.layout.mode == 3) && 
				((this.layout.selectedNode != null) || (this.layout.selectedEdge != null))) {
			this.layout.dragged(x, y, view);
		} else if (this.layout.mode == 4) {
			this.layout.dragSelectionBox(x, y, view);
		}
		// The pixel point, at the layout's depth, goes back through inverseTransform, so listeners
		// get layout coordinates.
		DPoint3 point = new DPoint3(x, y, this.layout.depth);
		point.transform(view.inverseTransform);
		this.layout.firePositionChanged(point.x, point.y, point.z, true);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		Dimension size = component.getSize();
		if ((x < 0) || (x > size.width) || (y < 0) || (y > size.height)) {
			// Dragging outside the component scrolls the view towards the pointer.
			double xOffset = view.scroll.getXOffset();
			double yOffset = view.scroll.getYOffset();
			int width = size.width;
			int height = size.height;
			double dx = 0.0D;
			double dy = 0.0D;
			// A step is a third of the overshoot plus 2 pixels. For example, x = -10 gives dx =
			// (-10 - 2) / 3 = -4.
			if (x < 0) {
				dx = (x - 2) / 3.0D;
			} else if (x > width) {
				dx = (x - width + 2) / 3.0D;
			}
			if (y < 0) {
				dy = (y - 2) / 3.0D;
			} else if (y > height) {
				dy = (y - height + 2) / 3.0D;
			}
			// A step is capped at a fifth of the component. With width 400 and x = -700, dx = -234
			// becomes -80.
			double divisor = 5.0D;
			if (dx * divisor > width) {
				dx = width / divisor;
			} else if (dx * divisor < -width) {
				dx = -width / divisor;
			}
			if (dy * divisor > height) {
				dy = height / divisor;
			} else if (dy * divisor < -height) {
				dy = -height / divisor;
			}
			// Offsets stay between 0 and contentWidth * scale + innerWidth. That upper bound is
			// the area width Viewport.updateScroll sets, minus the view width.
			if (xOffset + dx < 0.0D) {
				dx = -xOffset;
			}
			if (xOffset + dx > this.layout.contentWidth * view.scale + view.innerWidth) {
				dx = this.layout.contentWidth * view.scale + view.innerWidth - xOffset;
			}
			if (yOffset + dy < 0.0D) {
				dy = -yOffset;
			}
			if (yOffset + dy > this.layout.contentHeight * view.scale + view.innerHeight) {
				dy = this.layout.contentHeight * view.scale + view.innerHeight - yOffset;
			}
			if ((dx != 0.0D) || (dy != 0.0D)) {
				// Low detail is switched on only at the first step of a run.
				if (!this.layout.autoScrolling) {
					view.toggleMode(true);
					this.layout.autoScrolling = true;
				}
				view.scroll.setPosition(xOffset + dx, yOffset + dy, null);
			}
		} else if (this.layout.autoScrolling) {
			// Once the pointer is back inside, the saved mode is restored and the component is
			// repainted.
			this.layout.autoScrolling = false;
			view.toggleMode(false);
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
			view.component.repaint();
		}
	}

	/**	Called by the component if the mouse is not being dragged.
    */
	public void mouseMoved(MouseEvent event) {
		// Moves reuse the drag path, so the mode's handler runs without a button held.
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		mouseDragged(event);
	}
	
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	
	static {
		try {
			Factory factory = new Factory("LayoutMouseMotionListener.java", Class.forName("app.layout.LayoutMouseMotionListener"));
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getComponent-java.awt.event.MouseEvent----java.awt.Component-"), 20);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getX-java.awt.event.MouseEvent----int-"), 17);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getY-java.awt.event.MouseEvent----int-"), 34);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSize-java.awt.Component----java.awt.Dimension-"), 15);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-repaint-javax.swing.JComponent----void-"), 63);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-mouseDragged-app.layout.LayoutMouseMotionListener-java.awt.event.MouseEvent:-arg0:--void-"), 6);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Rethrows the throwable unchanged, even a checked one. The return type lets callers write
	 * throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
