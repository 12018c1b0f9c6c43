package unnamed;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class TextConsumerAdapter implements MessageHandler {
	final JComponent ref;
	final DebugPanel debugPanel;

	TextConsumerAdapter(DebugPanel debugPanel, JComponent ref) {
		this.debugPanel = debugPanel;
		this.ref = ref;
	}

	public void onMessage(String message) {
		SwingUtilities.invokeLater(new ValueUpdateTask(this, message));
	}
}
