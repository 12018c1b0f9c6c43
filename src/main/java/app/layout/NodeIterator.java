package app.layout;

import flgl.graph.Node;

/**
 * Walks the nodes of a layout's graph in the graph's order.
 */
class NodeIterator {
	private final Layout layout;
	private Node next;

	NodeIterator(Layout layout) {
		this.layout = layout;
		next = layout.graph.firstNode();
	}

	boolean hasNext() {
		return next != null;
	}

	Node next() {
		Node node = next;
		next = layout.graph.nextNode(node);
		return node;
	}
}
