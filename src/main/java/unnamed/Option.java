package unnamed;

class Option
{
	public char typeCode;
	public String label;
	public char key;
	public int type;
	public int flags;
	public Object value;

	public Option(char typeCode, String label, char key, int type, int flags, Object value)
	{
		this.typeCode = typeCode;
		this.label = label;
		this.key = key;
		this.type = type;
		this.flags = flags;
		this.value = value;
	}
}
