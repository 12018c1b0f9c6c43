package unnamed;

import java.util.Comparator;
import java.util.Map;

class IndexedNameComparator
		implements Comparator {
	private Map indexMap;

	public IndexedNameComparator(Map aIndexMap) {
		indexMap = aIndexMap;
	}

	public int compareByIndex(NamedFile first, NamedFile second) {
		Integer int1 = (Integer) indexMap.get(first.getName());
		Integer int2 = (Integer) indexMap.get(second.getName());

		if (int1 != null && int2 != null) {
			return int1.compareTo(int2);
		} else if (int1 != null) {
			return -1;
		} else if (int2 != null) {
			return 1;
		} else {
			return first.getName().compareToIgnoreCase(second.getName());
		}

	}

	public int compare(Object list1, Object list2) {
		return compareByIndex((NamedFile) list1, (NamedFile) list2);
	}
}
