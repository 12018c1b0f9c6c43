package app.layout;

import flgl.graph.Edge;
import flgl.graph.Node;

/**
 * This is the listener interface for double clicks on nodes and edges.
 */
public interface LayoutDoubleClickObserver {
	/** Node is selected with a double click. */
	public void nodeDoubleClicked(Node n);

	/** Edge is selected with a double click. */
	public void edgeDoubleClicked(Edge e);
}
