package unnamed;

class ArgsRunnable implements Runnable {
	final String text;
	final ValueWatch watch;
	final SongEventListener owner;
	
	ArgsRunnable(SongEventListener owner, String text, ValueWatch watch) {
		this.owner = owner;
		this.text = text;
		this.watch = watch;
	}
	
	public void run() {
		owner.owner.setLabel(text, watch);
	}
}
