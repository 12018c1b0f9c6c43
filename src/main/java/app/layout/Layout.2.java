package app.layout;

import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DPoint3;
import flgl.util.Matrix44;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

/**
 * The <code>Layout</code> class holds the graph being laid out and the
 * views (components) on which the layout is being displayed.
 */

public class Layout {

	static private final int MODE_NONE = 0;
	static private final int MARGIN = 3;
	static private Line2D.Double scratchLine;
	static private Rectangle2D.Double scratchRect;
    Graph       graph;              // Connectivity data.
    double          maxX;
    double          offsetY;
    Font            font;
	private CCPU clipboardHandler;
	private static Rectangle2D.Double bendBox;
	private List views = new ArrayList();
    private MouseListener mouseHandler = new LayoutMouseAdapter (this);
    private MouseMotionListener motionHandler = new MouseDragHandler (this);
    private KeyListener keyHandler = new LabelKeyListener (this);
	private boolean dirty;
    /** Selected graph nodes */
    private Set selectedNodes = new HashSet();
    /** Selected graph edges */
    private Set selectedEdges = new HashSet();

    private static String[] labels;

    public Layout() {
        graph = new Graph();
        clipboardHandler = new CCPU (this);
        String    name = labels[20];
        int       style = Font.PLAIN, size = 12;
        font = new Font (name, style, size);
        setGlobalScale();
    }
    
