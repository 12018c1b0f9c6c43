package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.spring.Spring;
import flgl.util.DPoint3;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solsavo.viewer.flgl.TreeAlgorithm;

/**
 * Lays out graphs shown in a layout with the spring and the tree algorithms.
 */
class LayoutAlgorithmTest {
	private JFrame frame;
	private Layout layout;

	@BeforeEach
	void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			layout = new Layout();
			LayoutCanvas canvas = new LayoutCanvas(400, 300);
			frame.getContentPane().add(canvas);
			layout.addView(canvas);
			frame.pack();
			frame.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	private Node node(double x, double y) {
		Node node = new Node(null);
		node.setBoundingBox(40, 20);
		node.setPosition(x, y);
		layout.addNode(node);
		return node;
	}

	private Edge edge(Node tail, Node head) {
		Edge edge = new Edge(tail, head, null);
		layout.addEdge(edge);
		return edge;
	}

	private static double distance(Node a, Node b) {
		return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
	}

	@Test
	void springSpreadsConnectedNodesToTheSpacing() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = node(0, 0);
			Node b = node(150, 40);
			// c starts next to a: only their shortest path through b keeps them apart
			Node c = node(10, 10);
			Edge ab = edge(a, b);
			edge(b, c);
			ab.addBend(new DPoint3(50, 50, 0));
			layout.setHSpacing(20);
			assertNull(layout.applyAlgorithm(new Spring()));
			// an edge's length is the spacing plus half the diagonal of each node box
			double ideal = 20 + Math.hypot(40, 20);
			assertEquals(ideal, distance(a, b), ideal * 0.01);
			assertEquals(ideal, distance(b, c), ideal * 0.01);
			assertEquals(2 * ideal, distance(a, c), ideal * 0.02);
			assertEquals(0, ab.getNumBends());
		});
	}

	@Test
	void springOfTheSelectionLeavesOtherNodesInPlace() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = node(0, 0);
			Node b = node(10, 10);
			Node other = node(-400, 50);
			b.setBoundingBox(100, 20);
			edge(a, b);
			edge(other, a);
			layout.setSelectedNodes(new Node[] { a, b });
			layout.setHSpacing(20);
			assertNull(layout.applyAlgorithm(new Spring()));
			assertEquals(-400, other.getX(), 1e-9);
			assertEquals(50, other.getY(), 1e-9);
			double ideal = 20 + (Math.hypot(40, 20) + Math.hypot(100, 20)) / 2;
			assertEquals(ideal, distance(a, b), ideal * 0.01);
		});
	}

	@Test
	void springOfTheSelectionKeepsTheBendsOfEdgesBetweenOtherNodes() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = node(0, 0);
			Node b = node(10, 10);
			Edge other = edge(node(-400, 50), node(-400, -50));
			other.addBend(new DPoint3(-300, 0, 0));
			edge(a, b);
			layout.setSelectedNodes(new Node[] { a, b });
			assertNull(layout.applyAlgorithm(new Spring()));
			assertEquals(1, other.getNumBends(), "bends of an edge the layout leaves in place");
		});
	}

	@Test
	void springIgnoresASelectedNodeTheViewHides() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = node(0, 0);
			Node b = node(10, 10);
			Node hidden = node(-400, 50);
			edge(a, b);
			layout.setSelectedNode(hidden);
			// a view filter hides the selected node: the layout is of all shown nodes
			hidden.setTemporarilyHidden(true);
			layout.setHSpacing(20);
			assertNull(layout.applyAlgorithm(new Spring()));
			double ideal = 20 + Math.hypot(40, 20);
			assertEquals(ideal, distance(a, b), ideal * 0.01, "distance of the shown nodes");
			assertEquals(-400, hidden.getX(), 1e-9);
		});
	}

	@Test
	void treeLaysOutLevelsDownOrRightKeepingTheRoot() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node root = node(100, 200);
			Node left = node(0, 0);
			Node right = node(7, 3);
			Node leaf = node(-5, 9);
			edge(root, left);
			edge(root, right);
			edge(right, leaf);
			layout.setHSpacing(30);
			layout.setVSpacing(30);
			TreeAlgorithm down = new TreeAlgorithm('d');
			down.setMode(0);
			assertNull(layout.applyAlgorithm(down));
			assertEquals(100, root.getX(), 1e-9);
			assertEquals(200, root.getY(), 1e-9);
			// levels 20 high with 30 between them; y grows upwards
			assertEquals(150, left.getY(), 1e-9);
			assertEquals(150, right.getY(), 1e-9);
			assertEquals(100, leaf.getY(), 1e-9);
			// siblings 40 wide with 30 between them, centred under the root
			assertEquals(70, right.getX() - left.getX(), 1e-9);
			assertEquals(root.getX(), (left.getX() + right.getX()) / 2, 1e-9);
			assertEquals(right.getX(), leaf.getX(), 1e-9);

			TreeAlgorithm across = new TreeAlgorithm('r');
			assertNull(layout.applyAlgorithm(across));
			assertEquals(200, root.getY(), 1e-9);
			// levels 40 wide with 30 between them
			assertEquals(170, left.getX(), 1e-9);
			assertEquals(240, leaf.getX(), 1e-9);
			assertEquals(50, left.getY() - right.getY(), 1e-9);
		});
	}

	@Test
	void treeMakesRoomForAWideNodeAndSetsTreesSideBySide() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// the leaf comes before its parent in the graph
			Node leaf = node(0, 0);
			Node root = node(50, 50);
			Node left = node(10, 10);
			Node wide = node(20, 20);
			Node lone = node(30, 30);
			wide.setBoundingBox(200, 20);
			Edge bent = edge(root, left);
			bent.addBend(new DPoint3(5, 5, 0));
			edge(root, wide);
			edge(wide, leaf);
			layout.setHSpacing(30);
			layout.setVSpacing(10);
			assertNull(layout.applyAlgorithm(new TreeAlgorithm('d')));
			// the wide node keeps 30 from its sibling, levels 20 high keep 10 apart
			assertEquals(20 + 30 + 100, wide.getX() - left.getX(), 1e-9);
			assertEquals(wide.getX(), leaf.getX(), 1e-9);
			assertEquals(60, root.getY() - leaf.getY(), 1e-9);
			// a second tree starts 30 right of the first
			assertEquals(100 + 30 + 20, lone.getX() - wide.getX(), 1e-9);
			assertEquals(root.getY(), lone.getY(), 1e-9);
			assertEquals(0, bent.getNumBends());
		});
	}

	@Test
	void treeOfTheSelectionLeavesOtherNodesInPlace() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node root = node(0, 0);
			Node child = node(300, 300);
			Node other = node(-400, 50);
			edge(root, child);
			edge(other, root);
			layout.setSelectedNodes(new Node[] { root, child });
			layout.setVSpacing(30);
			TreeAlgorithm tree = new TreeAlgorithm('d');
			tree.setMode(1);
			assertNull(layout.applyAlgorithm(tree));
			assertEquals(-400, other.getX(), 1e-9);
			assertEquals(50, other.getY(), 1e-9);
			assertEquals(0, root.getX(), 1e-9);
			assertEquals(0, child.getX(), 1e-9);
			assertEquals(-50, child.getY(), 1e-9);
		});
	}

	@Test
	void treeOfACycleStillPlacesEveryNode() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node a = node(0, 0);
			Node b = node(10, 10);
			Node c = node(20, 20);
			edge(a, b);
			edge(b, c);
			edge(c, a);
			assertNull(layout.applyAlgorithm(new TreeAlgorithm('d')));
			assertEquals(a.getX(), b.getX(), 1e-9);
			assertEquals(b.getX(), c.getX(), 1e-9);
			assertTrue(a.getY() > b.getY() && b.getY() > c.getY());
		});
	}

	@Test
	void treeTakesTheBendsOfALoopOnAMovedNode() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node root = node(0, 0);
			Node child = node(300, 300);
			edge(root, child);
			// a loop drawn above the child, as the canvas gives a new loop two bends
			Edge loop = edge(child, child);
			loop.addBend(new DPoint3(290, 320, 0));
			loop.addBend(new DPoint3(310, 320, 0));
			assertNull(layout.applyAlgorithm(new TreeAlgorithm('d')));
			assertEquals(0, child.getX(), 1e-9);
			// the child moved, so bends left at its old place would draw the loop far from it
			assertEquals(0, loop.getNumBends(), "bends of the loop");
		});
	}

	@Test
	void treeTakesTheBendsOfAHiddenEdgeBetweenMovedNodes() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Node root = node(0, 0);
			Node left = node(300, 300);
			Node right = node(-300, 300);
			edge(root, left);
			edge(root, right);
			// a use line, which the class diagram hides while it lays out the inheritance tree
			Edge use = edge(left, right);
			use.addBend(new DPoint3(0, 400, 0));
			use.setTemporarilyHidden(true);
			assertNull(layout.applyAlgorithm(new TreeAlgorithm('d')));
			assertTrue(left.getY() < 0 && right.getY() < 0, "the children moved below the root");
			// shown again, the line would run through its bend at the children's old place
			assertEquals(0, use.getNumBends(), "bends of the hidden edge");
		});
	}
}
