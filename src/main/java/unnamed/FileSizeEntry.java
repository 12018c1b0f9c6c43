package unnamed;

import java.io.File;

/**
 * An installed JDK found by the install scan: its version number and its folder. Entries sort
 * by version, the latest last.
 */
class FileSizeEntry implements Comparable
{
	private float value;
	
	File file;
    
	public FileSizeEntry (float value, File file)
	{
		this.value = value;
		
		this.file = file;
	}

	public int compareWith (FileSizeEntry other)
	{
		if (other.value > value)
		{
			return -1;
		}
		else if (other.value < value)
		{
			return 1;
		}
		else
		{
			return other.file.compareTo (file);
		}
	}
	
	@Override
	public boolean equals (Object otherObject)
	{
		if (!(otherObject instanceof FileSizeEntry))
		{
			return false;
		}
		
		FileSizeEntry other = (FileSizeEntry) otherObject;
		
		if (value != other.value)
		{
			return false;
		}
		
		return file.equals (other.file);
	}
	
	@Override
	public int hashCode ()
	{
		return (int) (value * 8987191) + file.hashCode ();
	}

	static File getFile (FileSizeEntry entry)
	{
		return entry.file;
	}

	public int compareTo (Object other)
	{
		return compareWith ((FileSizeEntry) other);
	}
}
