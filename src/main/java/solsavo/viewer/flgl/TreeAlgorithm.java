package solsavo.viewer.flgl;

import flgl.algorithm.GraphAlgorithm;
import flgl.algorithm.GraphUpdate;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lays out a graph as a tree: the heads of a node's edges are its children. With side 'd' the
 * levels go down the page, with side 'r' to the right. In mode 0 all visible nodes are laid out;
 * in mode 1 only the selected ones, if any node is selected. The first root keeps its position.
 */
public class TreeAlgorithm implements GraphAlgorithm {
    private final char side;
    private int mode;

    // working data of one run
    private Map children;
    private Map breadthOffset;
    private boolean down;
    private double siblingSpacing;

    public TreeAlgorithm(char side) {
	this.side = side;
    }

    public void setMode(int mode) {
	this.mode = mode;
    }

    public String compute(Graph g, GraphUpdate update) {
	down = side != 'r';
	siblingSpacing = down ? update.getHSpacing() : update.getVSpacing();
	double levelSpacing = down ? update.getVSpacing() : update.getHSpacing();

	// the nodes to lay out
	boolean selectedOnly = false;
	if(mode == 1) {
	    for(Node n = g.firstNode(); n != null; n = g.nextNode(n)) {
		if(n.isVisible() && update.isSelected(n)) {
		    selectedOnly = true;
		    break;
		}
	    }
	}
	List nodes = new ArrayList();
	for(Node n = g.firstNode(); n != null; n = g.nextNode(n)) {
	    if(n.isVisible() && (!selectedOnly || update.isSelected(n))) {
		nodes.add(n);
	    }
	}
	if(nodes.isEmpty()) {
	    return null;
	}

	// children lists and the nodes some edge leads to
	children = new HashMap();
	Map hasParent = new HashMap();
	for(int i = 0; i < nodes.size(); i++) {
	    children.put(nodes.get(i), new ArrayList());
	}
	List laidOutEdges = new ArrayList();
	// edges with an end on a node that moves, hidden ones too, lose their bends
	List movedEdges = new ArrayList();
	for(Iterator i = g.getEdges(); i.hasNext(); ) {
	    Edge e = (Edge)i.next();
	    if(children.containsKey(e.getTail()) || children.containsKey(e.getHead())) {
		movedEdges.add(e);
	    }
	    if(!e.isVisible() || !children.containsKey(e.getTail()) || !children.containsKey(e.getHead())) {
		continue;
	    }
	    laidOutEdges.add(e);
	    // a loop leaves its node a root
	    if(e.getTail() != e.getHead()) {
		hasParent.put(e.getHead(), Boolean.TRUE);
	    }
	}

	// spanning forest: each node goes to the first tree that reaches it
	Map placed = new HashMap();
	List roots = new ArrayList();
	for(int pass = 0; pass < 2; pass++) {
	    for(int i = 0; i < nodes.size(); i++) {
		Node n = (Node)nodes.get(i);
		// roots first, then nodes left over on cycles
		if(placed.containsKey(n) || (pass == 0 && hasParent.containsKey(n))) {
		    continue;
		}
		roots.add(n);
		placed.put(n, Integer.valueOf(0));
		List queue = new ArrayList();
		queue.add(n);
		for(int q = 0; q < queue.size(); q++) {
		    Node parent = (Node)queue.get(q);
		    int level = ((Integer)placed.get(parent)).intValue();
		    for(int k = 0; k < laidOutEdges.size(); k++) {
			Edge e = (Edge)laidOutEdges.get(k);
			if(e.getTail() == parent && !placed.containsKey(e.getHead())) {
			    placed.put(e.getHead(), Integer.valueOf(level + 1));
			    ((List)children.get(parent)).add(e.getHead());
			    queue.add(e.getHead());
			}
		    }
		}
	    }
	}

	// extent of each level across the levels, and their positions along them
	List levelExtent = new ArrayList();
	for(int i = 0; i < nodes.size(); i++) {
	    Node n = (Node)nodes.get(i);
	    int level = ((Integer)placed.get(n)).intValue();
	    while(levelExtent.size() <= level) {
		levelExtent.add(Double.valueOf(0.0));
	    }
	    double extent = down ? n.getHeight() : n.getWidth();
	    if(extent > ((Double)levelExtent.get(level)).doubleValue()) {
		levelExtent.set(level, Double.valueOf(extent));
	    }
	}
	double[] levelPosition = new double[levelExtent.size()];
	for(int level = 1; level < levelPosition.length; level++) {
	    levelPosition[level] = levelPosition[level - 1]
		+ (((Double)levelExtent.get(level - 1)).doubleValue() + ((Double)levelExtent.get(level)).doubleValue()) / 2.0
		+ levelSpacing;
	}

	// positions across the levels: leaves side by side, parents centred over their children
	breadthOffset = new HashMap();
	double next = 0.0;
	for(int i = 0; i < roots.size(); i++) {
	    next = placeSubtree((Node)roots.get(i), next) + siblingSpacing;
	}

	Node first = (Node)roots.get(0);
	double oldX = first.getX();
	double oldY = first.getY();
	for(int i = 0; i < nodes.size(); i++) {
	    Node n = (Node)nodes.get(i);
	    double across = ((Double)breadthOffset.get(n)).doubleValue();
	    double along = levelPosition[((Integer)placed.get(n)).intValue()];
	    // y grows upwards, so levels going down get smaller y
	    if(down) {
		n.setPosition(across, -along);
	    }
	    else {
		n.setPosition(along, -across);
	    }
	}
	double dx = oldX - first.getX();
	double dy = oldY - first.getY();
	for(int i = 0; i < nodes.size(); i++) {
	    ((Node)nodes.get(i)).move(dx, dy);
	}
	for(int i = 0; i < movedEdges.size(); i++) {
	    ((Edge)movedEdges.get(i)).removeAllBends();
	}

	children = null;
	breadthOffset = null;
	return null;
    }

    /**
     * Places the subtree of the node starting at the given position across the levels and
     * returns where it ends.
     */
    private double placeSubtree(Node node, double start) {
	double size = down ? node.getWidth() : node.getHeight();
	List kids = (List)children.get(node);
	if(kids.isEmpty()) {
	    breadthOffset.put(node, Double.valueOf(start + size / 2.0));
	    return start + size;
	}
	double next = start;
	double end = start;
	for(int i = 0; i < kids.size(); i++) {
	    end = placeSubtree((Node)kids.get(i), next);
	    next = end + siblingSpacing;
	}
	double firstCentre = ((Double)breadthOffset.get(kids.get(0))).doubleValue();
	double lastCentre = ((Double)breadthOffset.get(kids.get(kids.size() - 1))).doubleValue();
	double centre = (firstCentre + lastCentre) / 2.0;
	// a parent wider than its children pushes them to the right
	if(centre - size / 2.0 < start) {
	    double shift = start - (centre - size / 2.0);
	    shiftSubtree(node, shift);
	    centre += shift;
	    end += shift;
	}
	breadthOffset.put(node, Double.valueOf(centre));
	return Math.max(end, centre + size / 2.0);
    }

    private void shiftSubtree(Node node, double shift) {
	List kids = (List)children.get(node);
	for(int i = 0; i < kids.size(); i++) {
	    Node kid = (Node)kids.get(i);
	    breadthOffset.put(kid, Double.valueOf(((Double)breadthOffset.get(kid)).doubleValue() + shift));
	    shiftSubtree(kid, shift);
	}
    }
}
