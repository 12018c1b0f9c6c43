package unnamed;

/**
 * Shows the debugger's state (a PickListener notification) in the main frame's status label, on
 * the event thread: editable (the run finished) takes the modified marker, expanded (the program
 * waits to be resumed) the read-only one.
 */
class StateUpdateTask implements Runnable {
	final MainFrame frame;
	final ExpandableRow row;

	StateUpdateTask(MainFrame frame, ExpandableRow row) {
		this.frame = frame;
		this.row = row;
	}

	public void run() {
		frame.readOnly = row.isExpanded();
		frame.modified = row.isEditable();
		frame.refreshStatus();
	}
}
