package unnamed;

/**
 * The outcome of reading a settings or record file: whether the file was there, and the
 * error that stopped the read (null when it went well).
 */
public class BaseModel
{
	String error;
	boolean exists = true;

	public BaseModel (Object source)
	{
	}

	public String getError ()
	{
		return error;
	}

	public boolean isPresent ()
	{
		return exists;
	}
}
