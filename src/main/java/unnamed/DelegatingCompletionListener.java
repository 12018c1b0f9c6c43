package unnamed;

class DelegatingCompletionListener implements Acceptor {
	public void accept(final ExecResult result) {
		// a loaded project's diagram is refreshed by the compile's end itself (ChainedTask)
		if (!Project.isLoaded(owner.document))
			owner.document.updateEditor(false, false, false, false);
	}
	private DelegatingCompletionListener(final GraphLayoutPanel panel) {
    this.owner = panel;
	}
  final GraphLayoutPanel owner;
  DelegatingCompletionListener(GraphLayoutPanel panel, NodeComparator comparator) {
    this(panel);
  }
}
