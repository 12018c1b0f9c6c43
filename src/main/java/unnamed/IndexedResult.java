package unnamed;

/**
 * Class containing a list of indices and auxiliary information.
 */
public final class IndexedResult {
IndexedResult() {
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

static int[] setIndices(IndexedResult result, int[] indices) {
	result.indices = indices;
	return indices;
}

static int setCount(IndexedResult result, int count) {
	result.count = count;
	return count;
}

static boolean setValid(IndexedResult result, boolean valid) {
	result.valid = valid;
	return valid;
}
}
