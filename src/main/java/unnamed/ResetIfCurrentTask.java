package unnamed;

class ResetIfCurrentTask implements Runnable {
	final ErrorDialogPanel panel;
	final DebuggerViewCallbacks expected;

	ResetIfCurrentTask(ErrorDialogPanel panel, DebuggerViewCallbacks expected) {
		this.panel = panel;
		this.expected = expected;
	}

	@Override public void run() {
		if (expected != panel.owner.callbacks) return;
		panel.owner.setCallbacks((DebuggerViewCallbacks)null);
	}
};
