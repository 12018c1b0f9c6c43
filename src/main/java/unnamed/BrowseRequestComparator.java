package unnamed;

import java.util.Comparator;

/** Orders browse requests by primary key, then secondary key (ignoring case),
 * then by their natural order
 */
class BrowseRequestComparator implements Comparator {
    /** To compare primary and then secondary keys */
    public int compareRecords(BrowseRequest b1,BrowseRequest b2) {
        int ndx=b1.getPrimaryKey().compareToIgnoreCase(b2.getPrimaryKey());
        if ( ndx != 0 ) return ndx;
        ndx=b1.getSecondaryKey().compareToIgnoreCase(b2.getSecondaryKey());
        if ( ndx != 0 ) return ndx;
        return b1.compareTo(b2);
    }
    /** Universal interface */
    @Override
    public int compare(Object o1,Object o2) {
        return compareRecords((BrowseRequest)o1, (BrowseRequest)o2);
    }
}
