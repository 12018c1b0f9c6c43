package unnamed;

import java.util.Comparator;

class ReverseValueComparator implements Comparator 
{
	public int compareByValue(Rankable o1, Rankable o2) 
	{
		int result = 0;

		if (o1.getRank() > o2.getRank()) {
			result = -1;
		} else if (o1.getRank() < o2.getRank()) {
			result = 1;
		}
		return result;
	}

	public int compare(Object o1, Object o2) {
		return compareByValue((Rankable) o1, ((Rankable) o2));
	}
}
