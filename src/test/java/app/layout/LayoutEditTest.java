package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Builds and edits a graph with the mouse and keys on a layout canvas, as a user does.
 */
class LayoutEditTest {
	private static final int B1 = InputEvent.BUTTON1_MASK;
	private JFrame frame;
	private Layout layout;
	private LayoutCanvas canvas;

	@BeforeEach
	void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			layout = new Layout();
			canvas = new LayoutCanvas(400, 300);
			frame.getContentPane().add(canvas);
			layout.addView(canvas);
			frame.pack();
			frame.setVisible(true);
		});
		SwingUtilities.invokeAndWait(() -> canvas.paintImmediately(0, 0, canvas.getWidth(), canvas.getHeight()));
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	private void mouse(int id, int x, int y, int modifiers) {
		canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	private void click(int x, int y, int modifiers) {
		mouse(MouseEvent.MOUSE_PRESSED, x, y, modifiers);
		mouse(MouseEvent.MOUSE_RELEASED, x, y, modifiers);
	}

	private void drag(int x1, int y1, int x2, int y2) {
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1, B1);
		mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, B1);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2, B1);
	}

	/** A node created by a click at the point, given the size, with the button set back to selecting. */
	private Node nodeAt(int x, int y, int width, int height) {
		layout.setButtonAction(0, 0, Layout.ACTION_CREATE_NODE);
		click(x, y, B1);
		Node node = layout.getGraph().firstNode();
		node.setBoundingBox(width, height);
		layout.setButtonAction(0, 0, Layout.ACTION_SELECT_ANY);
		return node;
	}

	private void key(int code, char c) {
		canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, c));
	}

	private static Edge onlyEdge(Graph graph) {
		Iterator i = graph.getEdges();
		Edge edge = (Edge)i.next();
		assertFalse(i.hasNext());
		return edge;
	}

	@Test
	void buildAndEditGraphWithMouseAndKeys() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Graph graph = layout.getGraph();
			// add two nodes
			layout.setButtonAction(0, 0, Layout.ACTION_CREATE_NODE);
			click(100, 100, B1);
			click(250, 150, B1);
			assertEquals(2, graph.numberOfNodes());
			Node first = graph.firstNode();
			Node second = graph.nextNode(first);
			// 150 pixels right and 50 down is 150 right and 50 down in the graph, whose y grows upwards
			assertEquals(150.0, second.getX() - first.getX(), 1e-9);
			assertEquals(-50.0, second.getY() - first.getY(), 1e-9);
			first.setBoundingBox(40, 20);
			second.setBoundingBox(40, 20);

			// an edge from the first to the second node with a bend on the way
			layout.setButtonAction(0, 0, Layout.ACTION_CREATE_EDGE);
			layout.setButtonAction(0, 1, Layout.ACTION_CREATE_BEND);
			click(100, 100, B1);
			click(180, 60, B1 | InputEvent.SHIFT_MASK);
			click(250, 150, B1);
			Edge edge = onlyEdge(graph);
			assertTrue(edge.getTail() == first && edge.getHead() == second);
			assertEquals(1, edge.getNumBends());

			// a box around everything selects both nodes and the edge
			layout.setButtonAction(0, 0, Layout.ACTION_SELECT_ANY);
			drag(10, 10, 300, 200);
			assertTrue(layout.isSelected(first) && layout.isSelected(second) && layout.isSelected(edge));
			// a box around the first node alone selects it, but not its edge to the node outside
			drag(60, 60, 150, 140);
			assertTrue(layout.isSelected(first) && !layout.isSelected(second) && !layout.isSelected(edge));

			// a click just beside a node's box clears the selection; then click the second node off
			// its centre and drag it
			click(275, 150, B1);
			assertEquals(0, layout.getSelectedNodes().length);
			click(268, 158, B1);
			assertEquals(1, layout.getSelectedNodes().length);
			assertTrue(layout.getSelectedNode() == second);
			double x = second.getX();
			double y = second.getY();
			mouse(MouseEvent.MOUSE_PRESSED, 250, 150, B1);
			for (int i = 1; i <= 4; i++)
				mouse(MouseEvent.MOUSE_DRAGGED, 250 + 10 * i, 150 + 5 * i, B1);
			mouse(MouseEvent.MOUSE_RELEASED, 290, 170, B1);
			assertEquals(x + 40, second.getX(), 1e-9);
			assertEquals(y - 20, second.getY(), 1e-9);

			// type a label, then take its last character back
			key(KeyEvent.VK_O, 'o');
			key(KeyEvent.VK_K, 'k');
			key(KeyEvent.VK_BACK_SPACE, KeyEvent.CHAR_UNDEFINED);
			assertEquals("o", second.getLabel());
			// past the empty label a backspace changes nothing
			key(KeyEvent.VK_BACK_SPACE, KeyEvent.CHAR_UNDEFINED);
			key(KeyEvent.VK_BACK_SPACE, KeyEvent.CHAR_UNDEFINED);
			assertEquals("", second.getLabel());

			// hide the selected node and show it again
			layout.hideNodes(true);
			assertTrue(second.isHidden() && !edge.isVisible());
			layout.showAllNodes();
			assertTrue(edge.isVisible());
			// a click on the edge's first segment (from the plain node's corner to the bend) selects the
			// edge alone
			click(130, 75, B1);
			assertTrue(layout.getSelectedEdge() == edge && layout.getSelectedNodes().length == 0);

			// delete the node, which takes its edge along
			layout.setSelectedNode(second);
			second.disallowActions(Node.EDIT_LABEL);
			key(KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
			assertEquals(1, graph.numberOfNodes());
			assertFalse(graph.hasNode(second));
			assertFalse(graph.getEdges().hasNext());
		});
	}

	@Test
	void aNodeDraggedPastTheEdgeStaysUnderThePointerWhileTheViewScrolls() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node node = nodeAt(200, 150, 40, 20);
			click(200, 150, B1);
			// pressed on its centre and dragged 30 pixels past the right edge, which scrolls the view
			// to the right; then back inside (the first move there ends the scrolling) and released
			mouse(MouseEvent.MOUSE_PRESSED, 200, 150, B1);
			mouse(MouseEvent.MOUSE_DRAGGED, 430, 150, B1);
			mouse(MouseEvent.MOUSE_DRAGGED, 390, 150, B1);
			mouse(MouseEvent.MOUSE_DRAGGED, 390, 150, B1);
			mouse(MouseEvent.MOUSE_RELEASED, 390, 150, B1);
			// within the pixel that the drag's whole-pixel steps round off
			assertEquals(390.0, layout.getFractionalPosition(node.getX(), node.getY(), canvas).x * canvas.getWidth(), 1.0,
					"the node's centre on screen");
		});
	}

	/** A box over a node the view hides selected it, and it became the object shown as selected. */
	@Test
	void aBoxSelectsOnlyWhatTheViewShows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			layout.setButtonAction(0, 0, Layout.ACTION_CREATE_NODE);
			click(100, 100, B1);
			click(150, 100, B1);
			Node shown = layout.getGraph().firstNode();
			Node hidden = layout.getGraph().nextNode(shown);
			Edge edge = new Edge(shown, hidden, null);
			layout.addEdge(edge);
			hidden.setTemporarilyHidden(true);
			layout.setButtonAction(0, 0, Layout.ACTION_SELECT_ANY);
			drag(50, 50, 200, 150);
			assertTrue(layout.isSelected(shown));
			assertFalse(layout.isSelected(hidden) || layout.isSelected(edge), "hidden node or its edge selected");
			assertTrue(layout.getSelectedObject() == shown);
		});
	}

	/** An undirected graph keeps each edge once, from whichever end it was added at. */
	@Test
	void aBoxSelectsAnEdgeOfAnUndirectedGraphAddedFromItsLaterNode() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			layout.setButtonAction(0, 0, Layout.ACTION_CREATE_NODE);
			click(100, 100, B1);
			click(150, 100, B1);
			Node first = layout.getGraph().firstNode();
			Edge edge = new Edge(layout.getGraph().nextNode(first), first, null);
			layout.addEdge(edge);
			layout.setDirected(false);
			layout.setButtonAction(0, 0, Layout.ACTION_SELECT_ANY);
			drag(50, 50, 200, 150);
			assertTrue(layout.isSelected(edge));
		});
	}

	@Test
	void deleteOnANodeWithAnEmptyLabelLeavesTheLabelEmpty() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node node = new Node(null);
			layout.addNode(node);
			layout.setSelectedNode(node);
			// the Delete key's press carries the DEL character
			key(KeyEvent.VK_DELETE, '\u007f');
			assertEquals(0, node.getLabel().length(), "characters in the label");
		});
	}

	@Test
	void resizingOneOfTwoSelectedNodesScalesFromThePressedNode() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			layout.setButtonAction(0, 0, Layout.ACTION_CREATE_NODE);
			click(100, 100, B1);
			click(300, 100, B1);
			Node first = layout.getGraph().firstNode();
			Node second = layout.getGraph().nextNode(first);
			first.setBoundingBox(40, 20);
			second.setBoundingBox(40, 20);
			layout.setSelectedNodes(new Node[] { first, second });
			// the node the selection walks first, so the other one comes after it
			Node pressed = layout.getSelectedNodes()[0];
			int x = pressed == first ? 100 : 300;
			layout.setButtonAction(0, 0, Layout.ACTION_SELECT_ANY);
			// drag the right border, 21 pixels from the centre, to 41 pixels from it
			drag(x + 21, 100, x + 41, 100);
			assertEquals(82.0, pressed.getWidth(), 1.0, "width of the resized node");
		});
	}

	/** A node of no size has no border to resize: the press on it hit its border, and the drag divided by its zero half width. */
	@Test
	void aNodeOfNoSizeDraggedMovesAndKeepsItsSize() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node node = nodeAt(200, 150, 0, 0);
			double x = node.getX();
			layout.setSelectedNode(node);
			drag(200, 150, 230, 150);
			assertEquals(0.0, node.getWidth(), 1e-9, "width");
			assertEquals(x + 30, node.getX(), 1e-9, "x");
		});
	}

	/** A press off the centre of a node not yet selected, then a drag: the node's centre jumped to the pointer. */
	@Test
	void aNodeDraggedByAPointOffItsCentreKeepsThatPointUnderThePointer() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node node = nodeAt(200, 150, 40, 20);
			double x = node.getX();
			double y = node.getY();
			drag(215, 155, 245, 155);
			assertEquals(x + 30, node.getX(), 1e-9, "x");
			assertEquals(y, node.getY(), 1e-9, "y");
		});
	}

	@Test
	void aRemovedNodeIsNoLongerTheSelectedOne() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node node = new Node(null);
			layout.addNode(node);
			layout.setSelectedNode(node);
			layout.removeNode(node);
			assertTrue(layout.getSelectedNode() == null && layout.getSelectedObject() == null);
		});
	}

	@Test
	void deleteAfterHidingTheSelectionKeepsTheEdgeHiddenWithIt() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = new Node(null);
			Node b = new Node(null);
			layout.addNode(a);
			layout.addNode(b);
			Edge edge = new Edge(a, b, null);
			layout.addEdge(edge);
			layout.setSelectedNodes(new Node[] { a, b });
			layout.setSelectedEdge(edge);
			layout.hideNodes(true);
			key(KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
			assertTrue(layout.getGraph().hasEdge(edge));
		});
	}

	@Test
	void deletingSeveralSelectedEdgesRemovesThemAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = new Node(null);
			Node b = new Node(null);
			layout.addNode(a);
			layout.addNode(b);
			layout.addEdge(new Edge(a, b, null));
			layout.addEdge(new Edge(b, a, null));
			layout.addEdge(new Edge(a, a, null));
			layout.selectAllEdges();
			layout.deleteSelected();
			assertFalse(layout.getGraph().getEdges().hasNext());
			assertEquals(0, layout.getSelectedEdges().length);
			assertEquals(2, layout.getGraph().numberOfNodes());
		});
	}

	/** The nodes of a diagram of a large library go at once: each removal walked every edge of the graph. */
	@Test
	void deletingTheNodesOfALargeDenseGraphIsQuick() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node[] nodes = new Node[2000];
			for (int i = 0; i < nodes.length; i++) {
				nodes[i] = new Node(null);
				layout.addNode(nodes[i]);
			}
			// many uses for each class, as a library's diagram has, with loops among them
			for (int i = 0; i < 80000; i++)
				layout.addEdge(new Edge(nodes[i % 2000], nodes[(i * 7 + i / 2000) % 2000], null));
			layout.selectAllNodes();
			long start = System.nanoTime();
			layout.deleteSelected();
			assertTrue(System.nanoTime() - start < 1_000_000_000L, (System.nanoTime() - start) / 1000000 + " ms");
			assertEquals(0, layout.getGraph().numberOfNodes());
			assertFalse(layout.getGraph().getEdges().hasNext());
		});
	}

	@Test
	void replacingAnEdgeRemovesTheOthersBetweenTheSameNodes() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = new Node(null);
			Node b = new Node(null);
			layout.addNode(a);
			layout.addNode(b);
			layout.addEdge(new Edge(a, b, null));
			layout.addEdge(new Edge(a, b, null));
			Edge back = new Edge(b, a, null);
			layout.addEdge(back);
			Edge replacement = new Edge(a, b, null);
			layout.replaceEdge(replacement);
			Edge[] between = layout.getGraph().getEdges(a.getIndex(), b.getIndex());
			assertEquals(1, between.length);
			assertTrue(between[0] == replacement);
			assertTrue(layout.getGraph().hasEdge(back));
		});
	}
}
