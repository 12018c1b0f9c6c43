/*
 * Orders BrowseRequest items by their primary comparison and falls back to compareTo on ties.
 */
package unnamed;

import java.util.Comparator;

// used internally
@SuppressWarnings("unchecked")
class ItemComparator implements Comparator {
	public int compareItems(BrowseRequest a, BrowseRequest b) {
		int val = a.comparePrimary(b);
		if (val != 0)
			return val;
		return a.compareTo(b);
	}
	public int compare(Object a, Object b) {
		// Items that are not BrowseRequest objects throw ClassCastException.
		return compareItems((BrowseRequest) a, (BrowseRequest) b);
	}
}
