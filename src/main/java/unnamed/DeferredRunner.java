package unnamed;

class DeferredRunner implements Runnable
{
	final ActionFactory manager;


	DeferredRunner(ActionFactory actionmanager) {
		manager = actionmanager;
	}

	@Override
	public void run()
	{
		if (manager.actionPanel == null) {
			return;
		}
		manager.actionPanel.refresh();
	}
}
