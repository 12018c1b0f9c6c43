package unnamed;

public interface ProgressListener {
	public void onStart();
	public void onStop();
	public void onMessage(int level, String message, String description);
}
