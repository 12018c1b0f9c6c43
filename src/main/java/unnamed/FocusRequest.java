package unnamed;

class FocusRequest implements Runnable
{
	FocusRequest(MainFrame window)
	{
		this.window=window;
	}

	public void run()
	{
		window.statusPanel.requestFocus();
	}

	final MainFrame window;
}
