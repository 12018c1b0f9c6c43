package unnamed;

class RefreshTask implements Runnable
{
	final MainPanel mainPanel;
	
	RefreshTask(MainPanel mainPanel)
	{
		this.mainPanel = mainPanel;
	}
	
	public void run() 
	{
		mainPanel.updateStatusPanel();
		mainPanel.updateStatusText();
	}

}
