package flgl.graph;

/**
 * Creates the nodes and edges of a graph read from GML, and writes their attributes back.
 */
public interface GMLGraphFactory {
    Node newNode(GMLobject gml);

    Edge newEdge(Node tail, Node head, GMLobject gml);

    void setNodeGML(GMLobject gml, Node node);

    void setEdgeGML(GMLobject gml, Edge edge);
}
