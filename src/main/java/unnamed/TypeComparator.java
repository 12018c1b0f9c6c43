package unnamed;

import com.sun.jdi.Location;
import java.util.Comparator;

/** Orders code locations by line number, and locations on one line by code position. */
class TypeComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		Location l1 = (Location) o1;
		Location l2 = (Location) o2;
		int d = Integer.compare(l1.lineNumber(), l2.lineNumber());
		return d != 0 ? d : l1.compareTo(l2);
	}
}
