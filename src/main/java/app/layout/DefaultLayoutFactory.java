/*
 * Creates plain graph Nodes and Edges for a Layout, passing null as the last constructor argument
 * of each new object.
 */
package app.layout;

import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.util.DPoint3;

class DefaultLayoutFactory implements LayoutFactory {

    final Layout owner;

    DefaultLayoutFactory(Layout owner) { this.owner = owner; }

    public Node newNode() { return new Node(null); }

    public Edge newEdge(Node head, Node tail, DPoint3[] bends)
    { return new Edge(head, tail, bends, null); }
}
