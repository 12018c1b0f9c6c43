package unnamed;

//******************************************************************************
//*** RefreshTask4
//******************************************************************************

class RefreshTask4 implements Runnable
{
	RefreshTask4( BreakpointManager actionPanel )
	{
		this.manager = actionPanel;
	}
	final BreakpointManager manager;

	public void run()
	{
		if( manager.actionPanel != null )
		{
			manager.actionPanel.runTasks();
		}
	}
}
