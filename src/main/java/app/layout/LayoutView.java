package app.layout;

import java.awt.Component;

/**
 * Interface defining a layout view.
 */

public interface LayoutView {

	/**
	 * Sets the layout model to be displayed.
	 */
	public void setLayout(Layout layout);

	/**
	 * Returns the component to be used for drawing the layout area, usually this.
	 */
	public Component getDrawingComponent();

}
