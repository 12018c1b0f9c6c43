package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the {@link ToolbarPanel}                        */
class ToolbarActionForwarder implements ActionListener {

	final ToolbarPanel panel;
	
	ToolbarActionForwarder(final ToolbarPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(final ActionEvent e) {
		panel.handleAction(e);
	}
	
}
