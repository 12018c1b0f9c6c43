package unnamed;

class MainRunner implements Runnable {

	final String[] args;

	MainRunner(String[] strs) {
		args = strs;
	}

	public void run() {
		Launcher.openWindow(args);
	}
}
