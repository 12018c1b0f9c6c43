/*
 * Scroll pane that reports half the preferred width its superclass computes, with the height
 * unchanged.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

public class HalfWidthScrollPane extends JScrollPane {

	public HalfWidthScrollPane( Component component )
	{
		super( component );
	}
	public Dimension getPreferredSize( )
	{
		Dimension dim = super.getPreferredSize( );
		// Integer division rounds down, so a width of 301 becomes 150.
		dim.width/=2;
		return dim;
	}
}
