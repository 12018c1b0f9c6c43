package unnamed;

import java.io.File;

class PathEntry implements Comparable
{
	private float value;
	
	private File file;
    
	public PathEntry (float value, File file)
	{
		this.value = value;
		
		this.file = file;
	}

	public int compareWith (PathEntry other)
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
		if (!(otherObject instanceof PathEntry))
		{
			return false;
		}
		
		PathEntry other = (PathEntry) otherObject;
		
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

	public int compareTo (Object other)
	{
		return compareWith ((PathEntry) other);
	}
}
