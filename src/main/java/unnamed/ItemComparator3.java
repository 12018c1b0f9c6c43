package unnamed;

import java.util.Comparator;

class ItemComparator3 implements Comparator {
    /**
     * @param si1 object to compare
     * @param si2 object to compare to the 1st object
     * @return integer result: less than 0 if si1 < si2, etc.
     */
    public int compareItems(BrowseRequest si1, BrowseRequest si2) {
        int ret = si1.comparePrimary(si2);
        if (ret != 0)
            return ret;

        // Fall back to natural ordering
        return si1.compareTo(si2);
    }

    public int compare(Object o1, Object o2) {
        return compareItems((BrowseRequest) o1, (BrowseRequest) o2);
    }
}
