package unnamed;

class ForwardingSelectionListener implements ArrayCallback
{
	final DocumentFrame2 frame;
	
	ForwardingSelectionListener (DocumentFrame2 frame)
	{
		this.frame = frame;
	}

	@Override
	public void accept(NamePair[] x)
	{
		frame.setRecentFiles (x);
	}
}