    private static void setPureStroke (Graphics2D g2) {
    	g2.setRenderingHint (RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    }

    /**
     * Insets the node box by the pen width and keeps it at least 1x1, then outlines it in red 1 px
     * outside and in black 2 px outside.
     */
    private static void drawNodeHighlight (Node node, Graphics2D g2, Matrix44 matrix, double penWidth) {
    	double scalex = matrix.scalex;
    	double scaley = matrix.scaley;
		DPoint3 nodePos = node.getPosition3();
		nodePos.transform (matrix);
		double nodeWidth = node.getWidth();
		double nodeHeight = node.getHeight();
		double left = Math.round (nodePos.x - (nodeWidth * scalex) / 2);
		double top = Math.round (nodePos.y - (nodeHeight * scaley) / 2);
		double width = Math.round (nodeWidth * scalex);
		double height = Math.round (nodeHeight * scaley);
		left += penWidth;
		top += penWidth;
		width -= (2 * penWidth);
		height -= (2 * penWidth);
		if (width < 1) {width = 1;}
		if (height < 1) {height = 1;}
		g2.setColor (Color.red);
		// The scratch shapes are static and shared by every layout, so highlights must be drawn
		// from one thread at a time.
		scratchRect.setRect (left - 1, top - 1, width + 2, height + 2);
		g2.draw (scratchRect);
		g2.setColor (Color.black);
		scratchRect.setRect (left - 2, top - 2, width + 4, height + 4);
		g2.draw (scratchRect);
		// Draw highlights
		int xmark = (int) Math.min (6, (width / 3.0) + 1);	// Number of pixels in each highlight mark
		int ymark = (int) Math.min (6, (height / 3.0) + 1);	// Number of pixels in each (hor./ver.) segment of mark
		// Corner marks sit MARGIN pixels outside the box, two arms per corner.
		scratchLine.setLine (left - MARGIN, top - MARGIN, left - MARGIN + xmark, top - MARGIN);
		g2.draw (scratchLine);
		scratchLine.setLine (left - MARGIN, top - MARGIN, left - MARGIN, top - MARGIN + ymark);
		g2.draw (scratchLine);
		scratchLine.setLine (left + width + MARGIN, top - MARGIN, left + width + MARGIN - xmark, top - MARGIN);
		g2.draw (scratchLine);
		scratchLine.setLine (left + width + MARGIN, top - MARGIN, left + width + MARGIN, top - MARGIN + ymark);
		g2.draw (scratchLine);
		scratchLine.setLine (left + width + MARGIN, top + height + MARGIN, left + width + MARGIN - xmark, top + height + MARGIN);
		g2.draw (scratchLine);
		scratchLine.setLine (left + width + MARGIN, top + height + MARGIN, left + width + MARGIN, top + height + MARGIN - ymark);
		g2.draw (scratchLine);
		scratchLine.setLine (left - MARGIN, top + height + MARGIN, left - MARGIN + xmark, top + height + MARGIN);
		g2.draw (scratchLine);
		scratchLine.setLine (left - MARGIN, top + height + MARGIN, left - MARGIN, top + height + MARGIN - ymark);
		g2.draw (scratchLine);
    }

    /**
     * Marks the tail end, the head end and every bend of an edge.
     */
    private static void drawEdgeHighlight (Edge edge, Graphics2D g2, Matrix44 matrix,
    		boolean extended, int drawMode, double penWidth) {
		int numBends = edge.getNumBends();
		Node head = edge.getHead();
		Node tail = edge.getTail();
		DPoint3 first, second;

		// Without bends, each end is clipped along the line toward the other node; otherwise
		// toward the nearest bend.
		if (numBends == 0) {
			first = head.getPosition3();
			second = tail.getPosition3();
		} else {
			first = edge.getBend (0);
			second = edge.getBend (numBends - 1);
		}
		
		int lineSize = (int) matrix.scalex;
		// Keeps the fit size at least 1 when zoomed below 1.
		if (lineSize < 1) {lineSize = 1;}

		first.transform (matrix);
		first.fit (lineSize);
		second.transform (matrix);
		second.fit (lineSize);
		
		DPoint3 tip = tail.intersectWithLineTo (first, extended, matrix, g2, drawMode);	// start end is at the tail
		DPoint3 tail2 = head.intersectWithLineTo (second, extended, matrix, g2, drawMode);	// other end is at the head
		g2.setColor (Color.red);
		double d = matrix.scalex;
		if (d < 1) {d = 1;}
		// The head marker is larger than the others; at scale 1.5, size is 3 and size2 is 4.
		int size = (int) (d * 2);
		int size2 = (int) (d * 3);
		g2.fillRect ((int) tip.x - size, (int) tip.y - size, 2 * size, 2 * size);
		// A self edge has both ends on one node, so only the tail marker is drawn.
		if (head != tail) {	// draw intersection point at head unless it's a self edge
			g2.fillRect ((int) tail2.x - size2, (int) tail2.y - size2, 2 * size2, 2 * size2);
		}
		
		DPoint3 bend = new DPoint3();

		for (int ii = 0; ii < numBends; ++ii) {
			edge.getBend (bend, ii);
			bend.transform (matrix);
			g2.fillRect ((int) bend.x - size, (int) bend.y - size, 2 * size, 2 * size);
		}

		g2.setColor (Color.black);

		bendBox.setRect ((int) tip.x - size + penWidth, (int) tip.y - size + penWidth, 2 * size, 2 * size);	// start at tail
		g2.draw (bendBox);
		if (head != tail) {
			bendBox.setRect ((int) tail2.x - size2 + penWidth, (int) tail2.y - size2 + penWidth, 2 * size2, 2 * size2);	// end at head
			g2.draw (bendBox);
		}
		
		// tail2 is reused as scratch for the bends, so the head outline must be drawn before this
		// loop.
		for (int ii = 0; ii < numBends; ++ii) {
			edge.getBend (tail2, ii);
			tail2.transform (matrix);
			bendBox.setRect ((int) tail2.x - size + penWidth, (int) tail2.y - size + penWidth, 2 * size, 2 * size);
			g2.draw (bendBox);
		}
    }

    public void addNode (Node node) {
        graph.addNode (node);
    }

    public void removeNode (Node node) {
        graph.removeNode (node);
        selectedNodes.remove (node);
    }

	/**
	 * Removes the first node until none is left, so the graph is never changed while being
	 * iterated.
	 */
	public void removeAll() {
		while (true) {
			Node node = graph.firstNode();
			if (node == null) {break;}
			graph.removeNode (node);
		}
		selectedNodes.clear();
		selectedEdges.clear();
	}

	/**
	 * Replaces every edge between the new edge's tail and head with the new edge.
	 */
	public void replaceEdge (Edge newEdge) {
		boolean wasSelected = false;
		int tailIndex = graph.getIndexFromNode (newEdge.getTail());
		int headIndex = graph.getIndexFromNode (newEdge.getHead());
		Edge[] edges = graph.getEdges (tailIndex, headIndex);
		for (int ii = 0; ii < edges.length; ++ii) {
			// Selection is read before removeEdge deselects the edge.
			wasSelected |= selectedEdges.contains (edges[ii]);
			removeEdge (edges[ii]);
		}
		addEdge (newEdge);
		// Observers are notified only when a replaced edge had been selected.
		if (wasSelected) {
			// One of the replaced edges was selected
			notifySelectionObservers (false);
		}
	}

    // Add edge to defined nodes.

    public void addEdge (Edge edge) {
        graph.insertEdge (edge);
    }

	public void removeEdge (Edge edge) {
		// Deselects before the edge leaves the graph.
		setEdgeSelected (edge, false);
		graph.removeEdge (edge);
		selectedEdges.remove (edge);
	}

	/**
	 * Registers a layout view - a component that displays the layout - with this layout
	 * @param view the view to register
	 */
    public void addView (LayoutView view) {
		// Each view gets its own Viewport tied to its drawing component.
		Viewport vp = new Viewport (this);
		Component c = view.getDrawingComponent();
		vp.component = (JComponent) c;
		views.add (vp);
		dirty = true;
		// Only repaints a component that has already been laid out.
		if (c.isValid()) {c.repaint();}
		// Every view shares the same listener instances, so removeView can detach them by
		// reference.
		c.addMouseListener (mouseHandler);
		c.addMouseMotionListener (motionHandler);
		c.addKeyListener (keyHandler);
		view.setLayout (this);
	}

	public void removeView (LayoutView view) {
		Viewport vp = findViewState (view.getDrawingComponent());
		views.remove (vp);
		Component comp = view.getDrawingComponent();
		comp.removeMouseListener (mouseHandler);
		comp.removeMouseMotionListener (motionHandler);
		comp.removeKeyListener (keyHandler);
	}

    public void setShowAxes (Component view, boolean display) {
    	// A null view applies the setting to every registered view.
    	if (view != null) {
    		findViewState (view).showAxes = display;
    	} else {
    		for (int ii = 0; ii < views.size(); ++ii) {
        		((Viewport) views.get (ii)).showAxes = display;
       		}
    	}
    }
}
