package unnamed;

class SchedulerLoop implements Runnable {
	final TimerService service;

	SchedulerLoop(TimerService service) {
		this.service = service;
	}

	public void run() {
		synchronized (service) {
			while (true) {
				long nextWake = service.getNextWakeTime();
				long waitTime = nextWake - System.currentTimeMillis();
				if (waitTime < 1L) {
					waitTime = 1L;
				}
				try {
					((Object) service).wait(waitTime);
				} catch (InterruptedException interruptedException) {
				}
			}
		}
	}
}
