package unnamed;

class RefreshTask5 implements Runnable
{
	final ValueWatch watch;
	final SongEventListener listener;
	RefreshTask5 (SongEventListener listener, ValueWatch watch)
	{
		this.listener = listener;
		this.watch = watch;
	}
	
	public void run()
	{
		ComponentState state = (ComponentState) listener.owner.entries.get (watch);
		if (state == null)
			return;

		if (state.frame != null)
			state.frame.refresh();
	}
}
