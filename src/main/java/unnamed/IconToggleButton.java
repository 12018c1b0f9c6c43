package unnamed;

import java.awt.Component;

/**
 * The toggle button of {@link ToggleButton} under the name some windows use for it.
 */
public class IconToggleButton extends ToggleButton
{
	public IconToggleButton (ResizableIcon2 selectedIcon, ResizableIcon2 icon, Component sizingComponent)
	{
		super (selectedIcon, icon, sizingComponent);
	}
}
