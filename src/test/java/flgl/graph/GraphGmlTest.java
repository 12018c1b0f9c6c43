/*
 * Tests the GML round trip of flgl.graph: graphs and single GMLobject values are written with
 * valueString, parsed back with GMLobject.parse, and rebuilt through the Graph constructor that
 * takes a GMLGraphFactory. Every graph these tests read is built through the shared FACTORY, which
 * makes plain nodes and edges and copies GML values into them. Further tests cover refused input,
 * comment lines, entities and backslashes in GML from other programs, and the undirected default.
 * The last two check how node removal, packing and a node table past 30 slots keep indices and
 * edges.
 */
package flgl.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;

import flgl.util.DPoint3;
import org.junit.jupiter.api.Test;

/**
 * Writes graphs to GML text and reads them back.
 */
class GraphGmlTest {
	// builds plain nodes and edges, as the class diagram's factory builds its own
	private static final GMLGraphFactory FACTORY = new GMLGraphFactory() {
		public Node newNode(GMLobject gml) {
			return new Node(gml, null);
		}

		public Edge newEdge(Node tail, Node head, GMLobject gml) {
			return new Edge(tail, head, gml, null);
		}

		public void setNodeGML(GMLobject gml, Node node) {
			node.setGMLvalues(gml);
		}

		public void setEdgeGML(GMLobject gml, Edge edge) {
			edge.setGMLvalues(gml);
		}
	};

	@Test
	void graphWrittenAsGmlTextReadsBack() throws Exception {
		Graph graph = new Graph();
		Node a = new Node(null);
		a.setLabel("first \"node\"");
		Node b = new Node(null);
		b.setLabel("the \"second\"");
		Node c = new Node(null);
		graph.addNode(a);
		graph.addNode(b);
		graph.addNode(c);
		// Removing a leaves a gap before b, so the reads below find edges by the read nodes' own
		// indices rather than by fixed numbers.
		graph.removeNode(a);
		Edge edge = new Edge(b, c, null);
		edge.setLabel("uses");
		edge.addBend(new DPoint3(10, 20, 0));
		edge.addBend(new DPoint3(30, 40, 5));
		graph.insertEdge(edge);
		graph.insertEdge(new Edge(c, b, null));
		graph.setDirected(false);

		// Type 3 is the same code getGMLSubObject asks for when it reads the graph list back.
		GMLobject gml = new GMLobject("graph", 3);
		graph.setGMLvalues(gml, FACTORY);
		String text = gml.valueString(1);

		Graph read = new Graph(GMLobject.parse(text).getGMLSubObject("graph", 3, false), FACTORY);
		assertEquals(2, read.numberOfNodes());
		assertFalse(read.isDirected());
		Node b2 = read.firstNode();
		Node c2 = read.nextNode(b2);
		assertEquals("the \"second\"", b2.getLabel());
		// Node c was never given a label, and it reads back as the empty string, not null.
		assertEquals("", c2.getLabel());
		Edge[] forth = read.getEdges(b2.getIndex(), c2.getIndex());
		assertEquals(1, forth.length);
		assertEquals("uses", forth[0].getLabel());
		assertEquals(2, forth[0].getNumBends());
		DPoint3 bend = forth[0].getBend(1);
		assertEquals("30.0 40.0 5.0", bend.x + " " + bend.y + " " + bend.z);
		assertEquals(1, read.getEdges(c2.getIndex(), b2.getIndex()).length);
		// There is one edge each way, so each node must have the other as a child.
		assertTrue(b2.hasChild(c2) && c2.hasChild(b2));
		// and written directed, it reads back directed
		read.setDirected(true);
		gml = new GMLobject("graph", 3);
		read.setGMLvalues(gml, FACTORY);
		assertTrue(new Graph(GMLobject.parse(gml.valueString(1)).getGMLSubObject("graph", 3, false), FACTORY).isDirected());
	}

	@Test
	void gmlValuesKeepTheirTypeAndTheLastSetting() throws Exception {
		GMLobject gml = new GMLobject("", 3);
		gml.setValue("count", 0, 3);
		gml.setValue("count", 0, 4);
		// 1L << 40 is 1099511627776, which is past the int range, so it must keep type 6 as a
		// Long; the small value 5 must stay a Long too.
		gml.setValue("stamp", 6, 1L << 40);
		gml.setValue("small", 6, 5L);
		gml.setValue("width", 1, 2);
		gml.setValue("name", 2, "a \\ b");
		GMLobject read = GMLobject.parse(gml.valueString(1)).getGMLSubObject("", 3, false);
		assertEquals(Integer.valueOf(4), read.getValue("count", 0));
		assertEquals(Long.valueOf(1L << 40), read.getValue("stamp", 6));
		assertEquals(Long.valueOf(5), read.getValue("small", 6));
		assertEquals(Double.valueOf(2.0), read.getValue("width", 1));
		// a whole number, as another program may write it, reads as a decimal too
		assertEquals(Double.valueOf(4.0), read.getValue("count", 1));
		assertEquals("a \\ b", read.getValue("name", 2));
		// Asking for an integer key as a string, type 2, gives null instead of converting it.
		assertNull(read.getValue("count", 2));
		assertFalse(gml.valueString(1).indexOf("count 3") >= 0);
	}

	@Test
	void brokenGmlIsRefused() throws Exception {
		assertThrows(ParseError.class, () -> GMLobject.parse("graph [ node [ id 0 ]"));
		assertThrows(ParseError.class, () -> GMLobject.parse("label \"open"));
		assertThrows(ParseError.class, () -> GMLobject.parse("x ]"));
		// This text parses because it is well formed; the missing node 7 is only refused when the
		// Graph is built from it.
		GMLobject edgeToNowhere = GMLobject.parse("node [ id 0 ] edge [ source 0 target 7 ]");
		assertThrows(ParseError.class, () -> new Graph(edgeToNowhere, FACTORY));
	}

