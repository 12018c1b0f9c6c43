package flgl.graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph of nodes and directed edges. Each node has an index in the graph; the edges are kept in
 * lists, one for each pair of tail and head index, and each node lists the indices of the heads of
 * its edges as its children.
 */
public class Graph {
    // GML keys of the graph's own entries
    private static final String NODE_KEY = "node";
    private static final String EDGE_KEY = "edge";
    private static final String ID_KEY = "id";
    private static final String SOURCE_KEY = "source";
    private static final String TARGET_KEY = "target";
    private static final String DIRECTED_KEY = "directed";

    private NodeTable nodes = new NodeTable();
    /** Lists of edges keyed by the tail index in the high and the head index in the low 32 bits. */
    final Map edges = new LinkedHashMap();
    private boolean directed = true;

    public Graph() {
    }

    /**
     * Reads a graph from a GML graph object, creating its nodes and edges with the factory.
     */
    public Graph(GMLobject gml, GMLGraphFactory factory) throws ParseError {
	// a graph without the key is undirected, as GML has it
	Integer flag = (Integer)gml.getValue(DIRECTED_KEY, 0);
	directed = flag != null && flag.intValue() != 0;
	Map byId = new HashMap();
	for(GMLobject obj = gml.getGMLSubObject(NODE_KEY, 3, false); obj != null; obj = gml.getNextGMLSubObject()) {
	    Node node = factory.newNode(obj);
	    addNode(node);
	    Integer id = (Integer)obj.getValue(ID_KEY, 0);
	    if(id != null) {
		byId.put(id, node);
	    }
	}
	for(GMLobject obj = gml.getGMLSubObject(EDGE_KEY, 3, false); obj != null; obj = gml.getNextGMLSubObject()) {
	    Node tail = (Node)byId.get(obj.getValue(SOURCE_KEY, 0));
	    Node head = (Node)byId.get(obj.getValue(TARGET_KEY, 0));
	    if(tail == null || head == null) {
		throw new ParseError(EDGE_KEY + " " + obj.getValue(SOURCE_KEY, 0) + " " + obj.getValue(TARGET_KEY, 0));
	    }
	    insertEdge(factory.newEdge(tail, head, obj));
	}
    }

    private static Long key(int tail, int head) {
	return Long.valueOf(((long)tail << 32) + head);
    }

    /** Adds a node and returns the index it gets. */
    public int addNode(Node node) {
	nodes.add(node);
	return node.getIndex();
    }

    /** Removes a node with all its edges. */
    public void removeNode(Node node) {
	if(!hasNode(node)) {
	    return;
	}
	int index = node.getIndex();
	// the edges of the node are found by their index pairs, not by a walk over all edges
	List attached = new ArrayList();
	for(Node n = firstNode(); n != null; n = nextNode(n)) {
	    if(n.hasChild(index)) {
		attached.addAll(Arrays.asList(getEdges(n.getIndex(), index)));
	    }
	    if(n != node && node.hasChild(n.getIndex())) {
		attached.addAll(Arrays.asList(getEdges(index, n.getIndex())));
	    }
	}
	for(int i = 0; i < attached.size(); i++) {
	    removeEdge((Edge)attached.get(i));
	}
	nodes.remove(node);
	node.setIndex(-1);
	for(Node n = firstNode(); n != null; n = nextNode(n)) {
	    n.clearChild(index);
	}
    }

    public boolean hasNode(Node node) {
	return node != null && node.getIndex() >= 0 && nodes.get(node.getIndex()) == node;
    }

    public Node firstNode() {
	return nodes.first();
    }

    public Node nextNode(Node node) {
	return nodes.next(node);
    }

    public int numberOfNodes() {
	return nodes.size();
    }

    public Node getNodeFromIndex(int index) {
	return nodes.get(index);
    }

    public int getIndexFromNode(Node node) {
	return node.getIndex();
    }

    /** Adds an edge between two nodes of the graph. */
    public void insertEdge(Edge edge) {
	int tail = edge.getTail().getIndex();
	int head = edge.getHead().getIndex();
	Long k = key(tail, head);
	List list = (List)edges.get(k);
	if(list == null) {
	    list = new ArrayList();
	    edges.put(k, list);
	}
	list.add(edge);
	edge.getTail().setChild(head);
    }

