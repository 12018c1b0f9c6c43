package unnamed;

class FocusRequest implements Runnable
{
	FocusRequest(MainWindow window)
	{
		this.window=window;
	}

	public void run()
	{
		window.statusPanel.requestFocus();
	}

	final MainWindow window;
}
