package unnamed;

class ApplyResultTask implements Runnable {
	final ErrorDialogPanel errorPanel;
	final DebuggerViewCallbacks callbacks;
	final TaggedNode node;

	ApplyResultTask(ErrorDialogPanel errorDialogPanel, DebuggerViewCallbacks callbacks, TaggedNode node) {
		super();
		this.errorPanel = errorDialogPanel;
		this.callbacks = callbacks;
		this.node = node;
	}

	public void run() {
		if(callbacks != errorPanel.this$0.currentCallbacks)
			return;
		errorPanel.this$0.applyFlagged(node.isFlagged());
	}
}
