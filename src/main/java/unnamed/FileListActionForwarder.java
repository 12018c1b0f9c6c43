package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the {@link FileListPanel}                       */
class FileListActionForwarder implements ActionListener {

	final FileListPanel panel;
	
	FileListActionForwarder(final FileListPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(final ActionEvent e) {
		panel.handleAction(e);
	}
	
}
