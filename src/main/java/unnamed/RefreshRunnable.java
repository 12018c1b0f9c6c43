package unnamed;

class RefreshRunnable implements Runnable {

	final FileEventHandler handler;

	RefreshRunnable(FileEventHandler handler) {
		this.handler = handler;
	}

	public void run() {
		if (MainFrame.instance.detached) {
			handler.outer.closeIfAllowed();
		}
	}
}
