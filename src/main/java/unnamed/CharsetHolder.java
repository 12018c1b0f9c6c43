package unnamed;

import java.nio.charset.Charset;

public class CharsetHolder implements CharsetSource
{
	public CharsetHolder()
	{
		charset = Settings.defaultCharset();
	}

	public Settings getBackend()
	{
		return backend;
	}

	public Charset getCharset()
	{
		return charset;
	}

	public void dispose()
	{
		if (backend != null)
		{
			backend.detachParent();
		}
	}

	public Settings backend;
	public Charset  charset;
}
