package unnamed;

public class LoadResult extends BaseModel
{
	private char[] chars;
	
	private int offset;
	
	public LoadResult ()
	{
		super (null);
	}
	
	public char[] getChars ()
	{
		return chars;
	}
	
	public int getOffset ()
	{
		return offset;
	}

	static char[] getChars (LoadResult result)
	{
		return result.chars;
	}

	static void setChars (LoadResult result, char[] chars)
	{
		result.chars = chars;
	}

	/** The number of characters read. */
	static void setCount (LoadResult result, int count)
	{
		result.offset = count;
	}
}
