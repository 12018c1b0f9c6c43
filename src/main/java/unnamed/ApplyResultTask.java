package unnamed;

class ApplyResultTask implements Runnable {
	final SwingEventRelay2 errorPanel;
	final DebuggerViewCallbacks callbacks;
	final TaggedNode node;

	ApplyResultTask(SwingEventRelay2 errorDialogPanel, DebuggerViewCallbacks callbacks, TaggedNode node) {
		super();
		this.errorPanel = errorDialogPanel;
		this.callbacks = callbacks;
		this.node = node;
	}

	public void run() {
		if(callbacks != errorPanel.panel.session)
			return;
		errorPanel.panel.setDirty(node.isFlagged());
	}
}
