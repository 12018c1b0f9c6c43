package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public final class ComponentRevealer
{


	public static void reveal(Component component) {
		ComponentRevealer.reveal(component, true);
	}


	public static void reveal(Component component, boolean bringToFront)
	{
		Window window = null;
		if (component instanceof Window) {
			window = (Window)(component);
		} else {
			// walk up the parents, making each container show the child below it
			Component child = component;
			for (Container container = component.getParent(); container != null; container = container.getParent()) {
				if (container instanceof JSplitPane && child instanceof GridMetrics) {
					Dimension dimension = ((GridMetrics)child).getCellSize();
					JSplitPane jsplitpane = (JSplitPane)(container);
					int orientation = jsplitpane.getOrientation();
					boolean horizontal = orientation == 1;

					int size;
					if (horizontal) {
						size = child.getWidth();
					} else {
						size = child.getHeight();
					}

					int minimum;
					if (horizontal) {
						minimum = dimension.width;
					} else {
						minimum = dimension.height;
					}

					double cellWidth = ((GridMetrics)child).getCellWidth();
					// move the divider so the child gets at least its wanted size, within the allowed share
					if ((double)(minimum) * cellWidth > (double)(size)) {
						int target = (int)((double)(minimum) * cellWidth);
						double cellHeight = ((GridMetrics)child).getCellHeight();
						Component leftComponent = jsplitpane.getLeftComponent();
						boolean isLeft = leftComponent == child;
						Insets insets = jsplitpane.getInsets();
						int extent = horizontal ? jsplitpane.getWidth() : jsplitpane.getHeight();
						int dividerSize = jsplitpane.getDividerSize();
						int available = extent - dividerSize - (horizontal ? insets.left : insets.top);
						if (isLeft) {
							if ((double)(target) > (double)(available) * cellHeight) {
								target = (int)((double)(available) * cellHeight);
							}

							int dividerLocation = jsplitpane.getDividerLocation();
							if (dividerLocation < target) {
								jsplitpane.setDividerLocation(target);
							}
						} else {
							int location = available - target;
							if ((double)(location) < (double)(available) * (1.0 - cellHeight)) {
								location = (int)((double)(available) * (1.0 - cellHeight));
							}

							int dividerLocation = jsplitpane.getDividerLocation();
							if (dividerLocation > location) {
								jsplitpane.setDividerLocation(location);
							}
						}
					}
				} else if (container instanceof ComponentCallback) {
					ComponentCallback componentcallback = (ComponentCallback)(container);
					componentcallback.showComponent(child);
				} else if (container instanceof JTabbedPane) {
					JTabbedPane jtabbedpane = (JTabbedPane)(container);
					jtabbedpane.setSelectedComponent(child);
				} else if (container instanceof JInternalFrame) {
					JInternalFrame jinternalframe = (JInternalFrame)(container);
					jinternalframe.toFront();
				} else if (container instanceof Window) {
					window = (Window)(container);
					break;
				}

				child = container;
			}

		}

		if (window != null && bringToFront) {
			if (window instanceof Frame) {
				Frame frame = (Frame)(window);
				int state = frame.getState();
				if (state == 1) {
					Frame normalFrame = (Frame)(window);
					normalFrame.setState(0);
				}
			}

			boolean visible = window.isVisible();
			if (!visible) {
				window.setVisible(true);
			}

			window.toFront();
		}
	}

	private ComponentRevealer() {
	}
}
