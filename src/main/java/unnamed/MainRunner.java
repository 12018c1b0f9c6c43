package unnamed;

class MainRunner implements Runnable {

	final String[] args;

	MainRunner(String[] strs) {
		args = strs;
	}

	public void run() {
		Grasp.openWindow(args);
	}
}