	@Test
	void gmlWrittenByAnotherProgramKeepsItsBackslashesAndEntities() throws Exception {
		// as igraph writes it: GML has no escapes, a backslash is text, a quote and an ampersand entities
		String text = "Creator \"igraph\"\nVersion 1\ngraph\n[\n  directed 1\n"
				+ "  node\n  [\n    id 0\n    label \"C:\\dir\\\"\n  ]\n"
				+ "  node\n  [\n    id 1\n    label \"a&quot;b &amp; c\"\n  ]\n"
				+ "  edge\n  [\n    source 0\n    target 1\n  ]\n]\n";
		GMLobject gml = GMLobject.parse(text).getGMLSubObject("graph", 3, false);
		Graph read = new Graph(gml, FACTORY);
		assertEquals(2, read.numberOfNodes());
		assertEquals(1, read.getEdges(0, 1).length);
		// The label ends in a backslash right before its closing quote, and that backslash must
		// not escape the quote.
		assertEquals("C:\\dir\\", gml.getGMLSubObject("node", 3, false).getValue("label", 2));
		assertEquals("a\"b & c", gml.getNextGMLSubObject().getValue("label", 2));
		// and they are written so that it reads them back
		GMLobject written = new GMLobject("", 3);
		written.setValue("label", 2, "a\"b & c\\");
		// On writing, the quote becomes &quot; and the ampersand &amp;, while the trailing
		// backslash stays as plain text.
		assertTrue(written.valueString(1).contains("label \"a&quot;b &amp; c\\\"\n"));
	}

	@Test
	void gmlCommentLinesAreSkipped() throws Exception {
		// a '#' at a line's start comments the line out (a commented-out edge too); in a string it is text
		String text = "# written by hand\ngraph [\n# \"a quote [ and a bracket\n  node [ id 0 label \"#1\n# one\" ]\r\n"
				+ "#edge [ source 0 target 1 ]\r\n  node [ id 1 ]\n  edge [ source 0 target 1 ]\n]\n# end";
		GMLobject gml = GMLobject.parse(text).getGMLSubObject("graph", 3, false);
		Graph read = new Graph(gml, FACTORY);
		assertEquals(2, read.numberOfNodes());
		assertEquals(1, read.getEdges(0, 1).length);
		// The second line of the label starts with '#' but sits inside a string, so it is kept;
		// the "#edge" line ends in \r\n and is still skipped, leaving one edge.
		assertEquals("#1\n# one", gml.getGMLSubObject("node", 3, false).getValue("label", 2));
	}

	@Test
	void gmlWithoutTheDirectedKeyIsUndirectedAndSavedSo() throws Exception {
		// as igraph and gml2gv read it
		GMLobject gml = GMLobject.parse("graph [ node [ id 0 ] node [ id 1 ] edge [ source 1 target 0 ] ]");
		Graph read = new Graph(gml.getGMLSubObject("graph", 3, false), FACTORY);
		assertFalse(read.isDirected());
		GMLobject saved = new GMLobject("graph", 3);
		read.setGMLvalues(saved, FACTORY);
		// The missing key is written explicitly as directed 0, not left out.
		assertTrue(saved.valueString(1).contains("directed 0\n"));
	}

	@Test
	void removingANodeTakesItsEdgesAndPackingRenumbersTheRest() {
		Graph graph = new Graph();
		Node a = new Node(null);
		Node b = new Node(null);
		Node c = new Node(null);
		graph.addNode(a);
		graph.addNode(b);
		graph.addNode(c);
		graph.insertEdge(new Edge(a, b, null));
		graph.insertEdge(new Edge(b, c, null));
		// The edge from a goes with it, while b and c keep their indices 1 and 2 until pack.
		graph.removeNode(a);
		assertFalse(graph.hasNode(a));
		assertEquals(2, graph.numberOfNodes());
		assertEquals(1, graph.getEdges(1, 2).length);
		Iterator i = graph.getEdges();
		i.next();
		assertFalse(i.hasNext());
		// Packing renumbers b and c to 0 and 1, so index 2 no longer names a child of b.
		graph.pack();
		assertEquals(0, b.getIndex());
		assertEquals(1, c.getIndex());
		assertEquals(1, graph.getEdges(0, 1).length);
		assertTrue(b.hasChild(c) && !b.hasChild(2));
	}

	@Test
	void aLargerGraphKeepsItsNodesAndTellsEdgesApartByTail() {
		Graph graph = new Graph();
		Node[] nodes = new Node[40];
		for(int i = 0; i < nodes.length; i++) {
			nodes[i] = new Node(null);
			graph.addNode(nodes[i]);
		}
		// the node table grows past its first 30 slots
		assertTrue(graph.hasNode(nodes[0]) && graph.hasNode(nodes[39]));
		Edge parallel = new Edge(nodes[1], nodes[2], null);
		graph.insertEdge(parallel);
		graph.insertEdge(new Edge(nodes[1], nodes[2], null));
		graph.insertEdge(new Edge(nodes[35], nodes[2], null));
		// Parallel edges are counted separately, and the edge from node 35 stays apart from those
		// from node 1 even though all three share node 2 as head.
		assertEquals(2, graph.getEdges(1, 2).length);
		assertEquals(1, graph.getEdges(35, 2).length);
		// removing one of two parallel edges keeps the other
		graph.removeEdge(parallel);
		assertEquals(1, graph.getEdges(1, 2).length);
		assertTrue(nodes[1].hasChild(nodes[2]));
	}
}
