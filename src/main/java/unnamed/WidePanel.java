/*
 * Grid-bag panel whose preferred width is one and a half times what its layout computes.
 */
package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dimension;

class WidePanel extends GBLPanel
{
	final ConfigDialog2 owner;
	WidePanel( ConfigDialog2 owner )
	{
		super( );
		this.owner = owner;
	}
	public Dimension getPreferredSize( )
	{
		Dimension dim = super.getPreferredSize();
		// Multiplying before dividing keeps precision, so 201 becomes 301.
		dim.width = dim.width*3/2;
		return dim;
	}
}
