package app.layout;

/**
 * Listener for the mouse position and the selection of a layout.
 */
public interface LayoutPositionListener {
	void positionChanged(LayoutPositionEvent event);
}
