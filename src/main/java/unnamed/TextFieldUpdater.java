package unnamed;

class TextFieldUpdater implements StateListener
{
	final HelpFrame frame;

	TextFieldUpdater(HelpFrame frame)
	{
		this.frame = frame;
	}

	@Override
	public void onStateChanged(UrlEvent e)
	{
		frame.searchField.setText(e.getUrl().toString());
	}
}
