package unnamed;

class ReloadTask3 implements Runnable
	{
	final FrameEventForwarder forwarder;
	final ExpandableRow row;

	ReloadTask3(FrameEventForwarder forwarder, ExpandableRow row)
		{
		this.forwarder = forwarder;
		this.row = row;
		}

	public void run()
		{
		forwarder.mainFrame.scheduleUpdate(row);
		}
	}
