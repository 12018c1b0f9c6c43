package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Removes the close actions from the debug panel once the window is closed.
 */
class WindowCloseListener extends WindowAdapter {
	final ParamDialog outer;
	final DebugPanel panel;
	final CloseActions closeActions;

	WindowCloseListener(ParamDialog outer1, DebugPanel aDebugPanel, CloseActions refAlive) {
		this.outer = outer1;
		this.panel = aDebugPanel;
		this.closeActions = refAlive;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		panel.removeTask(closeActions);

	}
}
