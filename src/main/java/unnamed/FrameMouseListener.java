package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.DesktopManager;
import javax.swing.JDesktopPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Moves an internal frame dragged by its title or border, and resizes it dragged by an edge
 * of its border. {@link #refresh()} ends a drag that a loss of focus cut short.
 */
class FrameMouseListener extends MouseInputAdapter {
	private static final int MOVE = 0;
	final CustomInternalFrameUI ui;
	private boolean dragging;
	private int edges;
	private Point start;
	private Rectangle startBounds;

	FrameMouseListener(CustomInternalFrameUI ui) {
		this.ui = ui;
	}

	/** The edges (1 west, 2 east, 4 north, 8 south) the point of the frame lies on; none outside it, on its name label. */
	private int edgesAt(Point p) {
		if (!ui.frame.isResizable() || !ui.frame.contains(p)) {
			return MOVE;
		}
		Insets insets = ui.frame.getInsets();
		int result = 0;
		if (p.x < insets.left) {
			result |= 1;
		} else if (p.x >= ui.frame.getWidth() - insets.right) {
			result |= 2;
		}
		if (p.y < insets.top) {
			result |= 4;
		} else if (p.y >= ui.frame.getHeight() - insets.bottom) {
			result |= 8;
		}
		return result;
	}

	private DesktopManager desktopManager() {
		JDesktopPane desktop = ui.frame.getDesktopPane();
		return desktop == null ? null : desktop.getDesktopManager();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (ui.frame.isMaximum() || !SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		start = SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), ui.frame.getParent());
		startBounds = ui.frame.getBounds();
		edges = edgesAt(SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), ui.frame));
		DesktopManager manager = desktopManager();
		if (manager != null) {
			if (edges == MOVE) {
				manager.beginDraggingFrame(ui.frame);
			} else {
				manager.beginResizingFrame(ui.frame, edges);
			}
		}
		dragging = true;
		ui.active = true;
		java.awt.Window window = SwingUtilities.getWindowAncestor(ui.frame);
		if (window != null) {
			window.addWindowFocusListener(ui.getWindowFocusListener());
		}
		ui.frame.saveBounds();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (!dragging) {
			return;
		}
		Point p = SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), ui.frame.getParent());
		int dx = p.x - start.x;
		int dy = p.y - start.y;
		DesktopManager manager = desktopManager();
		if (edges == MOVE) {
			Point to = new Point(startBounds.x + dx, startBounds.y + dy);
			GridSpec grid = ui.frame.getTarget();
			if (grid != null) {
				// the frame's content corner, not the frame's, goes onto the grid
				Insets padding = ui.frame.getPadding();
				grid.snapPoint(to, -padding.left, -padding.top);
			}
			if (manager != null) {
				manager.dragFrame(ui.frame, to.x, to.y);
			} else {
				ui.frame.setLocation(to);
			}
			// a viewer frame's name label follows it
			ui.frame.onOpen();
			return;
		}
		Rectangle r = new Rectangle(startBounds);
		if ((edges & 1) != 0) {
			r.x += dx;
			r.width -= dx;
		} else if ((edges & 2) != 0) {
			r.width += dx;
		}
		if ((edges & 4) != 0) {
			r.y += dy;
			r.height -= dy;
		} else if ((edges & 8) != 0) {
			r.height += dy;
		}
		// dragged past the minimum size, the frame stops at it, its opposite edge kept in place
		Dimension min = ui.frame.getMinimumSize();
		if (r.width < min.width) {
			r.x -= (edges & 1) != 0 ? min.width - r.width : 0;
			r.width = min.width;
		}
		if (r.height < min.height) {
			r.y -= (edges & 4) != 0 ? min.height - r.height : 0;
			r.height = min.height;
		}
		if (ui.frame instanceof ScopeFrame) {
			// a viewer frame sized by the user keeps its size instead of fitting its viewer again
			ComponentState._access$4402(((ScopeFrame) ui.frame).host, false);
		}
		if (manager != null) {
			manager.resizeFrame(ui.frame, r.x, r.y, r.width, r.height);
		} else {
			ui.frame.setBounds(r);
		}
		ui.frame.onOpen();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		refresh();
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if (dragging) {
			return;
		}
		int at = edgesAt(SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), ui.frame));
		int cursor = Cursor.DEFAULT_CURSOR;
		switch (at) {
		case 1: cursor = Cursor.W_RESIZE_CURSOR; break;
		case 2: cursor = Cursor.E_RESIZE_CURSOR; break;
		case 4: cursor = Cursor.N_RESIZE_CURSOR; break;
		case 8: cursor = Cursor.S_RESIZE_CURSOR; break;
		case 5: cursor = Cursor.NW_RESIZE_CURSOR; break;
		case 6: cursor = Cursor.NE_RESIZE_CURSOR; break;
		case 9: cursor = Cursor.SW_RESIZE_CURSOR; break;
		case 10: cursor = Cursor.SE_RESIZE_CURSOR; break;
		default: break;
		}
		ui.frame.setCursor(Cursor.getPredefinedCursor(cursor));
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (!dragging) {
			ui.frame.setCursor(Cursor.getDefaultCursor());
		}
	}

	/** Ends the drag in progress, if any. */
	void refresh() {
		if (!dragging) {
			return;
		}
		dragging = false;
		ui.active = false;
		java.awt.Window window = SwingUtilities.getWindowAncestor(ui.frame);
		if (window != null) {
			window.removeWindowFocusListener(ui.getWindowFocusListener());
		}
		DesktopManager manager = desktopManager();
		if (manager != null) {
			if (edges == MOVE) {
				manager.endDraggingFrame(ui.frame);
			} else {
				manager.endResizingFrame(ui.frame);
			}
		}
		ui.frame.restoreBounds();
		ui.frame.setCursor(Cursor.getDefaultCursor());
	}
}
