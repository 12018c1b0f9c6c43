package unnamed;

/**
 * Something an editor resets on its reset key (F15).
 */
public interface CommandTarget {

	void reset();
}
