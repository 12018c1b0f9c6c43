package unnamed;

public class CacheKey
{
	private String	name;
	private String	signature;
	private String	path;
	private int			line;
	private boolean	enabled;

	public CacheKey(String name, String signature, String path, int line, boolean enabled)
	{
		this.name = name;
		this.signature = signature;
		this.path = path;
		this.line = line;
		this.enabled = enabled;
	}

	public String getName()
	{
		return name;
	}

	public String getSignature()
	{
		return signature;
	}

	public String getPath()
	{
		return path;
	}

	// return line number
	public int getLine()
	{
		return line;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof CacheKey))
		{
			return false;
		}
		CacheKey key = (CacheKey) obj;
		if ((name == null ? true : false) != (key.name == null ? true : false))
		{
			return false;
		}
		if (name != null && !name.equals(key.name))
		{
			return false;
		}
		if (!signature.equals(key.signature))
		{
			return false;
		}
		if (!path.equals(key.path))
		{
			return false;
		}
		if (line != key.line)
		{
			return false;
		}
		if (enabled != key.enabled)
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		return signature.hashCode() + line * 327 + (enabled ? 101 : 0);
	}
}
