package unnamed;

/**
 * A cached value (such as a file's settings and charset, CharsetHolder) that lets go of what it
 * holds when the cache drops it.
 */
public interface CharsetSource {

	void dispose();
}
