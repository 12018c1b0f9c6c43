/*
 * Flat tool button that reports zero width for its preferred, minimum and maximum sizes while
 * keeping the superclass heights.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Icon;

class NarrowButton extends FlatToolButton
{

	NarrowButton(MainFrame parentWindow, String text, String description, Icon icon)
	{
		super(text, description, icon);
		this.parentWindow = parentWindow;
	}

	/**
	 * For example, a superclass preferred size of 80x24 is reported as 0x24.
	 */
	public Dimension getPreferredSize()
	{
		int height = super.getPreferredSize().height;
		return new Dimension(0, height);
	}

	public Dimension getMinimumSize()
	{
		int height = super.getMinimumSize().height;
		return new Dimension(0, height);
	}

	public Dimension getMaximumSize()
	{
		int height = super.getMaximumSize().height;
		return new Dimension(0, height);
	}

	final MainFrame parentWindow;
}
