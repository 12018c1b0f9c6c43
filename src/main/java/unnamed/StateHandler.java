package unnamed;

public interface StateHandler
{


	public abstract void onStart();


	public abstract void onStop();


	public abstract void onMessage(String message);
}
