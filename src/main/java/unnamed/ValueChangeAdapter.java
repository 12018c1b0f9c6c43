package unnamed;

class ValueChangeAdapter implements EventListener2
{
	final DocumentFrame frame;

	ValueChangeAdapter(DocumentFrame frame)
	{
		this.frame = frame;
	}

	public void onEvent(int src, boolean hasFile)
	{
		if(frame.currentFile != null)
			MainFrame.reportLine(frame, src, hasFile);
	}

	public void onDone()
	{
		if(frame.currentFile != null)
			MainFrame.reportFile(frame);
	}
}
