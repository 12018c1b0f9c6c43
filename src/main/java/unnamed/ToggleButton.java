/*
 * Paints a toggle button with two resizable icons, sized before each paint to the space inside a
 * fixed two-pixel inset. Its width follows the height of a sizing component, making a square
 * button beside it, and it draws no border or rollover.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * A toggle button that paints resizable icons, showing the selected icon
 * while it is selected. Its width follows the height of the sizing component.
 */
public class ToggleButton extends JToggleButton
{
	private ResizableIcon2 selectedIcon, icon;
	private Component sizingComponent;
	
	public ToggleButton (ResizableIcon2 selectedIcon, ResizableIcon2 icon, Component sizingComponent)
	{
		this.selectedIcon = selectedIcon;
		this.icon         = icon;
		
		setIcon        (icon);
		setSelectedIcon (selectedIcon);
		
		setRolloverEnabled (false);
		
		this.sizingComponent = sizingComponent;
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		if (sizingComponent == null)
		{
			return new Dimension (10, 10);
		}
		else
		{
			// The sizing component's height is kept and the width is set to it, or to zero while
			// hidden, so a 24-high component gives 24 by 24.
			Dimension preferredSize = sizingComponent.getPreferredSize();
			
			if (! isVisible()) preferredSize.width = 0;
			else preferredSize.width = preferredSize.height;
			
			return preferredSize;
		}
	}
	
	@Override
	public Dimension getMaximumSize()
	{
		// Matching the preferred size keeps layouts from stretching the button.
		return getPreferredSize();
	}
	
	@Override
	public Dimension getMinimumSize()
	{
		if (sizingComponent == null)
		{
			return new Dimension (5, 5);
		}
		
		Dimension minSize = sizingComponent.getMinimumSize();
		
		minSize.width = minSize.height;
		
		return minSize;
	}
	
	@Override
	public Insets getMargin()
	{
		return new Insets (0, 0, 0, 0);
	}
	
	@Override
	public Insets getInsets()
	{
		return new Insets (2, 2, 2, 2);
	}
	
	@Override
	public void setBorder (Border border)
	{
		// Any border given is ignored; getInsets supplies the padding instead.
		super.setBorder ((Border)null);
	}
	
	@Override
	public void paintComponent (Graphics g)
	{
		Insets insets = getInsets();
		
		// Both icons are sized because selection picks either; a 28 by 28 button gives 24 by 24
		// icons.
		selectedIcon.setDimensions (getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);
		icon        .setDimensions (getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);
		
		super.paintComponent (g);
	}
		
	public void setSizingComponent (Component component)
	{
		sizingComponent = component;
		
		revalidate();
	}
	
	public void setSelectedIcon (ResizableIcon2 icon)
	{
		selectedIcon = icon;
		
		super.setSelectedIcon (icon);
	}
	
	public void setIcon (ResizableIcon2 icon)
	{
		this.icon = icon;
		
		super.setIcon (icon);
	}
}
