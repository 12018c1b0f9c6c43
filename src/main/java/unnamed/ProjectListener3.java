package unnamed;

/**
 * Told of the lines committed in the interactions pane: once a line has run, the debugger's views
 * show the program's new state.
 */
class ProjectListener3 implements FrameEventListener {
	final MainFrame frame;

	ProjectListener3(MainFrame frame) {
		this.frame = frame;
	}

	public void onOpen(TextEvent event) {
		if (frame.project != null) {
			frame.project.refresh();
		}
	}

	public void onClose(TextEvent event) {
	}

	public void onChange(TextEvent event) {
	}
}
