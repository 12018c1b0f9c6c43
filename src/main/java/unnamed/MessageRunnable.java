package unnamed;

class MessageRunnable implements Runnable {

	MessageRunnable(StringListener resultHandler, String message) {
		this.resultHandler = resultHandler;
		this.message = message;
	}

	public void run() {
		resultHandler.valueChanged(message);
	}

	final StringListener resultHandler;

	final String message;
}
