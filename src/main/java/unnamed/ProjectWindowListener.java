package unnamed;

class ProjectWindowListener implements ProgressListener
{
	final ConsolePanel panel;

	ProjectWindowListener(ConsolePanel panel)
	{
		this.panel = panel;
	}

	public void onStart()
	{
		panel.onFirst();
		panel.textView.resetState();
		panel.textView.refreshView();
	}

	public void onMessage(int unused0, String unused1, String unused2) { }
	public void onStop() { }

}
