package unnamed;

class DelegatingCompletionListener implements Acceptor {
	public void accept(final ExecResult result) {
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
