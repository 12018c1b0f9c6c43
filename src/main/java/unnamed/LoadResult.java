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
}
