package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the commands of an editor window's menus and shortcuts to the window.
 */
class FrameCommandListener implements ActionListener {
	final DocumentFrame frame;

	FrameCommandListener(DocumentFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		frame.handleCommand(e.getActionCommand());
	}
}
