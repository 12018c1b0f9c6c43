package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class KeyedRegistry
{
	Map entries;
	Set keys;

	public KeyedRegistry() {
		Map<Object,Object> map = new HashMap<Object,Object>();
		entries = map;
		Set<Object> set = new HashSet<Object>();
		keys = set;
	}

	/** The names of the packages whose types are found on demand. */
	static Set entriesOf(KeyedRegistry registry) {
		return registry.keys;
	}
}
