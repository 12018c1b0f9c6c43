package unnamed;

import javax.swing.SwingUtilities;

/** Passes received events on to the event dispatch thread. */
class EdtEventListener implements BreakListener
{

	EdtEventListener(DebugPanel debugPanel) 
	{
		this.debugPanel = debugPanel;
	}

	final DebugPanel debugPanel;

	public void handleEvent(ToggleItem event) {
		DebuggerViewCallbacks cbs = event.getCallbacks();
		SwingUtilities.invokeLater(new RefreshTask3(this, cbs, event));
	}

}
