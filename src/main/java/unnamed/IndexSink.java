package unnamed;

/**
 * Told by an editor when its state (depth 3: the ranges were reset, 4: the content changed, else
 * the caret or selection), its visible bounds or its caret position change.
 */
public interface IndexSink
{
	public abstract void setDepth(int i);

	public abstract void setBounds(int i, int j, int k, int l);

	public abstract void setPosition(int i, int j);
}
