package flgl.graph;

import java.util.BitSet;

/**
 * A set of non-negative integers with a cursor for walking its elements in order.
 */
public class IntSet {
    private final BitSet bits;
    private int cursor = -1;

    public IntSet() {
	bits = new BitSet();
    }

    public IntSet(IntSet other) {
	bits = (BitSet)other.bits.clone();
    }

    public void includeElement(int element) {
	bits.set(element);
    }

    public void removeElement(int element) {
	bits.clear(element);
    }

    public boolean isElement(int element) {
	return element >= 0 && bits.get(element);
    }

    public int numberOfElements() {
	return bits.cardinality();
    }

    /** Returns the smallest element, or -1 if the set is empty, and starts the cursor there. */
    public int first() {
	cursor = bits.nextSetBit(0);
	return cursor;
    }

    /** Returns the element after the one last returned by first or next, or -1 at the end. */
    public int next() {
	if(cursor < 0) {
	    return -1;
	}
	cursor = bits.nextSetBit(cursor + 1);
	return cursor;
    }

    /** Returns the smallest element greater than the given one, or -1 if there is none. */
    public int searchNext(int element) {
	return bits.nextSetBit(element + 1);
    }
}
