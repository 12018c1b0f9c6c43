package unnamed;

/**
 * Class containing a list of indices and auxiliary information.
 */
public final class IndexedResult {
private IndexedResult() {
	super();
}
private int[] indices;
private int count;
private boolean valid;
/**
 * @return the indices
 */
public int[] getIndices() {
	return indices;
}

/**
 * @return the count
 */
public int getCount() {
	return count;
}

/**
 * @return the valid
 */
public boolean isValid() {
	return valid;
}


}
