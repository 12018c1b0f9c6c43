package unnamed;

class OuterRunner implements Runnable {
	final ScopeFrame scopeFrame;

	OuterRunner(final ScopeFrame scopeFrame) {
		this.scopeFrame = scopeFrame;
	}

	public void run() {
		scopeFrame.onOpen();
	}
}
