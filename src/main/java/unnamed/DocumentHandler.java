package unnamed;

/**
 * Told by an editor window (through ForwardingListener2) when its editor's caret, visible bounds or
 * content change.
 */
public interface DocumentHandler {

	void snapshotChanged(Object snapshot);

	void stateChanged(Object state);

	void boundsChanged(int x, int y, int width, int height);

	void positionChanged(int position, int length);
}
