package unnamed;

class FlushTask implements Runnable {
	final Service service;

	FlushTask(Service service) {
		this.service = service;
	}

	public void run() {
		service.frame.mainPane.goBack();
	}
}
