/*
 * Label that shows a resizable icon and takes its size hints from a companion component, so it
 * stays square at that component's height. Each paint resizes the icon to fill the label inside
 * fixed 2-pixel insets, and updateIcon swaps in another icon and repaints.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;

public class IconLabel extends JLabel
{
	private ResizableIcon2 icon;
	private Component component;

	public IconLabel( ResizableIcon2 icon, Component component )
	{
		this.icon = icon;
		setIcon( icon );
		this.component = component;
	}

	// square label as tall as the component, no width while hidden
	public Dimension getPreferredSize( )
	{
		Dimension dim = component.getPreferredSize();
		// A hidden label reports zero width, so it takes no horizontal space. A 120x24 component
		// gives 24x24 when visible and 0x24 when hidden.
		if( !isVisible() )
			dim.width = 0;
		else
			dim.width = dim.height;
		return dim;
	}
	
	public Dimension getMaximumSize( )
	{
		return getPreferredSize();
	}

	public Dimension getMinimumSize( )
	{
		// Unlike the preferred size, the minimum size ignores visibility.
		Dimension dim = component.getMinimumSize();
		dim.width = dim.height;
		return dim;
	}
	
	public Insets getInsets( )
	{
		return new Insets(2, 2, 2, 2);
	}

	public void paintComponent( Graphics g )
	{
		Insets insets = getInsets();
		ResizableIcon2 icon = this.icon;
		int width = this.getWidth() - insets.left - insets.right;
		int height = this.getHeight() - insets.top - insets.bottom;
		// The icon is sized before the superclass paints it, so a 24x24 label gets a 20x20 icon.
		icon.setDimensions( width, height );
		super.paintComponent(g);
	}
	
	public void updateIcon( ResizableIcon2 icon )
	{
		this.icon = icon;
		this.setIcon( icon );
		this.repaint();
	}
}
