package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class KeyedRegistry
{
	private Map entries;
	private Set keys;

	public KeyedRegistry() {
		Map<Object,Object> map = new HashMap<Object,Object>();
		entries = map;
		Set<Object> set = new HashSet<Object>();
		keys = set;
	}
}
