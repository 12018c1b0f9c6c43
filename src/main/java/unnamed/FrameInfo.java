package unnamed;

public final class FrameInfo
{
	private int count;
	private long timestamp;
	private int depth;
	private boolean active;

	private FrameInfo()
	{
	}

	public int getCount()
	{
		return count;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public int getDepth()
	{
		return depth;
	}

	public boolean isActive()
	{
		return active;
	}

	FrameInfo(ReservedMarker marker)
	{
		this();
	}

	static boolean _access$102(FrameInfo info, boolean active)
	{
		info.active = active;
		return active;
	}

	static int _access$202(FrameInfo info, int count)
	{
		info.count = count;
		return count;
	}

	static long _access$302(FrameInfo info, long timestamp)
	{
		info.timestamp = timestamp;
		return timestamp;
	}

	static int _access$200(FrameInfo info)
	{
		return info.count;
	}

	static long _access$300(FrameInfo info)
	{
		return info.timestamp;
	}

	static int _access$402(FrameInfo info, int depth)
	{
		info.depth = depth;
		return depth;
	}

	static boolean _access$100(FrameInfo info)
	{
		return info.active;
	}

	static int _access$400(FrameInfo info)
	{
		return info.depth;
	}
}
