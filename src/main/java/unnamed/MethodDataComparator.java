package unnamed;

import java.util.Comparator;

import solsavo.viewer.jgrdi.Scope;

/**
 * A comparator that is used to sort a list of method signatures
 */
class MethodDataComparator implements Comparator {
	
	// implementation
	
	/**
	 * compare two method signatures
	 *    
	 * @param x is the first object
	 * @param y is the second object
	 * 
	 * @return a value indicating the comparison
	 */
	public int compareMethods(Scope.MethodData x, Scope.MethodData y) {
		int result;
		
		String declaringTypeX = x.getDeclaringType();
		String declaringTypeY = y.getDeclaringType();
		if ((declaringTypeX == null) != (declaringTypeY == null)) {
			return ((declaringTypeX == null) ? -1 : 1);
		}
		else if ((declaringTypeX != null) && 
		         ((result = declaringTypeX.compareTo(declaringTypeY)) != 0)) {
			return result;
		}
		
		if ((result = x.getName().compareTo(y.getName())) != 0) {
			return result;
		}
		
		String descriptionX = x.getDescription();
		String descriptionY = y.getDescription();
		if ((descriptionX == null) != (descriptionY == null)) {
			return ((descriptionX == null) ? -1 : 1);
		}
		else if ((descriptionX != null) && 
		         ((result = descriptionX.compareTo(descriptionY)) != 0)) {
			return result;
		}
		
		return 0;
	}

	/**
	 * compare two method signatures given as objects
	 *    
	 * @param x is the first object
	 * @param y is the second object
	 * 
	 * @return a value indicating the comparison
	 */
	public int compare(Object x, Object y) {
		return compareMethods((Scope.MethodData) x, (Scope.MethodData) y);
	}
}
