package unnamed;

/**
 * Told of the lines committed in the interactions pane. The debugger's views follow an evaluation
 * by themselves (BreakpointManager.evaluate marks them for the running event loop).
 */
class ProjectListener3 implements FrameEventListener {
	final MainFrame frame;

	ProjectListener3(MainFrame frame) {
		this.frame = frame;
	}

	public void onOpen(TextEvent event) {
	}

	public void onClose(TextEvent event) {
	}

	public void onChange(TextEvent event) {
	}
}
