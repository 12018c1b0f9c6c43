package unnamed;

import java.util.List;

public class NamedList
	{
	public String name;
	public List items;
	}
