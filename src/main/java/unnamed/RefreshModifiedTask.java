package unnamed;

/**
 * Checks, on the event thread, whether the files of the editor windows changed on disk.
 */
class RefreshModifiedTask implements Runnable {
	public void run() {
		DocumentFrame.refreshModified();
	}
}
