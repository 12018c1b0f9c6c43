package unnamed;

public interface BooleanCallback
	{
	public void accept(boolean b);
	}
