package app.layout;

/**
 * Observer of the selected nodes and edges of a layout.
 */
public interface LayoutSelectionObserver {
	void selectionsChanged(boolean changed);
}
