package unnamed;

class DeferredRunner implements Runnable
{
	final BreakpointManager manager;


	DeferredRunner(BreakpointManager actionmanager) {
		manager = actionmanager;
	}

	@Override
	public void run()
	{
		if (manager.actionPanel == null) {
			return;
		}
		manager.actionPanel.runTasks();
	}
}
