/*
 * Builds a pale-yellow, black-bordered label inside an internal frame, adds the frame to the main
 * panel's desktop, and places it so the label's corner lands at the requested point. The popup
 * registers itself in the main panel's frame list. Its text-entry handler is created on the first
 * addComponent call and then reused.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

// internal class
class TooltipPopup
{
	ManagedFrame frame;
	JLabel label;
	String text;
	TextEntryDialog handler;
	final MainPanel mainPanel;

	public TooltipPopup( MainPanel mainPanel, Point location, boolean visible
	, String text, boolean keepInView )
	{
		this.mainPanel = mainPanel;
		this.text = text;
		frame = new MenuInternalFrame( mainPanel, this );
		OpaqueLabelBorder labelHandler = new OpaqueLabelBorder( this, mainPanel );
		label = new PaddedLabel( this, text, mainPanel, labelHandler );
		label.setOpaque(true);
		label.setBackground(new Color(255, 255, 220));
		label.setForeground( Color.black );
		label.setBorder(BorderFactory.createLineBorder( Color.black ) );
		if( this.text != null )
			label.setText( this.text );
		frame.getContentPane().add( label );
		frame.setPinned( visible );
		// The frame is packed and validated before the label's offset is measured, so the offset
		// reflects the final layout.
		frame.pack();
		mainPanel.desktop.add(frame);
		frame.validate();
		// This is the label's offset inside the frame; subtracting it puts the label, not the
		// frame's corner, at the location.
		Point loc = SwingUtilities.convertPoint
			( label, 0, 0, frame );
		Point loc2 = location;
		if( keepInView && mainPanel.autoResize )
		{
			mainPanel.gridSettings.snapPoint( loc2, 0, 0 );
		}
		Point loc3 = new Point( loc2.x - loc.x, loc2.y - loc.y );
		// The position is clamped to the desktop origin: a location of (5,3) with an offset of
		// (8,20) gives (-3,-17), which becomes (0,0).
		loc3.x = Math.max( 0, loc3.x );
		loc3.y = Math.max( 0, loc3.y );
		frame.setLocation(loc3);
		frame.setVisible(true);
		mainPanel.frames.add( this );
	}
	
	public void addComponent( Component comp )
	{
		if( handler == null )
			handler = new TextEntryDialog( mainPanel, this );
		handler.addComponent( comp );
	}
}
