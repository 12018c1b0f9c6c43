package solsavo.viewer.presentation;

/**
 * A link drawn between two nodes of a structure view. The end points are filled in when the link
 * is painted.
 */
class Edge {
	/** The node the link starts at. */
	Object from;
	/** The node the link points to. */
	Object to;
	/** True for the second link of a node: the backward link of a list, the right link of a tree. */
	boolean back;
	double x1;
	double y1;
	double x2;
	double y2;

	Edge(Object from, Object to) {
		this(from, to, false);
	}

	Edge(Object from, Object to, boolean back) {
		this.from = from;
		this.to = to;
		this.back = back;
	}
}
