/*
 * On a mouse press on the desktop, this deselects the selected internal frame and clears the
 * highlight of each ManagedFrame there.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

class DesktopMouseHandler extends MouseAdapter {
	final MainPanel owner;

	DesktopMouseHandler(MainPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		{
			JInternalFrame sf = owner.desktop.getSelectedFrame();
			if (sf != null) {
				try {
					// A veto is ignored, so this frame may stay selected while highlights are
					// still cleared below.
					sf.setSelected(false);
				} catch (PropertyVetoException e1) {}
			}
		}

		{
			JInternalFrame[] ifs = owner.desktop.getAllFrames();
			for (JInternalFrame i : ifs) {
				if (i instanceof ManagedFrame) {
					ManagedFrame j = (ManagedFrame)i;
					j.setHighlighted(false);
				}	
			}
		}
	}
}
