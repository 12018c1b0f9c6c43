package app.layout;

import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.util.DPoint3;

/**
 * Creates the nodes and edges a user adds to a layout.
 */
public interface LayoutFactory {
	Node newNode();

	Edge newEdge(Node tail, Node head, DPoint3[] bends);
}
