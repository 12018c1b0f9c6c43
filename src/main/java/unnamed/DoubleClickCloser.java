package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

// hides the dialog when the component is double clicked
class DoubleClickCloser extends MouseAdapter {
	final JDialog dialog;
	DoubleClickCloser(JDialog target) {
		dialog = target;
	}
	
	// when the component is double clicked we will close the dialog
	public void mouseClicked(MouseEvent e) {
		// Only a count of exactly two closes; a third rapid click reports 3 and is ignored.
		if( e.getClickCount() == 2 )
		{
			// Hides rather than disposes, so the dialog can be shown again.
			dialog.setVisible( false );
		}
	}
}
