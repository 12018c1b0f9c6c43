package unnamed;

class RefreshTask2 implements Runnable {

	final LaterEventDispatcher dispatcher;
	final DebuggerViewCallbacks callbacks;
	
	/**
	 * Keeps the callbacks to compare by identity with the owner's current ones when run.
	 */
	RefreshTask2( LaterEventDispatcher dispatcher, DebuggerViewCallbacks callbacks )
	{
		this.dispatcher = dispatcher;
		this.callbacks = callbacks;
	}

	public void run() {
		// skip if another callbacks object has replaced this one meanwhile
		if( callbacks != dispatcher.owner.scene )
			return;
		dispatcher.owner.refresh();
	}
}
