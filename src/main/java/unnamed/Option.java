package unnamed;

class Option
{
	public char separator;
	public String text;
	public char mode;
	public int end;
	public int start;
	public Object value;

	public Option(char separator, String text, char mode, int end, int start, Object value)
	{
		this.separator = separator;
		this.text = text;
		this.mode = mode;
		this.end = end;
		this.start = start;
		this.value = value;
	}
}
