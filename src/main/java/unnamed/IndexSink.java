package unnamed;

/**
 * Told by an editor when its state (depth 3: the ranges were reset, 4: the content changed, else
 * the caret or selection), its visible bounds or its caret position change.
 */
public interface IndexSink {

	void setDepth(int depth);

	void setBounds(int xStart, int yStart, int width, int height);

	void setPosition(int position, int length);
}
