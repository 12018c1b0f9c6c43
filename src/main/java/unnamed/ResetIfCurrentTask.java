package unnamed;

class ResetIfCurrentTask implements Runnable {
	final SwingEventRelay2 panel;
	final DebuggerViewCallbacks expected;

	ResetIfCurrentTask(SwingEventRelay2 panel, DebuggerViewCallbacks expected) {
		this.panel = panel;
		this.expected = expected;
	}

	@Override public void run() {
		if (expected != panel.panel.session) return;
		panel.panel.setSession((DebuggerViewCallbacks)null);
	}
};
