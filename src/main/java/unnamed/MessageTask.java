package unnamed;

class MessageTask implements Runnable
{
	final String message;
	final SongEventListener owner;
	
	MessageTask (SongEventListener owner, String message)
	{
		this.owner         = owner;
		this.message       = message;
	}
		
	@Override
	public void run()
	{
		MessageDialog.showWarning (owner.owner, message);
	}
}
