package unnamed;

import java.util.Comparator;

/**
 * Sorts objects with their toString() method, using
 * String.compareTo for the comparisons.
 * 
 *
 */
class ToStringComparator implements Comparator {
    public int compare(Object first, Object second) {
        return first.toString().compareTo(second.toString());
    }
}
