package unnamed;

import javax.swing.SwingUtilities;

class ModelUpdateListener implements PickListener {
	final MainPanel owner;

	ModelUpdateListener(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onPick(ExpandableRow row) {
		final DebuggerViewCallbacks VIEW_ID = owner.scene;
		SwingUtilities.invokeLater(new StatusUpdateTask(this, VIEW_ID, row));
	}
}
