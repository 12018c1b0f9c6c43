package unnamed;

/**
 * Runs the lines committed in the interactions pane through the main frame.
 */
class ToolbarListener implements LineHandler {
	final MainFrame frame;

	ToolbarListener(MainFrame frame) {
		this.frame = frame;
	}

	public Node2 execute(String line, boolean continued, int lineIndex) {
		return frame.updateStatusPanel(line, continued, lineIndex);
	}
}