    public void removeEdge(Edge edge) {
	if(edge.getTail() == null || edge.getHead() == null) {
	    return;
	}
	int tail = edge.getTail().getIndex();
	int head = edge.getHead().getIndex();
	Long k = key(tail, head);
	List list = (List)edges.get(k);
	if(list == null || !list.remove(edge)) {
	    return;
	}
	// the iterator over the edges needs every list to hold an edge
	if(list.isEmpty()) {
	    edges.remove(k);
	    edge.getTail().clearChild(head);
	}
    }

    public boolean hasEdge(Edge edge) {
	if(edge.getTail() == null || edge.getHead() == null) {
	    return false;
	}
	List list = (List)edges.get(key(edge.getTail().getIndex(), edge.getHead().getIndex()));
	return list != null && list.contains(edge);
    }

    /** Returns an iterator over all edges. */
    public Iterator getEdges() {
	return new EdgeIterator(this);
    }

    /** Returns the edges from the node with the tail index to the node with the head index. */
    public Edge[] getEdges(int tail, int head) {
	List list = (List)edges.get(key(tail, head));
	if(list == null) {
	    return new Edge[0];
	}
	return (Edge[])list.toArray(new Edge[list.size()]);
    }

    public void setDirected(boolean directed) {
	this.directed = directed;
    }

    public boolean isDirected() {
	return directed;
    }

    /** Removes the bends of all edges. */
    public void removeAllBends() {
	for(Iterator i = getEdges(); i.hasNext(); ) {
	    ((Edge)i.next()).removeAllBends();
	}
    }

    /** Renumbers the nodes so that their indices run from 0 without gaps. */
    public void pack() {
	List nodeList = new ArrayList();
	for(Node n = firstNode(); n != null; n = nextNode(n)) {
	    nodeList.add(n);
	}
	List edgeList = new ArrayList();
	for(Iterator i = getEdges(); i.hasNext(); ) {
	    edgeList.add(i.next());
	}
	fill(nodeList, edgeList);
    }

    /** Makes this graph hold the nodes and edges of the other graph, which is left unusable. */
    public void copy(Graph other) {
	List nodeList = new ArrayList();
	for(Node n = other.firstNode(); n != null; n = other.nextNode(n)) {
	    nodeList.add(n);
	}
	List edgeList = new ArrayList();
	for(Iterator i = other.getEdges(); i.hasNext(); ) {
	    edgeList.add(i.next());
	}
	directed = other.directed;
	fill(nodeList, edgeList);
    }

    private void fill(List nodeList, List edgeList) {
	nodes = new NodeTable();
	edges.clear();
	for(int i = 0; i < nodeList.size(); i++) {
	    Node node = (Node)nodeList.get(i);
	    IntSet children = node.getChildren();
	    for(int c = children.first(); c >= 0; c = children.next()) {
		node.clearChild(c);
	    }
	    nodes.add(node);
	}
	for(int i = 0; i < edgeList.size(); i++) {
	    insertEdge((Edge)edgeList.get(i));
	}
    }

    /**
     * Writes the graph into a GML graph object: one node object for each node and one edge
     * object for each edge, their attributes written by the factory.
     */
    public void setGMLvalues(GMLobject gml, GMLGraphFactory factory) {
	gml.setValue(DIRECTED_KEY, 0, directed ? 1 : 0);
	for(Node n = firstNode(); n != null; n = nextNode(n)) {
	    GMLobject obj = new GMLobject(NODE_KEY, 3);
	    gml.addObjectToEnd(obj);
	    factory.setNodeGML(obj, n);
	    obj.setValue(ID_KEY, 0, n.getIndex());
	}
	for(Iterator i = getEdges(); i.hasNext(); ) {
	    Edge edge = (Edge)i.next();
	    GMLobject obj = new GMLobject(EDGE_KEY, 3);
	    gml.addObjectToEnd(obj);
	    factory.setEdgeGML(obj, edge);
	    obj.setValue(TARGET_KEY, 0, edge.getHead().getIndex());
	    obj.setValue(SOURCE_KEY, 0, edge.getTail().getIndex());
	}
    }
}
