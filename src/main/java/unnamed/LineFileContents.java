package unnamed;

/**
 * The record names read from a settings index file, one a line, or the error of the read.
 */
public class LineFileContents extends BaseModel
{
	private String[] lines;

	public LineFileContents ()
	{
		super (null);
	}

	/** The names, or null when the file could not be read. */
	public String[] getValues ()
	{
		return lines;
	}

	static void setLines (LineFileContents contents, String[] lines)
	{
		contents.lines = lines;
	}

	static String[] getLines (LineFileContents contents)
	{
		return contents.lines;
	}
}
