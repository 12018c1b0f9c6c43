package unnamed;

class ProcessEventTask implements Runnable {

	final EditorDispatcher dispatcher;
	final DropEvent val$event;

	ProcessEventTask(EditorDispatcher dispatcher0, DropEvent val$event0) {
		dispatcher = dispatcher0;
		val$event = val$event0;
	}

	@Override
	public void run() {
		ListPanel.access$100(dispatcher.outer, val$event);
	}
}
