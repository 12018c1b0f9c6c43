package unnamed;

/**
 * Told by a syntax scanner (a MatchStep) where the first character whose style changed is, or -1.
 */
public interface ErrorSink {

	void setFirstChange(int index);
}
