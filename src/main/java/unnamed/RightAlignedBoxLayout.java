/*
 * Horizontal box layout that pins the trailing component against the container's right edge.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JMenu;

public class RightAlignedBoxLayout extends BoxLayout
{
	public RightAlignedBoxLayout(Container container)
	{
		// Axis 0 is BoxLayout.X_AXIS, so children run left to right.
		super(container, 0);
	}

	// Lays out normally, then moves the last component (unless it is a menu) flush against the right inset.
	public void layoutContainer(Container container)
	{
		super.layoutContainer(container);
		// Index of the last child; an empty container gives -1 and keeps the default layout.
		int componentCount = container.getComponentCount() - 1;
		if(componentCount < 0)
			return;
		Component component = container.getComponent(componentCount);
		if(component instanceof JMenu)
			return;
		if(!component.isVisible())
		{
			return;
		} else
		{
			Dimension dimension = container.getSize();
			Insets insets = container.getInsets();
			int right = dimension.width - insets.right;
			// Only x changes: width 400, right inset 5 and child width 60 give x = 335.
			int x = right - component.getWidth();
			int y = component.getY();
			int width = component.getWidth();
			int height = component.getHeight();
			component.setBounds(x, y, width, height);
			return;
		}
	}
}
