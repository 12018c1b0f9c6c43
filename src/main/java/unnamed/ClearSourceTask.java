package unnamed;

/**
 * Forgets what a popup menu was opened on, once the menu has closed and its command has run.
 */
class ClearSourceTask implements Runnable {
	final TargetPopupMenu menu;

	ClearSourceTask(TargetPopupMenu menu) {
		this.menu = menu;
	}

	public void run() {
		menu.setTarget(null);
	}
}
