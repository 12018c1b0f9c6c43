package solsavo.viewer;

public class ViewerException extends Exception
{
	private Throwable cause;
	public ViewerException(String message, Throwable cause)
	{
		super(message);
		this.cause = cause;
	}
	
	public Throwable getTheCause()
	{
		return cause;
	}
}
