package unnamed;

class ReloadTask3 implements Runnable
	{
	final PickForwarder forwarder;
	final ExpandableRow row;

	ReloadTask3(PickForwarder forwarder, ExpandableRow row)
		{
		this.forwarder = forwarder;
		this.row = row;
		}

	public void run()
		{
		forwarder.owner.scheduleUpdate(row);
		}
	}
