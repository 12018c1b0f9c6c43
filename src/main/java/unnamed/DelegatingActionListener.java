package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
	final CustomInternalFrameUI customInternalFrameUI;

	DelegatingActionListener(CustomInternalFrameUI customInternalFrameUI) {
		this.customInternalFrameUI = customInternalFrameUI;
	}

	public void actionPerformed(ActionEvent event) {
		customInternalFrameUI.frame.onAction(event);
	}
}
