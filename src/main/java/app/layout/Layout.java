/*
 * Keeps a graph with one Viewport per registered view component and does the painting, mouse
 * editing, selection and printing for all of them. addView wraps a view's drawing component in a
 * Viewport and attaches the shared mouse, motion and key listeners, which are built with this
 * layout. paintPanel renders unselected items into each viewport's buffer image and selected items
 * over it, so drags can restore the buffer and redraw only the selection. Selection lives in
 * selectedNodes and selectedEdges, with selectedNode, selectedEdge and anchorItem holding the
 * latest item. doPrint keeps printData set during printing, as printPage reads it.
 */
package app.layout;

import flgl.algorithm.GraphAlgorithm;
import flgl.algorithm.GraphUpdate;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.gui_util.OutlineColor;
import flgl.util.DDimension3;
import flgl.util.DDimension;
import flgl.util.DPoint3;
import flgl.util.DPoint;
import flgl.util.Matrix44;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The <code>Layout</code> class holds the graph being laid out and the
 * views (components) on which the layout is being displayed.
 */
public class Layout {

    /**
     * Receives the popups that showPopup raises: one method is called per request, for the node
     * under the point if there is one, else for the edge there, else for the background, each time
     * with the view component and the mouse coordinates.
     */
    public interface PopupObserver {
        void flglNodePopup(Node node, Component component, int x, int y);

        void flglEdgePopup(Edge edge, Component component, int x, int y);

        void flglBackgroundPopup(Component component, int x, int y);
    }
    private static final int DRAG_NONE = 0;
    private static final int DRAG_NODE = 1;
    private static final int DRAG_EDGE = 2;
    private static final int DRAG_BEND = 3;
    private static final int DRAG_BOX = 4;
    private static final int DRAG_VIEW = 5;
    private static final int HOVER_NONE = 0;
    private static final int HOVER_NODE = 1;
    private static final int HOVER_EDGE = 2;
    private static final int HOVER_BEND = 3;
    private static final int HOVER_LABEL = 4;
    /**
     * Alignment values share numbers across the two axes: LEFT and TOP are 0, CENTER is 1, and
     * RIGHT and BOTTOM are 2. printPage compares the print data's alignment hints with 1 and 2 to
     * center the drawing on the pages or push it to the far side.
     */
    public static final int LEFT = 0;
    public static final int TOP = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 2;
    private static DecimalFormat numberFormat;
    /**
     * MB_ values name the column and MOD_ values the row of the 3 by 3 button table that
     * applyButtonAction fills at index x + y*3. Row 0 means no modifier, so Shift with the right
     * button is cell 2 + 1*3 = 5.
     */
    public static final int MB_LEFT = 0;
    public static final int MB_MIDDLE = 1;
    public static final int MB_RIGHT = 2;
    public static final int MOD_SHIFT = 1;
    public static final int MOD_CTRL = 2;
    /**
     * Action codes are bit flags that combine: ACTION_CREATE_ANY is 1|2, ACTION_SELECT_ANY is
     * 8|16|32|64 = 120, and ACTION_SELECT_TOGGLE is 128|256|512|1024 = 1920. pressed tests its
     * modifiers argument with masks built from these bits, such as 0x88 for picking a node and
     * 0x780 for toggling.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_CREATE_NODE = 1;
    public static final int ACTION_CREATE_EDGE = 2;
    public static final int ACTION_CREATE_ANY = 3;
    public static final int ACTION_CREATE_BEND = 4;
    public static final int ACTION_SELECT_NODE = 8;
    public static final int ACTION_SELECT_EDGE = 16;
    public static final int ACTION_SELECT_NODES = 32;
    public static final int ACTION_SELECT_EDGES = 64;
    public static final int ACTION_SELECT_ANY = 120;
    public static final int ACTION_SELECT_ANOTHER_NODE = 128;
    public static final int ACTION_SELECT_ANOTHER_EDGE = 256;
    public static final int ACTION_SELECT_TOGGLE_NODES = 512;
    public static final int ACTION_SELECT_TOGGLE_EDGES = 1024;
    public static final int ACTION_SELECT_TOGGLE = 1920;
    private static Object sharedObject;
    private static Line2D.Double tempLine;
    private static Rectangle2D.Double tempRect;
    private static Rectangle2D.Double tempBounds;
    public static final int BOTH = 3;
    public static final int PARENTS = 1;
    public static final int CHILDREN = 2;
    /**
     * Supplies the nodes that addNodeAt creates and the edges that beginEdgeAt starts.
     * setLayoutFactory replaces it, which affects only later creations.
     */
    private LayoutFactory layoutFactory = new DefaultLayoutFactory(this);
    private List observers = new ArrayList<>();
    private CCPU ccpu;
    double boundsMinX;
    double boundsMinY;
    double boundsMaxX;
    double boundsMaxY;
    double originX;
    double originY;
    Graph graph;
    private Object attachment;
    Node hoverNode;
    Node dragNode;
    double dragDistance;
    private double dragOffsetX;
    private double dragOffsetY;
    Edge hoverEdge;
    int hoverBendIndex = -1;
    private int dragState = 0;
    Font font;
    int alignment = 0;
    Edge newEdge;
    private int pressX;
    private int pressY;
    private int dragX;
    private int dragY;
    double scrollX;
    double scrollY;
    private double dragStartX;
    private double dragStartY;
    private double dragStartScale;
    double nodeDistance = 30.0;
    double levelDistance = 40.0;
    private List nodeList = new ArrayList<>();
    private List edgeList = new ArrayList<>();
    private List bendList = new ArrayList<>();
    int actions;
    /**
     * Set by doPrint for the length of a print or preview and read by printPage. It is null at
     * other times.
     */
    private PrintData printData;
    /**
     * The single LayoutPrintable that createPrintable builds on first use and hands out on every
     * later call.
     */
    private Printable printable;
    /**
     * Viewport entries in registration order. The first one is the default wherever a method is
     * given no component.
     */
    List views = new ArrayList<>();
    int activeViewIndex;
    private PopupObserver popupObserver;
    Cursor cursor;
    Component component;
    boolean antialias;
    boolean highQuality;
    private int lastMouseX;
    private int lastMouseY;
    private Viewport currentViewport;
    private boolean boxSelecting;
    private boolean editable;
    private Set highlightedNodes = new HashSet<>();
    private Set highlightedEdges = new HashSet<>();
    double zoom = 1.0;
    private static String[] stringTable;
    /** Set while a drag outside a view scrolls it. */
    boolean autoScrolling;

	/**
	 * Pixel gap between a highlighted node's frame and its corner marks. nodeIntersectsBox adds
	 * the same amount to each half size.
	 */
	static private final int MARGIN = 3;
	/**
	 * Scratch shapes shared by every Layout instance. Each highlight draw overwrites them, so
	 * highlight drawing must not run on two threads at once.
	 */
	static private Line2D.Double scratchLine;
	static private Rectangle2D.Double scratchRect;
	/**
	 * Copy and paste are delegated to this CCPU, which the constructor builds with this layout.
	 */
	private CCPU clipboardHandler;
	private static Rectangle2D.Double bendBox;
    /**
     * addView adds these same three handler objects to every view, and removeView removes them.
     * Removal works only because it is given the identical instances.
     */
    private MouseListener mouseHandler = new LayoutMouseAdapter (this);
    private MouseMotionListener motionHandler = new LayoutMouseMotionListener (this);
    private KeyListener keyHandler = new LabelKeyListener (this);
	/**
	 * True when the content bounds must be recomputed. paintLayout then calls updateBounds even
	 * when not forced. updateBounds clears the flag, or sets it again when it finds no Graphics to
	 * measure with.
	 */
	private boolean dirty;
    /** Selected graph nodes */
    private Set selectedNodes = new HashSet();
    /** Selected graph edges */
    private Set selectedEdges = new HashSet();

    /**
     * Message and name strings filled by the static block. Index 0 is printed for a rejected
     * button action, 1 to 16 serve doPrint, and 17 and 18 serve findViewState. Index 19 is the
     * UIManager key that setGlobalScale reads, and 20 is the font name the constructor uses.
     */
    private static String[] labels;

    /**
     * Starts with an empty Graph and the clipboard handler, then builds a plain 12 point font
     * named by labels[20]; the static block has filled labels before any instance exists. Last, it
     * derives globalScale while no view is registered yet.
     */
    public Layout() {
        graph = new Graph();
        clipboardHandler = new CCPU (this);
        String    name = labels[20];
        int       style = Font.PLAIN, size = 12;
        font = new Font (name, style, size);
        setGlobalScale();
    }
    
    /**
     * Pure stroke control keeps lines at their exact geometric position rather than letting Java2D
     * normalize them. The edge drag line, the selection box and the Graphics that applyAlgorithm
     * measures with all use it.
     */
    static void setPureStroke (Graphics2D g2) {
    	g2.setRenderingHint (RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    }

    /**
     * Works in screen pixels. The node center is transformed by the matrix and the node size is
     * scaled by scalex and scaley, all rounded; the rectangle then shrinks by penWidth on every
     * side and is kept at least 1 pixel wide and high. A red frame 1 pixel outside and a black
     * frame 2 pixels outside follow, then eight corner marks. Example: width 50 at scale 2 gives
     * 100 pixels, a pen of 0.5 leaves 99, and xmark is min(6, 99/3 + 1) = 6. A rectangle of 6
     * pixels gets marks of 3.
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
		scratchRect.setRect (left - 1, top - 1, width + 2, height + 2);
		g2.draw (scratchRect);
		g2.setColor (Color.black);
		scratchRect.setRect (left - 2, top - 2, width + 4, height + 4);
		g2.draw (scratchRect);
		// Draw highlights
		int xmark = (int) Math.min (6, (width / 3.0) + 1);	// Number of pixels in each highlight mark
		int ymark = (int) Math.min (6, (height / 3.0) + 1);	// Number of pixels in each (hor./ver.) segment of mark
		// Each corner gets two segments that start at the point MARGIN pixels outside the
		// rectangle: one runs inward horizontally for xmark pixels and one vertically for ymark.
		// The four pairs go top left, top right, bottom right, bottom left.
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
     * Marks the ends and bends of one edge on screen. The end points are where the tail and head
     * outlines meet the line toward their neighbour. With no bends the neighbour is the other
     * node; otherwise it is bend 0 for the tail and the last bend for the head, since bends run
     * from tail to head. Red squares are filled first, the head's larger than the tail's. They are
     * then outlined in black, shifted by penWidth.
     */
    private static void drawEdgeHighlight (Edge edge, Graphics2D g2, Matrix44 matrix,
    		boolean extended, int drawMode, double penWidth) {
		int numBends = edge.getNumBends();
		Node head = edge.getHead();
		Node tail = edge.getTail();
		DPoint3 first, second;

		if (numBends == 0) {
			first = head.getPosition3();
			second = tail.getPosition3();
		} else {
			first = edge.getBend (0);
			second = edge.getBend (numBends - 1);
		}
		
		// The view scale truncated to an int, at least 1, is the unit passed to fit for both
		// points. pressed and findEdgeAt use the same unit for their hit tests.
		int lineSize = (int) matrix.scalex;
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
		// The square half sizes grow with the scale but never drop below their values at scale 1.
		// At scale 1.5, d is 1.5, giving 3 and 4, so squares of 6 and 8 pixels. At 0.5, d becomes
		// 1, giving 2 and 3.
		int size = (int) (d * 2);
		int size2 = (int) (d * 3);
		g2.fillRect ((int) tip.x - size, (int) tip.y - size, 2 * size, 2 * size);
		// For a self edge both ends share one node, so only the tail square is drawn. The same
		// test guards the outline below.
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
		
		for (int ii = 0; ii < numBends; ++ii) {
			// tail2 is reused as scratch for the bend positions once the head outline has been
			// drawn.
			edge.getBend (tail2, ii);
			tail2.transform (matrix);
			bendBox.setRect ((int) tail2.x - size + penWidth, (int) tail2.y - size + penWidth, 2 * size, 2 * size);
			g2.draw (bendBox);
		}
    }

    /**
     * Only adds the node to the graph. There is no repaint, bounds update or selection change.
     */
    public void addNode (Node node) {
        graph.addNode (node);
    }

    /**
     * Also drops the node from the selection, clearing selectedNode and anchorItem when they refer
     * to it, without notifying observers.
     */
    public void removeNode (Node node) {
        graph.removeNode (node);
        setNodeSelected (node, false);
    }

	/**
	 * Removes nodes one at a time from the front until firstNode reports none. It then empties
	 * both selection sets directly, with no observer notification or repaint.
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
	 * Replaces every edge that runs between the new edge's tail and head, found by node indexes,
	 * with the new edge. Removing each old edge also deselects it. Observers hear of a change only
	 * when one of the replaced edges was selected, and the new edge itself is not selected here.
	 */
	public void replaceEdge (Edge newEdge) {
		boolean wasSelected = false;
		int tailIndex = graph.getIndexFromNode (newEdge.getTail());
		int headIndex = graph.getIndexFromNode (newEdge.getHead());
		Edge[] edges = graph.getEdges (tailIndex, headIndex);
		for (int ii = 0; ii < edges.length; ++ii) {
			wasSelected |= selectedEdges.contains (edges[ii]);
			removeEdge (edges[ii]);
		}
		addEdge (newEdge);
		if (wasSelected) {
			// One of the replaced edges was selected
			notifySelectionObservers (false);
		}
	}

    // Add edge to defined nodes.

    public void addEdge (Edge edge) {
        // Only inserts the edge into the graph; callers repaint.
        graph.insertEdge (edge);
    }

	/**
	 * Deselects before removing, so selectedEdge and anchorItem cannot keep pointing at an edge
	 * that has left the graph.
	 */
	public void removeEdge (Edge edge) {
		setEdgeSelected (edge, false);
		graph.removeEdge (edge);
		selectedEdges.remove (edge);
	}

	/**
	 * Registers a layout view - a component that displays the layout - with this layout
	 * @param view the view to register
	 */
    public void addView (LayoutView view) {
		// The drawing component must be a JComponent, or the cast fails. Marking the layout dirty
		// makes the next paint recompute bounds for the new view. A repaint is requested only for
		// a component that is already valid. The view is told its layout last, after its Viewport
		// exists and the listeners are attached.
		Viewport vp = new Viewport (this);
		Component c = view.getDrawingComponent();
		vp.component = (JComponent) c;
		views.add (vp);
		dirty = true;
		if (c.isValid()) {c.repaint();}
		c.addMouseListener (mouseHandler);
		c.addMouseMotionListener (motionHandler);
		c.addKeyListener (keyHandler);
		view.setLayout (this);
	}

	/**
	 * For an unregistered view, findViewState prints a message and returns null, and
	 * views.remove(null) then removes nothing. The listener removals are still carried out.
	 */
	public void removeView (LayoutView view) {
		Viewport vp = findViewState (view.getDrawingComponent());
		views.remove (vp);
		Component comp = view.getDrawingComponent();
		comp.removeMouseListener (mouseHandler);
		comp.removeMouseMotionListener (motionHandler);
		comp.removeKeyListener (keyHandler);
	}

    /**
     * A null view sets the flag on every registered viewport. drawAxes reads the flag on the next
     * paint; nothing here repaints.
     */
    public void setShowAxes (Component view, boolean display) {
    	if (view != null) {
    		findViewState (view).showAxes = display;
    	} else {
    		for (int ii = 0; ii < views.size(); ++ii) {
        		((Viewport) views.get (ii)).showAxes = display;
       		}
    	}
    }
	/**
	 * Formats the required page counts in the dialog that doPrint shows when the drawing needs
	 * more pages than were requested.
	 */
	private static DecimalFormat coordinateFormat;


	/**
	 * Width and height of the visible content in graph units, computed by updateBounds. Printing
	 * uses them to size pages, and findNodeAt and findEdgeAt use them for starting distances.
	 */
	double contentWidth;
	double contentHeight;
	
	/**
	 * Holds MODE_ values. pressed sets 4 (MODE_BEND) when a rubber band box starts, which makes
	 * paintPanel put the selected layer into the buffer too. startEdgeEndDrag sets 2
	 * (MODE_ADD_NODE), which deleteSelected checks before stepping back the bends of bendEdge.
	 */
	int mode = MODE_NONE;
	
	

	/**
	 * Renders one viewport. Unselected items go into the viewport's buffer image, clipped to the
	 * area being repainted. That clip region is then copied to the component, and selected items
	 * are drawn straight onto it. Keeping the selection out of the buffer lets drags restore the
	 * buffer and redraw only the selection. During a box selection the selected layer goes into
	 * the buffer as well, because drawSelectionBox erases its old rectangle by copying the buffer
	 * back.
	 */
	private void paintPanel(Viewport view_state, Graphics2D g) {
		Component component = view_state.component;
		
		Edge.initColors(component.getBackground());
		Node.initColors(component.getBackground());
			
		// When the viewport's size has changed, the scroll state of every view is refreshed before
		// the buffer is used.
		if (view_state.resizeIfChanged())
			refreshAllViews();
			
		Graphics2D g2 = view_state.getImageGraphics();
		// Without buffer graphics nothing can be drawn yet, and the component is left as it was.
		if(g2 == null) return;
		
		final Rectangle clip = g.getClipBounds();
		g2.setClip(clip);
		
		g2.setColor(component.getBackground());
		g2.setPaintMode();
		// Filling only the clip keeps the rest of the buffer as earlier paints left it.
		g2.fillRect(clip.x, clip.y, clip.width, clip.height);
		
        Color outline_color = OutlineColor.outlineColor(component.getBackground());
        g.setColor(outline_color);
        drawAxes(g2, view_state);
		
		// activate antialiasing
		if(view_state.mode > 0) {
			g2.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
			g2.setRenderingHint(
				RenderingHints.KEY_FRACTIONALMETRICS,
				RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		}
		// Unselected items are drawn first; selected ones come later so they appear on top.
		drawLayer(false, g2, view_state, clip);
		
		if(mode == MODE_BEND)
			drawLayer(true, g2, view_state, clip);
			
		g2.dispose();
		g.setPaintMode();
		// The 0xf0f0f0 mask ignores the low four bits of each channel. A background such as RGB
		// 15,15,15 therefore counts as black and gets white, while 16,0,0 already gets black. The
		// same test appears wherever this class picks a foreground color.
		if((component.getBackground().getRGB() & 0xf0f0f0) != 0)
			g.setColor(Color.black);
		else
			g.setColor(Color.white);
			
		final int clipmaxx = clip.width + clip.x;
		final int clipmaxy = clip.height + clip.y;
		// Equal source and destination corners copy exactly the clip rectangle from the buffer at
		// 1:1, leaving the rest of the component untouched.
		g.drawImage(view_state.buffer, clip.x, clip.y, clipmaxx, clipmaxy,
					clip.x, clip.y, clipmaxx, clipmaxy, null);
		
		if (mode != MODE_BEND) {
			g.setFont(this.font);

			setPureStroke(g);
			if(view_state.mode > 0) {
				g.setRenderingHint(
					RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
				g.setRenderingHint(
					RenderingHints.KEY_FRACTIONALMETRICS,
					RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			}
			// The selected layer is drawn on the component itself, over the copied buffer, with
			// the layout font and the same quality hints.
			drawLayer(true, g, view_state, clip);
		}
	}
	
	/**
	 * Returns null on success or cancel, and otherwise a message for the caller to show.
	 */
	public String print(PrintData printData) {
		return doPrint(printData, false);
	}
	public String printPreview(PrintData printData) {
		return doPrint(printData, true);
	}
	/**
	 * Page sizes are in inches, multiplied by 72 into the points java.awt.print uses. The checks
	 * reject paper sizes that are not positive, resolutions below 1, and two margins plus a gap
	 * that exceed 60 percent of a page side. Example: an 8.5 inch width with 1 inch margins and a
	 * 0.5 inch gap gives 2.5, under the limit of 5.1. The paper's imageable area is the whole
	 * sheet, because printPage applies the margins itself as a clip.
	 */
	private String doPrint(PrintData printData, boolean preview) {
		double paper_width = printData.pageWidth * 72;
		double paper_height = printData.pageHeight * 72;
		
		Printable printable = null;
				
		if (paper_width <= 0)
			return labels[1];
		if (paper_height <= 0)
			return labels[2];
			
		double x_resolution = printData.horizontalResolution;
		double y_resolution = printData.verticalResolution;
		if (x_resolution < 1)
			return labels[5];
		if (y_resolution < 1)
			return labels[4];
			
		double w = printData.pageWidth;
		double l = printData.pageMargin + printData.pageMargin + printData.pageGap;
		if (l > w * 0.6)
			return labels[12];
		if (l > printData.pageHeight * 0.6)
			return labels[13];
			
		Viewport view_state = findViewState(printData.component);
		
		PrinterJob pj = PrinterJob.getPrinterJob();
		PageFormat pf = pj.defaultPage();
		Paper page = pf.getPaper();
		page.setSize(paper_width, paper_height);
		page.setImageableArea(0, 0, paper_width, paper_height);
		pf.setPaper(page);

		printable = createPrintable();
		pj.setPrintable(printable, pf);
		
		// in landscape the stored resolutions are swapped
		if (printData.isLandscape()) {
			printData.verticalResolution = x_resolution;
			printData.horizontalResolution = y_resolution;
		}

		// Gives the drawing's size on paper at the view's scale, read as a percentage. realx and
		// realy then divide that size, less one gap, by a page's usable extent; l is both margins
		// plus the gap. Example: width 20, gap 0.5, page 8.5 and l 2.5 give 19.5 / 6 = 3.25 pages,
		// less the same 0.0001 slack that printPage uses.
		double real_width = contentWidth * view_state.transform.scalex / 100.0;
		double real_height = contentHeight * view_state.transform.scaley / 100.0;
		double pw = printData.pageWidth;
		double ph = printData.pageHeight;
		if (printData.isLandscape()) {
			double tmp = pw;
			pw = ph;
			ph = tmp;
		}
		double realx = (real_width - printData.pageGap) / (pw - l) - 0.0001;
		double realy = (real_height - printData.pageGap) / (ph - l) - 0.0001;
		
		// When more pages are needed than requested, a dialog with three options appears. Choice 0
		// sets verticalFitted so printPage scales the drawing to fit. Choice 1 prints at the view
		// scale over more pages. Choice 2, or closing the dialog (-1), cancels with a null result.
		if (realx > printData.horizontalPageCount ||
				realy > printData.verticalPageCount) {
			String req_pages = labels[11] + coordinateFormat.format(realx) + labels[6] +
				coordinateFormat.format(realy) + labels[3];
			String paper_pages = labels[16] + printData.horizontalPageCount + "X" + printData.verticalPageCount + labels[15];
			String[] o = {labels[9], labels[8], labels[7]};
			String m = labels[9];
			int ret = JOptionPane.showOptionDialog(view_state.component,
				req_pages, paper_pages, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, o, m);
			if (ret == 2 || ret == -1) return null;
			if (ret == 0)
				printData.verticalFitted = true;
		}
		
		// The preview dialog's owner is the view's Frame ancestor if there is one, else its Dialog
		// ancestor, else none. The dialog is modal, so setVisible blocks until it closes. Closing
		// it without pressing print clears printData and returns null. Resetting horizontalFitted
		// afterwards makes printPage compute its transform and page counts again for the real
		// printer.
		if (preview) {
			this.printData = printData;
			JDialog d = null;
			if (view_state.component == null)
				d = new JDialog();
			else {
				Frame f = (Frame)SwingUtilities.getAncestorOfClass(Frame.class,
					view_state.component);
				if (f != null)
					d = new JDialog(f);
				if (d == null) {
					Dialog da = (Dialog)SwingUtilities.getAncestorOfClass(
						Dialog.class, view_state.component);
					if (da != null)
						d = new JDialog(da);
				}
				if (d == null)
					d = new JDialog();
			}

			d.setTitle(labels[10]);
			PrintPreviewPanel panel = new ClosablePrintPreview(this, createPrintable(), pf, this.printData);
			// The preview is sized to half the screen width and five ninths of its height.
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			dim.width = dim.width / 2;
			dim.height = dim.height * 5 / 9;
			panel.setPreferredSize(dim);
			d.getContentPane().add(panel);
			
			d.pack();
			d.setLocationRelativeTo(view_state.component);
			d.setModal(true);
			d.setVisible(true);
			boolean ret = panel.printPressed();
			d.dispose();
			if (!ret) {
				this.printData = null;
				return null;
			}

			this.printData.horizontalFitted = false;
		}
		
		// printData must be set while pj.print runs, because printPage reads it for every page. It
		// is cleared on every path out, and a PrinterException becomes a message carrying the
		// exception's text.
		if (pj.printDialog()) {
			try {
				this.printData = printData;
				pj.print();
			} catch (PrinterException e) {
				this.printData = null;
				return labels[14] + e.getMessage();
			}
		}

		this.printData = null;
		return null;
	}

	/**
	 * Built once and reused, so print and preview share the same Printable.
	 */
	private Printable createPrintable() {
		if (printable == null)
			printable = new LayoutPrintable(this);
		
		return printable;
	}

	private static final int MODE_NONE = 0;
	private static final int MODE_SELECT = 1;
	private static final int MODE_ADD_NODE = 2;
	private static final int MODE_MOVE = 3;
	private static final int MODE_BEND = 4;
	private static final int MODE_EDGE_BEND = 5;
	private static final int ALIGN_NONE = 0;
	private static final int ALIGN_CENTER = 1;
	private static Object lock;
	/**
	 * When set, addNodeAt divides a new node's bounding box by the view scale.
	 */
	private boolean scaledBounds;

	/**
	 * Associates the specified popup observer with this layout, replacing any
	 * existing popup observer.
	 *
	 * @param   observer Receives popup results.
	 */
	public void setPopupObserver(PopupObserver observer)
	{
		popupObserver = observer;
	}


	/**
	 * Prints the page indexed by <code>pageIndex</code> for the grap.
	 *
	 * @param   g             The Graphics context to use.
	 * @param   pageFormat    PageFormat object describing size parameters
	 * @param   pageIndex     The page to draw, zero based
	 * @return  Either {@link Printable#PAGE_EXISTS} or {@link Printable#NO_SUCH_PAGE}.
	 */
	int printPage(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Get transformation information from the view.
		Viewport view = findViewState(printData.component);

		// Initialize graphics context of the printer.
		Graphics2D g2D = (Graphics2D)g;
		// Antialiasing and fractional metrics are turned on for printing whatever the view's
		// quality mode.
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
											RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);

		// Work in printer pixels instead of points.
		double horizontalScale = printData.horizontalResolution;
		double verticalScale = printData.verticalResolution;
		// After this scale, one unit is one printer dot: at 300 dots per inch, 300 units cover 72
		// points, which is one inch.
		g2D.scale(72.0 / horizontalScale, 72.0 / verticalScale);

		// Set clip of printable area.
		int x = (int)(printData.pageMargin * printData.horizontalResolution + 0.5);
		// Margins in inches are multiplied by the dots per inch and rounded. A 0.5 inch margin at
		// 300 dpi starts the clip 150 dots in, and an 8.5 inch page leaves 7.5 * 300 = 2250 dots
		// of width.
		int y = (int)(printData.pageMargin * printData.verticalResolution + 0.5);
		int width = (int)((printData.pageWidth -
			printData.pageMargin - printData.pageMargin) *
			printData.horizontalResolution + 0.5);
		int height = (int)((printData.pageHeight -
			printData.pageMargin - printData.pageMargin) *
			printData.verticalResolution + 0.5);
		g2D.clipRect(x, y, width, height);

		// Adjust orientation of printout.
		if (printData.isLandscape()) {
			// The quarter turn, plus the shift by the page height in dots, puts the turned drawing
			// back onto the paper.
			g2D.rotate(-Math.PI / 2.0);
			double top = -printData.pageHeight * printData.horizontalResolution;
			g2D.translate(top, 0.0);
		}

		// Set up the transformation matrices, and the page count, if not done.
		Matrix44 screenT = printData.screenTransform;
		Matrix44 printT = printData.printTransform;
		double pageWidth = printData.pageWidth; // Use in 2D calculations.
		double pageHeight = printData.pageHeight;
		// In landscape the drawing's width runs along the paper's height, so the two are swapped
		// for the page arithmetic below.
		if (printData.isLandscape()) {
			pageHeight = printData.pageWidth; // Use in 2D calculations.
			pageWidth = printData.pageHeight;
		}
		// Both margins plus the gap: the part of each page's width or height that adds no new
		// drawing.
		double pageGap = printData.pageMargin + printData.pageMargin +
			printData.pageGap; // Use in 2D calculations.
		// The transform and page counts are computed for the first page requested, and the flag is
		// set at once. Later pages, and repeated calls for the same page, reuse the results.
		// doPrint resets the flag after a preview.
		if (!printData.horizontalFitted) {
			printData.horizontalFitted = true;
			Matrix44 scale = Matrix44.createIdentityMatrix();
			Matrix44 translate = Matrix44.createIdentityMatrix();
			double horizontalExtent = printData.horizontalExtent;
			double verticalExtent = printData.verticalExtent;

			// Line width in printer pixels, growing with the resolution.
			printData.horizontalSpan =
				Math.floor(Math.max(horizontalScale, verticalScale) / 200.0 + 0.5);

			// Compute mapping of logical coordinates to printer pixels.
			double originX = 0.0;
			double originY = 0.0;
			// The smaller of the two ratios of available inches to content units is used for both
			// axes, so the whole drawing fits with its aspect ratio kept. Example: 10 by 7 inches
			// over content of 500 by 200 units gives 0.02 and 0.035, so 0.02 inches per unit,
			// which is 6 dots at 300 dpi.
			if (printData.verticalFitted) {
				// Compute page transform maintaining aspect ratio and
				// making the appropriate dimension exactly fit.
				// Repeated, as the bounds depend on the transform.
				for (int maintainingAspectRatio = 0;
					 maintainingAspectRatio < 4;
					 maintainingAspectRatio++) {
					double horizontalTransform = horizontalExtent / contentWidth;
					double verticalTransform = verticalExtent / contentHeight;
					if (horizontalTransform < verticalTransform) {
						originY = horizontalTransform * verticalScale;
						originX = horizontalTransform * horizontalScale;
					} else {
						originX = verticalTransform * horizontalScale;
						originY = verticalTransform * verticalScale;
					}
					scale.matrix[0][0] = originX;
					scale.matrix[1][1] = originY;
					printT.set(translate, scale, view.rotateXMatrix, view.rotateZMatrix);
					printT.scalex = originX;
					printT.scaley = originY;

					updateBounds(g2D, printT);
					dirty = true;
				}
			} else {
				// Use the scale of the view, given as a percentage.
				originX = view.transform.scalex * horizontalScale / 100.0;
				// Without fitting, the view's scale, a percentage, sets the dots per unit: scalex
				// 100 at 300 dpi gives 300 dots per graph unit.
				originY = view.transform.scaley * verticalScale / 100.0;
				scale.matrix[0][0] = originX;
				scale.matrix[1][1] = originY;
				printT.set(translate, scale, view.rotateXMatrix, view.rotateZMatrix);
				printT.scalex = originX;
				printT.scaley = originY;

				updateBounds(g2D, printT);
				dirty = true;
			}
			// The drawing's size in inches under the chosen scale, which the page counts below
			// divide up.
			double horizontalPageExtent = originX * contentWidth / horizontalScale;
			double verticalPageExtent = originY * contentHeight / verticalScale;
			double roundingError = 0.0001; // Account for rounding, overlap.
			// Each page adds its width minus both margins and the gap, and the first page also
			// saves one gap. Subtracting roundingError keeps an exact fit from gaining a page:
			// extent 15.5, gap 0.5, usable 7.5 gives exactly 2 pages. Content within the gap
			// still takes one page.
			double horizontalPageCount = Math.max(1.0, Math.ceil(
				(horizontalPageExtent - printData.pageGap) /
				(pageWidth - pageGap) - roundingError));
			double verticalPageCount = Math.max(1.0, Math.ceil(
				(verticalPageExtent - printData.pageGap) /
				(pageHeight - pageGap) - roundingError));
			printData.horizontalPages = (int)horizontalPageCount;
			printData.verticalPages = (int)verticalPageCount;

			// Total extent covered by the pages.
			horizontalExtent = horizontalPageCount *
				(pageWidth - pageGap) + printData.pageGap;
			// The extent covered by whole pages, which may exceed the drawing. The leftover is
			// what the alignment hints distribute.
			verticalExtent = verticalPageCount *
				(pageHeight - pageGap) + printData.pageGap;

			// Compute translation to move drawing to fill or center pages.
			double translateX = -minX * originX;
			// -minX * originX moves the left edge of the content to 0. A hint of 1 then adds half
			// the leftover dots, and a hint of 2 adds all of it. Example: pages spanning 15.5
			// inches at 300 dpi give 4650 dots; content of 4000 dots leaves 650, and centering
			// adds 325.
			if (printData.horizontalResolutionHint == ALIGN_CENTER) {
				translateX += (horizontalExtent * horizontalScale -
					contentWidth * originX) / 2.0;
			} else if (printData.horizontalResolutionHint == 2) {
				translateX += horizontalExtent * horizontalScale -
					contentWidth * originX;
			}
			// The vertical start uses maxY where the horizontal start uses minX; the hints act the
			// same way on both.
			double translateY = maxY * originY;
			if (printData.verticalResolutionHint == ALIGN_CENTER) {
				translateY += (verticalExtent * verticalScale -
					contentHeight * originY) / 2.0;
			} else if (printData.verticalResolutionHint == 2) {
				translateY += verticalExtent * verticalScale -
					contentHeight * originY;
			}
			translate.matrix[0][3] = translateX;
			translate.matrix[1][3] = translateY;
			// printT maps graph coordinates to printer dots, and screenT maps them back.
			// drawLayerContents uses screenT to turn the page clip into graph coordinates.
			printT.set(translate, scale, view.rotateXMatrix, view.rotateZMatrix);
			screenT.setInverse(translate, scale,
										view.rotateXMatrix, view.rotateZMatrix);
		}

		// Render current page.
		if (pageIndex >= printData.horizontalPages * printData.verticalPages) {
			// An index past the last page ends the job.
			return Printable.NO_SUCH_PAGE;
		}

		// Thicker lines on high resolution printers.
		if (printData.horizontalSpan >= 2.0) {
			// horizontalSpan is the larger resolution divided by 200 and rounded. 300 dpi gives 2
			// and 600 gives 3, while 150 gives 1, which keeps the default stroke.
			float weight = (float)printData.horizontalSpan;
			BasicStroke stroke = new BasicStroke(weight);
			g2D.setStroke(stroke);
		}

		// Pages are numbered row by row: with 3 columns, index 4 is row 1, column 1.
		int pageRow = pageIndex / printData.horizontalPages;
		int pageColumn = pageIndex - pageRow * printData.horizontalPages;
		double horizontalPageExtent = pageWidth - pageGap;
		double verticalPageExtent = pageHeight - pageGap;
		// Each earlier column or row moves the drawing back by a page's usable extent, the page
		// less both margins and the gap. The clip, however, is the page less the margins only, so
		// neighbouring pages repeat a strip pageGap wide.
		double left = printData.pageMargin * horizontalScale -
			pageColumn * horizontalPageExtent * horizontalScale;
		double top = printData.pageMargin * verticalScale -
			pageRow * verticalPageExtent * verticalScale;
		g2D.translate(left, top);
		// Draws unselected and then selected items, with clipping in graph coordinates, layer type
		// 2 and no component.
		drawLayerContents(false, g2D, g2D.getClipBounds(),
					true, screenT, printT, 2, null);
		drawLayerContents(true, g2D, g2D.getClipBounds(),
					true, screenT, printT, 2, null);
		return Printable.PAGE_EXISTS;
	}
	/**
	 * Auxiliary nodes are not part of the graph. drawLayerContents draws them after the graph's
	 * nodes, with the same visibility, selection and anchor checks.
	 */
	public void addAuxilliaryNode(Node node)
	{
		auxiliaryNodes.add(node);
	}
	public void removeAuxilliaryNode(Node node)
	{
		auxiliaryNodes.remove(node);
	}
	List auxiliaryNodes = new ArrayList();

	/**
	 * drawLayerContents receives the viewport's inverse transform as the matrix that maps the clip
	 * into graph coordinates, and its forward transform as the drawing matrix. The viewport's
	 * unrotated flag chooses how clipping is tested.
	 */
	private void drawLayer(boolean isSelected, Graphics2D g2D, Viewport view,
														Rectangle clip)
	{
		drawLayerContents(isSelected, g2D, clip, view.unrotated,
						view.inverseTransform, view.transform,
						view.mode, view.component);
	}

	/**
	 * With dirty true, the clip corners are mapped into graph coordinates and put back in order,
	 * and items are tested against that box directly. Otherwise the corners stay in screen pixels
	 * and each item is tested through the drawing matrix. Edges are drawn before nodes so nodes
	 * cover the edge ends, and auxiliary nodes come last.
	 */
	private void drawLayerContents(boolean isSelected,
								Graphics2D g2D, Rectangle clip,
								boolean dirty,
								Matrix44 transform, Matrix44 inverseTransform,
								int layerType, Component component)
	{
		BasicStroke stroke = (BasicStroke)g2D.getStroke();
		double strokeRadius = stroke.getLineWidth() / 2.0;
		DPoint3 leftUpperImage = new DPoint3(clip.x, clip.y, 0.0);
		DPoint3 rightLowerImage = new DPoint3(clip.x + clip.width,
						 						clip.y + clip.height, 0.0);
		if (dirty) {
    		leftUpperImage.transform(transform);
    		rightLowerImage.transform(transform);
			// The transform can flip an axis; for example, screen y 0 to 100 may become graph y 50
			// to -50. The corners are swapped so the left upper corner stays below the right lower
			// one.
			if (leftUpperImage.x > rightLowerImage.x) {
				double temp = leftUpperImage.x;
				leftUpperImage.x = rightLowerImage.x;
				rightLowerImage.x = temp;
			}
			if (leftUpperImage.y > rightLowerImage.y) {
				double temp = leftUpperImage.y;
				leftUpperImage.y = rightLowerImage.y;
				rightLowerImage.y = temp;
			}
		}
		DPoint3 selectedLeftUpperImage = null;
		DPoint3 selectedRightLowerImage = null;
		// Selected edges get a box widened by 3 times min(scaley, 1), so highlight marks of edges
		// just outside the clip are still drawn.
		if (selectedEdges.size() > 0) {
			selectedLeftUpperImage = new DPoint3(leftUpperImage);
			selectedRightLowerImage = new DPoint3(rightLowerImage);
			double width = 3.0 * Math.min(inverseTransform.scaley, 1.0);
			selectedLeftUpperImage.x -= width;
			selectedLeftUpperImage.y -= width;
			selectedRightLowerImage.x += width;
			selectedRightLowerImage.y += width;
		}
		drawEdges(isSelected, g2D, dirty, leftUpperImage, rightLowerImage,
			selectedLeftUpperImage, selectedRightLowerImage,
			inverseTransform, layerType, strokeRadius);
		drawNodes(isSelected, g2D, dirty, leftUpperImage, rightLowerImage,
			inverseTransform, component, layerType, strokeRadius);
		for (Iterator i = auxiliaryNodes.iterator(); i.hasNext();) {
			Node node = (Node)i.next();
			if (!node.isVisible())
				continue; // to next node
			// Each pass draws only the nodes whose selection state matches it, so every node falls
			// into exactly one of the two passes.
			if (selectedNodes.contains(node) != isSelected)
				continue; // to next node
			// The node being added is drawn separately, over the buffer, by addNodeAt and
			// dragAnchorNode.
			if (node == anchorNode)
				continue; // to next node
			// draw this node
			if ((dirty && node.intersects(leftUpperImage, rightLowerImage)) ||
				(!dirty && node.intersects(leftUpperImage, rightLowerImage, inverseTransform))) {
				node.draw(component, g2D, inverseTransform, layerType);
				if (isSelected)
					drawNodeHighlight(node, g2D, inverseTransform, strokeRadius);
				continue; // to next node
			}
			// A selected node outside the clip still gets its highlight when its box, widened by
			// MARGIN, reaches the clip, because the marks lie outside the node.
			if ((isSelected) && (nodeIntersectsBox(node, leftUpperImage, rightLowerImage)))
				drawNodeHighlight(node, g2D, inverseTransform, strokeRadius);
		}
	}
	
	/**
	 * Applies the same visibility, selection, anchor and clip tests as for auxiliary nodes, over
	 * the graph's nodes.
	 */
	private void drawNodes(boolean isSelected, Graphics2D g2D, boolean dirty,
								DPoint3 leftUpperImage, DPoint3 rightLowerImage,
								Matrix44 transform, Component component,
								int layerType, double strokeRadius)
	{
		for (Node node = graph.firstNode(); node != null; node = graph.nextNode(node)) {
			if (!node.isVisible())
				continue; // to next node
			if (selectedNodes.contains(node) != isSelected)
				continue; // to next node
			if (node == anchorNode)
				continue; // to next node
			// draw this node
			if ((dirty && node.intersects(leftUpperImage, rightLowerImage)) ||
				(!dirty && node.intersects(leftUpperImage, rightLowerImage, transform))) {
				node.draw(component, g2D, transform, layerType);
				if (isSelected)
					drawNodeHighlight(node, g2D, transform, strokeRadius);
				continue; // to next node
			}
			if ((isSelected) && (nodeIntersectsBox(node, leftUpperImage, rightLowerImage)))
				drawNodeHighlight(node, g2D, transform, strokeRadius);
		}
	}

	/**
	 * Visits the graph's edges and then bendEdge, which is the edge under construction or with a
	 * detached end and lies outside the graph. An edge belongs to the selected pass when it, or
	 * either of its end nodes, is selected, so edges follow dragged nodes on the top layer.
	 */
	private void drawEdges(boolean isSelected, Graphics2D g2D, boolean dirty,
								DPoint3 leftUpperImage, DPoint3 rightLowerImage,
								DPoint3 selectedLeftUpperImage, DPoint3 selectedRightLowerImage,
								Matrix44 transform, int layerType, double strokeRadius)
	{
		Iterator edges = graph.getEdges();
		Edge specialEdge = bendEdge; // edge being created, not yet in the graph
		// After the graph's edges run out, the loop goes once more for bendEdge and clears
		// specialEdge so that it ends.
		while (edges.hasNext() || specialEdge != null) {
			Edge edge = null;
			if (edges.hasNext())
				edge = (Edge)edges.next();
			else {
				edge = specialEdge;
				specialEdge = null;
			}
			Node head = edge.getHead();
			Node tail = edge.getTail();
			if (!edge.isVisible())
				continue; // to next edge
			boolean edgeIsSelected = selectedEdges.contains(edge);
			boolean drawSelected = edgeIsSelected;
			// Ends can be null on bendEdge, so both are checked before the selection lookups.
			if ((!drawSelected) && (head != null))
				drawSelected = selectedNodes.contains(head);
			if ((!drawSelected) && (tail != null))
				drawSelected = selectedNodes.contains(tail);
			if (drawSelected != isSelected)
				continue; // to next edge
			// Only a selected edge with both ends gets the widened box and the end and bend
			// highlights.
			boolean boundEdge = edgeIsSelected && (head != null) && (tail != null);
			DPoint3 leftUp = boundEdge ? selectedLeftUpperImage : leftUpperImage;
			DPoint3 rightDown = boundEdge ? selectedRightLowerImage : rightLowerImage;
			if (dirty ?
				edge.intersectsXYPlane(g2D, edgeIsSelected, leftUp, rightDown, transform) :
				edge.intersects(g2D, edgeIsSelected, leftUp, rightDown, transform)) {
				edge.draw(g2D, transform,
							dirty, layerType, edgeIsSelected);
				if (boundEdge)
					drawEdgeHighlight(edge, g2D, transform, dirty, layerType, strokeRadius);
			}
		}
	}

	/**
	 * Changes action performed by mouse button at coordinates x, y.
	 * Buttons are numbered left-to-right, top-to-bottom.
	 *
	 * @param x The horizontal coordinate (0..2) of the button.
	 * @param y The vertical coordinate (0..2) of the button.
	 * @param buttonAction The action the button performs.
	 * @param component A component of the the view.
	 */
	public void setButtonAction(int x, int y, int buttonAction, Component component)
	{
		Viewport view = findViewState(component);
		applyButtonAction(x, y, buttonAction, view);
	}

	/**
	 * Changes action performed by mouse button at coordinates x, y.
	 * Buttons are numbered left-to-right, top-to-bottom.
	 *
	 * @param x The horizontal coordinate (0..2) of the button.
	 * @param y The vertical coordinate (0..2) of the button.
	 * @param buttonAction The action the button performs.
	 */
	public void setButtonAction(int x, int y, int buttonAction)
	{
		for (int i=0; i<views.size(); i++) {
			Viewport view = (Viewport) views.get(i);
			applyButtonAction(x, y, buttonAction, view);
		}
	}

	private void applyButtonAction(int x, int y, int buttonAction, Viewport view)
	{
		// reject combinations of actions that exclude each other
		if (((buttonAction & 0x3) != 0) &&
			((buttonAction & 0x7f8) != 0) ||
			((buttonAction & 0x78) != 0) &&
			((buttonAction & 0x780) != 0) ||
			((buttonAction & 0x1) != 0) &&
			((buttonAction & 0x2) != 0)) {
			// Three combinations are rejected with a message, leaving the old action in place. The
			// first is a create bit (1 or 2) with any select bit from 8 to 1024. The second is a
			// plain select bit (8 to 64) with an another or toggle bit (128 to 1024). The third is
			// create node together with create edge. Because && binds tighter than ||, each pair
			// forms one test. Example: 3 is rejected, 8|512 is rejected, and 8|4 is accepted.
			System.err.println(labels[0]);
			return;
		}
		// The middle button with Ctrl is x 1, y 2, which is cell 7.
		int index = x + y*3;
		view.buttonActions[index] = buttonAction;
	}

	/**
	 * Changes all the actions performed by the mouse buttons.
	 * Buttons are numbered left-to-right, top-to-bottom.
	 *
	 * @param buttonActions The actions the buttons perform.
	 * @param component A component of the the view.
	 */
	public void setButtonActions(int buttonActions[], Component component)
	{
		Viewport view = findViewState(component);
		applyButtonActions(buttonActions, view);
	}

	/**
	 * Changes all the actions performed by the mouse buttons.
	 * Buttons are numbered left-to-right, top-to-bottom.
	 *
	 * @param buttonActions The actions the buttons perform.
	 */
	public void setButtonActions(int buttonActions[])
	{
		for (int i=0; i<views.size(); i++) {
			Viewport view = (Viewport) views.get(i);
			applyButtonActions(buttonActions, view);
		}
	}

	private void applyButtonActions(int buttonActions[], Viewport view)
	{
		// Uses column i % 3 and row i / 3, so the array needs at least 9 entries in row order.
		for (int i=0; i<3*3; i++)
			applyButtonAction(i%3, i/3, buttonActions[i], view);
	}

	/**
	 * Changes mouse cursor used at this layout.
	 * Cursor specifies the cursor to use.
	 *
	 * @param cursor The cursor to use
	 * @param component A component of the the view.
	 */
	public void setCursor(Cursor cursor, Component component)
	{
		Viewport view = findViewState(component);
		applyCursor(cursor, view);
	}

	/**
	 * Changes mouse cursor used at this layout.
	 * Cursor specifies the cursor to use.
	 *
	 * @param cursor The cursor to use
	 */
	public void setCursor(Cursor cursor)
	{
		for (int i=0; i<views.size(); i++) {
			Viewport view = (Viewport) views.get(i);
			applyCursor(cursor, view);
		}
	}

	private void applyCursor(Cursor cursor, Viewport view)
	{
		view.component.setCursor(cursor);
	}

	/**
	 * The column is chosen by BUTTON2_MASK, then BUTTON3_MASK, with the left button as the
	 * default. For the row, Shift takes precedence over Ctrl. Example: the right button with Ctrl
	 * gives 2 + 6 = 8, and Shift with Ctrl uses the Shift row.
	 */
	int buttonActionFor(int modifiers, Viewport view)
	{
		int action;
		int index = 0;
		if ((modifiers & InputEvent.BUTTON2_MASK) != 0)
			index = 1;
		else if ((modifiers & InputEvent.BUTTON3_MASK) != 0)
			index = 2;
		if ((modifiers & InputEvent.SHIFT_MASK) != 0)
			index += 3;
		else if ((modifiers & InputEvent.CTRL_MASK) != 0)
			index += 2*3;
		action = view.buttonActions[index];
		return action;
	}

	/**
	 * Nothing happens without an observer. A node under the point wins over an edge.
	 */
	void showPopup(int xcoord, int ycoord, Viewport view)
	{
		if (popupObserver == null)
			return; // no observer, bailout
		Node node = findNodeAt(xcoord, ycoord, view);
		if (node != null) {
			popupObserver.flglNodePopup(node, view.component,
												xcoord, ycoord);
			return;
		}
		Edge edge = findEdgeAt(xcoord, ycoord, view, null);
		if (edge != null) {
			popupObserver.flglEdgePopup(edge, view.component,
												xcoord, ycoord);
			return;
		}
		popupObserver.flglBackgroundPopup(view.component,
												xcoord, ycoord);
	}

	/**
	 * Fills the open end of bendEdge with the node under the point: the head when the head is
	 * null, else the tail. It then adds the edge to the graph and clears bendEdge. When there is
	 * no node at the point, it returns false and leaves bendEdge in place.
	 */
	final boolean completeEdge(int xcoord, int ycoord, Viewport view)
	{
		/* find target node */
		Node targetNode = findNodeAt(xcoord, ycoord, view);
		if (targetNode == null) {
			/* no target node */
			return false;
		}
		if (bendEdge.getHead() == null)
			bendEdge.setHead(targetNode);
		else
			bendEdge.setTail(targetNode);
		/* a loop without bends gets two bends above the node */
		if ((bendEdge.getHead() == bendEdge.getTail()) &&
									(bendEdge.getNumBends() == 0)) {
			// The loop bends are placed in screen space and then mapped back. Each sits half the
			// node's on-screen width to one side, at least 10 pixels, and above the center by half
			// the node's height plus 1.5 times that side offset. Example: a node of 20 by 16 at
			// scale 1 gives bends 10 pixels left and right, and 8 + 15 = 23 pixels up.
			DPoint3 c = targetNode.getPosition3();
			c.transform(view.transform);
			DPoint3 d = new DPoint3(c);
			DDimension3 size = targetNode.getBoundingBox3();
			double xOffset = size.width/2.0 * view.scale;
			double minXOffset = 10.0;
			if (xOffset < minXOffset)
				xOffset = minXOffset;
			double yOffset = size.height/2.0 * view.scale + (xOffset * 1.5);
			c.translate(-xOffset, -yOffset, 0.0);
			d.translate(xOffset, -yOffset, 0.0);
			c.transform(view.inverseTransform);
			d.transform(view.inverseTransform);
			DPoint3 bends[] = new DPoint3[2];
			bends[0] = c;
			bends[1] = d;
			bendEdge.setBends(bends);
		}
		addEdge(bendEdge);
		edgeDragView = null;
		repaint();
		bendEdge = null;
		return true;
	}
	/**
	 * The edge being built or re-attached. beginEdgeAt creates it and startEdgeEndDrag detaches it
	 * from the graph; drawEdges draws it, and completeEdge or deleteSelected ends it.
	 */
	Edge bendEdge;

	/**
	 * The bend gets depth 0 before the inverse transform and is appended after the existing bends.
	 */
	final void addBend(int xcoord, int ycoord, Viewport view)
	{
		DPoint3 bend = new DPoint3(xcoord, ycoord, 0.0);
		bend.transform(view.inverseTransform);
		bendEdge.addBend(bend);
		repaint();
	}

	/**
	 * Any selection is cleared first, with a notification and an immediate repaint, before the new
	 * node is drawn into the buffers. The factory's node is placed at the point at depth 0 and
	 * becomes anchorNode. The normal layers skip anchorNode, so it is drawn into each viewport's
	 * buffer by hand. The method always returns true.
	 */
	final boolean addNodeAt(int xcoord, int ycoord, Viewport view)
	{	
		if (!selectedNodes.isEmpty() ||
			!selectedEdges.isEmpty()) {
			clearNodeSelections();
			clearEdgeSelections();
			notifySelectionObservers(true);
			repaintImmediately();
		}
		// create a new node
		depth = 0.0;
		DPoint3 c = new DPoint3(xcoord, ycoord, depth);
		c.transform(view.inverseTransform);
		int nodeIndex = graph.addNode(layoutFactory.newNode());
		anchorNode = graph.getNodeFromIndex(nodeIndex);
		anchorNode.setPosition(c);
		// create the node draft for mouse dragging
		DDimension size = anchorNode.getBoundingBox();
		// With scaled bounds the size is divided by the view scale; for example, 40 by 20 at scale
		// 2 becomes 20 by 10.
		if (scaledBounds) {
			size.width /= view.scale;
			size.height /= view.scale;
		}
		anchorNode.setBoundingBox(size.width, size.height);
		/* draw the new node into the image of each view */
		for (int i=0; i<views.size(); i++) {
			Viewport tempView = (Viewport) views.get(i);
			Graphics2D g2D = tempView.getImageGraphics();
			Color color = tempView.component.getBackground();
			int rgb = color.getRGB();
			// Draw in black unless the background is (nearly) black
			if ((rgb & 0x00F0F0F0) != 0)
				g2D.setColor(Color.black);
			else	
				g2D.setColor(Color.white);
			anchorNode.draw(tempView.component, g2D, tempView.transform, tempView.mode);
			g2D.dispose();
		}
		return true;
	}

	/**
	 * Clears any selection, then starts bendEdge from the node under the point, with the other end
	 * left null for completeEdge to fill. It returns false, creating nothing, when there is no
	 * node at the point.
	 */
	final boolean beginEdgeAt(int xcoord, int ycoord, Viewport view)
	{
		if (!selectedNodes.isEmpty() ||
				 !selectedEdges.isEmpty())
			unselectItems();
		/* find source node */
		Node sourceNode = findNodeAt(xcoord, ycoord, view);
		if (sourceNode == null) {
			/* no source node */
			return false;
		}
		/* with source node, default to standard edge line */
		bendEdge = layoutFactory.newEdge(sourceNode, null, null);
		return true;
	}

	/**
	 * findEdgeAt reports which segment was hit, 0 being the one leaving the tail. Inserting at
	 * that index puts the new bend between that segment's ends. The edge needs allowed action 2.
	 * The method then enters bend drag mode 5 on the new bend at depth 0, with the edge selected
	 * and the cursor saved.
	 */
	final boolean insertBendAt(int xcoord, int ycoord, Viewport view)
	{
		if (!selectedNodes.isEmpty() ||
			!selectedEdges.isEmpty()) 
			unselectItems();
		/* find edge */
		BendHit data = new BendHit();
		Edge editEdge = findEdgeAt(xcoord, ycoord, view, data);
		if ((editEdge == null) || !editEdge.areAllowed(2))
			return false;
		/* got edge at cursor, insert bend directly */
		DPoint3 tmpBend = new DPoint3(xcoord, ycoord, 0.0);
		tmpBend.transform(view.inverseTransform);
		editEdge.insertBend(tmpBend.x, tmpBend.y, tmpBend.z, data.index);
		/* enter bend mode */
		dragMode = MODE_EDGE_BEND;
		startX = xcoord;
		startY = ycoord;
		bendDepth = 0.0;
		setEdgeSelected(editEdge, true);
		bendIndex = data.index;
		cursorComponent = view.component;
		savedCursor = cursorComponent.getCursor();
		cursorComponent.setCursor(cursorFor(xcoord, ycoord));
		notifySelectionObservers(true);
		return true;
	}
	int bendIndex = -1; // index of the bend being dragged
	Node anchorNode; // the node being added
	double depth; // depth of the node being added
	Cursor savedCursor;

  private static final int DRAG_MOVE = 1;
  private static final int DRAG_RESIZE = 2;
  private static final int DRAG_RESIZE_HEIGHT = 3;
  private static final int DRAG_RESIZE_WIDTH = 4;
  private static final int ALIGN_HORIZONTAL = 1;
  private static final int ALIGN_VERTICAL = 2;
  /**
   * Content bounds in graph units from updateBounds; they are 0 to 1 on both axes when no node is
   * visible.
   */
  double minX;
  double minY;
  double maxX;
  double maxY;
  private Object anchorItem;
  private double centerX;
  private double centerY;
  /**
   * 0 is none, 1 move, 2 resize both axes, 3 resize height, 4 resize width and 5 move a bend.
   * Values 1 to 4 match the DRAG_MOVE to DRAG_RESIZE_WIDTH constants.
   */
  private int dragMode = 0;
  /**
   * The press position in screen pixels. The 8 pixel drag threshold and the move offsets are
   * measured from it.
   */
  double startX;
  double startY;
  private double bendDepth;
  /**
   * The on-screen half size of selectedNode at the press, used as the divisor for the resize
   * factors in dragged.
   */
  private double halfWidth;
  private double halfHeight;
  Component cursorComponent;
  /**
   * Becomes true once the pointer has left the 8 pixel radius; cursorFor then returns the move
   * cursor.
   */
  boolean dragging;
  int edgeDragX;
  int edgeDragY;
  /**
   * The view that holds the rubber line. It is kept with edgeDragX and edgeDragY so that
   * deleteSelected can redraw the line.
   */
  private Viewport edgeDragView;
  private boolean bounds3d;

  /**
   * Handles a mouse press: starts moving or resizing selected nodes,
   * dragging edge ends or bends, or changes the selection.
   */
  final void pressed(int x, int y, int modifiers, Viewport vs) {
    dragMode = 0;
    // One screen unit is the view scale truncated to an int, at least 1. The hit zones for edge
    // ends and bends are 4 units.
    int unit = (int) vs.transform.scalex;
    if (unit < 1) {
      unit = 1;
    }
    // Nodes are tested only when something is selected and one of the 0x78 modifier bits is set.
    // The first node hit becomes selectedNode; the walk stops there, as dragMode stays set.
    if (!selectedNodes.isEmpty() && (modifiers & 0x78) != 0) {
      DPoint3 point = new DPoint3();
      DDimension dimension = new DDimension();
      for (Node node : (Set<Node>) selectedNodes) {
        if (!node.isVisible()) {
          continue;
        }
        hoverLabelLength = node.getLabel().length();
        node.scaleBounds(vs.transform, null);
        node.getPosition3(point);
        node.getBoundingBox(dimension);
        point.transform(vs.transform);
        double halfW = dimension.width / 2.0 * vs.scale;
        double halfH = dimension.height / 2.0 * vs.scale;
        double dx = Math.abs(x - point.x);
        double dy = Math.abs(y - point.y);
        // Distances are measured from an outline 1 pixel outside the node, and a hit must be
        // within 1.8 pixels. The corner zone is min(6 units, 75 percent of the half size).
        // Example: half sizes 20 and 10 at unit 1 give corner zones of 6. A press at dx 21, dy 8
        // has borderDx 0 and borderDy 3, so it is a corner resize. At dy 2, borderDy is 9 and the
        // press becomes a width resize.
        double borderDx = Math.abs(dx - halfW - 1.0);
        double borderDy = Math.abs(dy - halfH - 1.0);
        double cornerW = Math.min(6.0 * unit, halfW * 0.75);
        double cornerH = Math.min(6.0 * unit, halfH * 0.75);
        // near a vertical border, a horizontal border, or inside the node; a side of no length
        // has no border, as the resize divides by its half size
        if (borderDx < 1.8 && halfW > 0.0 && node.areAllowed(1)) {
          if (borderDy < cornerH) {
            dragMode = 2;
          } else if (dy < halfH + 1.8 && node.areAllowed(2)) {
            dragMode = 4;
          }
        } else if (borderDy < 1.8 && halfH > 0.0 && node.areAllowed(1)) {
          if (borderDx < cornerW) {
            dragMode = 2;
          } else if (dx < halfW + 1.8 && node.areAllowed(2)) {
            dragMode = 3;
          }
        } else if (dx < halfW + 1.8 && dy < halfH + 1.8 && node.areAllowed(4)) {
          dragMode = 1;
        }
        if (dragMode != 0) {
          selectedNode = node;
          anchorItem = node;
          break;
        }
      }
      if (dragMode != 0) {
        // The press hit a selected node, so its screen center and depth become the drag reference.
        // Every node and edge saves its state before anything changes.
        DPoint3 position3 = selectedNode.getPosition3();
        position3.transform(vs.transform);
        depth = position3.z;
        centerX = position3.x;
        centerY = position3.y;
        NodeIterator ni = new NodeIterator(this);
        while (ni.hasNext()) {
          ni.next().saveState();
        }
        Iterator edges = this.graph.getEdges();
        while (edges.hasNext()) {
          ((Edge) edges.next()).saveState();
        }
        startX = x;
        startY = y;
        // Only the resize modes need the half sizes.
        if (dragMode != 1) {
          selectedNode.getBoundingBox(dimension);
          halfWidth = dimension.width / 2.0 * vs.scale;
          halfHeight = dimension.height / 2.0 * vs.scale;
        }
        this.cursorComponent = vs.component;
        savedCursor = this.cursorComponent.getCursor();
        Cursor cursor = cursorFor(x, y);
        this.cursorComponent.setCursor(cursor);
        // dragging stays false so that dragged waits for the 8 pixel radius before changing
        // anything.
        dragging = false;
      }
    }
    // Edges are tried only when no node was hit. A press on the start point calls startEdgeEndDrag
    // with false, which clears the head; a press on the end point passes true, which clears the
    // tail. Each needs its own allowed bit, 4 or 8.
    if (dragMode == 0 && !selectedEdges.isEmpty() && (modifiers & 0x78) != 0) {
      DPoint3 start = new DPoint3();
      DPoint3 end = new DPoint3();
      DPoint3 bend = new DPoint3();
      for (Edge edge : (Set<Edge>) selectedEdges) {
        edge.getEndPoints(start, end, vs.transform, vs.unrotated, unit);
        if (edge.areAllowed(4) && Math.abs(start.x - x) < 4 * unit && Math.abs(start.y - y) < 4 * unit) {
          startEdgeEndDrag(false, edge, vs, x, y);
          return;
        }
        if (edge.areAllowed(8) && Math.abs(end.x - x) < 4 * unit && Math.abs(end.y - y) < 4 * unit) {
          startEdgeEndDrag(true, edge, vs, x, y);
          return;
        }
        int numBends = edge.getNumBends();
        for (int bendNo = 0; bendNo < numBends; bendNo++) {
          edge.getBend(bend, bendNo);
          bend.transform(vs.transform);
          bend.fit(unit);
          double z = bend.z;
          // Grabbing a bend makes its edge the only selection and starts mode 5 at the bend's
          // depth.
          if (Math.abs(bend.x - x) < 4 * unit && Math.abs(bend.y - y) < 4 * unit) {
            dragMode = 5;
            startX = x;
            startY = y;
            bendDepth = z;
            clearNodeSelections();
            clearEdgeSelections();
            setEdgeSelected(edge, true);
            bendIndex = bendNo;
            this.cursorComponent = vs.component;
            savedCursor = this.cursorComponent.getCursor();
            Cursor cursor = cursorFor(x, y);
            this.cursorComponent.setCursor(cursor);
            notifySelectionObservers(true);
            refreshAllViews();
            return;
          }
        }
      }
    }
    if (dragMode == 0) {
      startX = x;
      startY = y;
      int handled = 0;
      Node node;
      // A click with a node bit (0x88) picks the node under the point. Without a toggle bit
      // (0x780) it replaces the selection; with one it flips that node. Edge bits (0x110) work the
      // same way for edges. Hitting nothing clears the selection, unless toggling, and starts a
      // rubber band box.
      if ((modifiers & 0x88) != 0 && (node = findNodeAt((double) x, (double) y, vs)) != null) {
        if ((modifiers & 0x780) == 0) {
          unselectItems();
          setNodeSelected(node, true);
        } else {
          setNodeSelected(node, !selectedNodes.contains(node));
        }
        // dragMode stays 0, so a later drag of 8 pixels in dragged moves this node as
        // selectedNode.
        dragMode = 0;
        handled = 1;
        refreshAllViews();
      } else {
        Edge edge;
        if ((modifiers & 0x110) != 0 && (edge = findEdgeAt(x, y, vs, null)) != null) {
          if ((modifiers & 0x780) == 0) {
            unselectItems();
            setEdgeSelected(edge, true);
          } else {
            setEdgeSelected(edge, !selectedEdges.contains(edge));
          }
          handled = 1;
          refreshAllViews();
        } else {
          if ((modifiers & 0x780) == 0) {
            unselectItems();
          }
          // start a selection rectangle
          mode = 4;
          refreshAllViews();
          pressX = x;
          pressY = y;
          // A dragX of -1 tells drawSelectionBox and selectInBox that no box has been drawn yet.
          dragX = -1;
        }
      }
      if (handled != 0) {
        notifySelectionObservers(true);
      }
    } else {
      // A node drag was started, which set selectedNode.
      notifySelectionObservers(true);
    }
  }

  /**
   * Detaches one end of the edge so that it can be dragged to another node.
   */
  private void startEdgeEndDrag(boolean detachTail, Edge edge, Viewport vs, int x, int y) {
    // Removing the edge deselects it and takes it out of the graph. drawEdges then draws it as
    // bendEdge, and completeEdge can add it back once the cleared end finds a node. The views are
    // repainted at once before the rubber line is drawn over them.
    mode = 2;
    bendEdge = edge;
    removeEdge(bendEdge);
    if (detachTail) {
      bendEdge.setTail(null);
    } else {
      bendEdge.setHead(null);
    }
    notifySelectionObservers(true);
    repaintImmediately();
    drawEdgeDrag(x, y, vs, false);
  }

  /**
   * Returns the cursor that fits the current drag mode and mouse position.
   */
  private Cursor cursorFor(int x, int y) {
    // Type 13 is the move cursor, used while a drag is under way or when no resize mode is set.
    // Otherwise the resize cursor faces the side of the node center that the pointer is on. A
    // width resize gives 10 or 11 (west or east) and a height resize 8 or 9 (north or south).
    // Corners give 6, 4, 7 or 5: northwest, southwest, northeast or southeast.
    int cursorType = 13;
    if (!dragging) {
      if (dragMode == 4) {
        if (x < centerX) {
          cursorType = 10;
        } else {
          cursorType = 11;
        }
      } else if (dragMode == 3) {
        if (y < centerY) {
          cursorType = 8;
        } else {
          cursorType = 9;
        }
      } else if (dragMode == 2) {
        if (x < centerX) {
          if (y < centerY) {
            cursorType = 6;
          } else {
            cursorType = 4;
          }
        } else if (y < centerY) {
          cursorType = 7;
        } else {
          cursorType = 5;
        }
      }
    }
    return Cursor.getPredefinedCursor(cursorType);
  }

  /**
   * The node follows the pointer at its saved depth. For each view the buffer is copied back onto
   * the component, erasing the previous position, and the node is drawn over it without a full
   * repaint.
   */
  final void dragAnchorNode(int x, int y, Viewport vs) {
    DPoint3 point = new DPoint3(x, y, depth);
    point.transform(vs.inverseTransform);
    anchorNode.setPosition(point);
    for (int i = 0; i < views.size(); i++) {
      Viewport view = (Viewport) views.get(i);
      Graphics2D graphics = view.getComponentGraphics();
      JComponent component = view.component;
      Color background = component.getBackground();
      if ((background.getRGB() & 0xf0f0f0) != 0) {
        Color black = Color.black;
        graphics.setColor(black);
      } else {
        Color white = Color.white;
        graphics.setColor(white);
      }
      Image image = view.buffer;
      graphics.drawImage(image, 0, 0, null);
      anchorNode.draw(view.component, graphics, view.transform, view.mode);
      graphics.dispose();
    }
  }

  /**
   * Draws the dragged edge from its fixed end to the mouse position.
   */
  void drawEdgeDrag(int edgeDragX, int edgeDragY, Viewport edgeDragView, boolean restoreBackground) {
    // The rubber line runs from the fixed end's outline point facing the pointer to the pointer.
    // With restoreBackground, the buffer is copied back first to erase the previous line. The line
    // is drawn on the component, not the buffer, so the next repaint removes it.
    this.edgeDragX = edgeDragX;
    this.edgeDragY = edgeDragY;
    this.edgeDragView = edgeDragView;
    DPoint3 point = new DPoint3(edgeDragX, edgeDragY, depth);
    JComponent component = edgeDragView.component;
    Graphics2D graphics = (Graphics2D) component.getGraphics();
    setPureStroke(graphics);
    DPoint3 endPoint = bendEdge.getEndPoint(point, edgeDragView.unrotated, edgeDragView.transform, graphics, edgeDragView.mode);
    JComponent component1 = edgeDragView.component;
    Color background = component1.getBackground();
    if ((background.getRGB() & 0xf0f0f0) != 0) {
      Color black = Color.black;
      graphics.setColor(black);
    } else {
      Color white = Color.white;
      graphics.setColor(white);
    }
    if (restoreBackground) {
      Image image = edgeDragView.buffer;
      graphics.drawImage(image, 0, 0, null);
    }
    int endX = (int) endPoint.x;
    int endY = (int) endPoint.y;
    graphics.drawLine(edgeDragX, edgeDragY, endX, endY);
    graphics.dispose();
  }

  /**
   * Handles a mouse drag: moves or resizes the selected nodes or moves a bend.
   */
  final void dragged(int x, int y, Viewport vs) {
    if (dragMode == 0 && selectedNode != null && selectedNode.areAllowed(4)) {
      // The 8 pixel threshold is measured from the press point, so the node keeps its place under
      // the pointer.
      DPoint3 position3 = selectedNode.getPosition3();
      position3.transform(vs.transform);
      int dx = x - (int) startX;
      int dy = y - (int) startY;
      // start moving only once the mouse left an 8 pixel radius
      if (dx * dx + dy * dy > 64) {
        dragMode = 1;
        dragging = true;
        depth = position3.z;
        centerX = position3.x;
        centerY = position3.y;
        NodeIterator ni = new NodeIterator(this);
        while (ni.hasNext()) {
          ni.next().saveState();
        }
        Iterator edges = graph.getEdges();
        while (edges.hasNext()) {
          ((Edge) edges.next()).saveState();
        }
        refreshAllViews();
        this.cursorComponent = vs.component;
        savedCursor = this.cursorComponent.getCursor();
        Cursor cursor = cursorFor(x, y);
        this.cursorComponent.setCursor(cursor);
      }
    }
    // A drag started by pressed must pass the same 8 pixel radius before anything changes. dx 6
    // and dy 6 give 72, over 64, so the drag starts; 5 and 6 give 61, so it waits.
    if (!dragging) {
      if (dragMode == 0) {
        return;
      }
      int dx = x - (int) startX;
      int dy = y - (int) startY;
      if (dx * dx + dy * dy <= 64) {
        return;
      }
      dragging = true;
      JComponent component = vs.component;
      Cursor cursor = cursorFor(x, y);
      component.setCursor(cursor);
    }
    // Moving a bend needs allowed action 32, and the bend keeps the depth it had at the press.
    if (dragMode == 5) {
      if (!selectedEdge.areAllowed(32)) {
        return;
      }
      DPoint3 point = new DPoint3(x, y, bendDepth);
      point.transform(vs.inverseTransform);
      selectedEdge.setBend(bendIndex, point);
    } else if (dragMode == 1) {
      // The offsets are measured from the press on every event, not from the previous event. An
      // edge slides only when both of its ends are selected.
      int dx = x - (int) startX;
      int dy = y - (int) startY;
      for (Node node : (Set<Node>) selectedNodes) {
        node.slide(vs.inverseTransform, vs.transform, dx, dy);
      }
      Iterator edges = graph.getEdges();
      while (edges.hasNext()) {
        Edge edge = (Edge) edges.next();
        if (selectedNodes.contains(edge.getTail()) && selectedNodes.contains(edge.getHead())) {
          edge.slide(vs.inverseTransform, vs.transform, dx, dy);
        }
      }
    } else if (dragMode != 0) {
      // Resize factors are the pointer's distance from the node center divided by the half size at
      // the press. A corner drag uses the larger ratio on all three axes. Example: a half width of
      // 20 with the pointer 30 pixels right of center gives 1.5. All selected nodes get the same
      // factors.
      double scaleX = 1.0;
      double scaleY = 1.0;
      double scaleZ = 1.0;
      if (dragMode == 2) {
        double max = Math.max(Math.abs(x - centerX) / halfWidth, Math.abs(y - centerY) / halfHeight);
        scaleZ = max;
        scaleY = max;
        scaleX = max;
      } else if (dragMode == 3) {
        scaleY = Math.abs(y - centerY) / halfHeight;
      } else if (dragMode == 4) {
        scaleX = Math.abs(x - centerX) / halfWidth;
      }
      for (Node node : (Set<Node>) selectedNodes) {
        node.scale(scaleX, scaleY, scaleZ);
      }
    }
    // Redraws the selected layer over each buffer.
    paintViews(true);
  }

  final void dragSelectionBox(int x, int y, Viewport vs) {
    dragX = x;
    dragY = y;
    drawSelectionBox(vs);
  }

  private Viewport getFirstView() {
    if (views.size() == 0) {
      return null;
    }
    return (Viewport) views.get(0);
  }

  private void updateBoundsFromFirstView(Graphics2D graphics) {
    Viewport vs = getFirstView();
    if (vs != null) {
      updateBounds(graphics, vs.transform);
    }
  }

  /**
   * Recomputes the bounds of all visible nodes.
   */
  private void updateBounds(Graphics2D graphics, Matrix44 matrix) {
    // Without a Graphics, the first view's component is asked for one. When even that is
    // unavailable, the layout stays dirty so the next paint tries again. The first visible node
    // seeds the bounds and every later visible node widens them; each node's bounds are scaled
    // with the matrix before its size is read.
    Graphics2D g = graphics;
    if (g == null) {
      JComponent component = findViewState((Component) null).component;
      g = (Graphics2D) component.getGraphics();
      if (g == null) {
        dirty = true;
        return;
      }
    }
    dirty = false;
    double oldMinX = this.minX;
    double oldMinY = this.minY;
    double oldMaxX = maxX;
    double oldMaxY = this.maxY;
    // These 0..1 defaults remain only when no node is visible.
    this.minY = 0.0;
    this.minX = 0.0;
    this.maxY = 1.0;
    maxX = 1.0;
    NodeIterator ni = new NodeIterator(this);
    Node node = null;
    while (ni.hasNext()) {
      node = ni.next();
      if (node.isVisible()) {
        break;
      }
    }
    DPoint point = new DPoint();
    DDimension dimension = new DDimension();
    if (node != null && node.isVisible()) {
      if (matrix != null) {
        node.scaleBounds(matrix, g);
      }
      node.getPosition(point);
      node.getBoundingBox(dimension);
      this.minX = point.x - dimension.width / 2.0;
      maxX = point.x + dimension.width / 2.0;
      this.minY = point.y - dimension.height / 2.0;
      this.maxY = point.y + dimension.height / 2.0;
      while (ni.hasNext()) {
        Node other = ni.next();
        if (other.isVisible()) {
          if (matrix != null) {
            other.scaleBounds(matrix, g);
          }
          other.getPosition(point);
          other.getBoundingBox(dimension);
          double halfW = dimension.width / 2.0;
          double halfH = dimension.height / 2.0;
          if (point.x - halfW < this.minX) {
            this.minX = point.x - halfW;
          }
          if (point.x + halfW > maxX) {
            maxX = point.x + halfW;
          }
          if (point.y - halfH < this.minY) {
            this.minY = point.y - halfH;
          }
          if (point.y + halfH > this.maxY) {
            this.maxY = point.y + halfH;
          }
        }
        graph.nextNode(other);
      }
    }
    contentWidth = maxX - this.minX;
    contentHeight = this.maxY - this.minY;
    if (bounds3d) {
      // symmetric bounds around the origin
      double abs = Math.abs(this.maxY);
      if (Math.abs(this.minY) > abs) {
        abs = Math.abs(this.minY);
      }
      if (Math.abs(this.minX) > abs) {
        abs = Math.abs(this.minX);
      }
      if (Math.abs(maxX) > abs) {
        abs = Math.abs(maxX);
      }
      this.maxY = abs;
      maxX = abs;
      this.minX = this.minY = -abs;
      contentWidth = contentHeight = 2.0 * abs;
    }
    // Any change of the bounds refreshes the scroll state of every view.
    if (Math.abs(maxX - oldMaxX) + Math.abs(this.minX - oldMinX) + Math.abs(this.maxY - oldMaxY) + Math.abs(this.minY - oldMinY) > 0.0) {
      refreshAllViews();
    }
    // Only a Graphics obtained here is disposed; the caller's Graphics stays usable.
    if (g != graphics) {
      g.dispose();
    }
  }

  public void set3dBounds(boolean bounds3d) {
    this.bounds3d = bounds3d;
  }

  public boolean get3dBounds() {
    return bounds3d;
  }

  /**
   * Finds the node which has been clicked on by a mouse.
   */
  private Node findNodeAt(double x, double y, Viewport vs) {
    // Considers the visible nodes whose on-screen box, grown by 1 pixel, holds the point, and
    // picks the one whose center is nearest in summed x and y distance. minDist starts above any
    // possible distance. Ties keep the earlier node, and nodes 3 and 5 pixels away give the one at
    // 3.
    Node found = null;
    DPoint3 point = new DPoint3();
    DDimension dimension = new DDimension();
    double minDist = (contentWidth + contentHeight) * vs.scale + 100000.0;
    NodeIterator ni = new NodeIterator(this);
    while (ni.hasNext()) {
      Node node = ni.next();
      if (!node.isVisible()) {
        continue;
      }
      node.scaleBounds(vs.transform, null);
      node.getPosition3(point);
      node.getBoundingBox(dimension);
      point.transform(vs.transform);
      point.x = Math.abs(point.x - x);
      point.y = Math.abs(point.y - y);
      if (point.x < dimension.width / 2.0 * vs.scale + 1.0
          && point.y < dimension.height / 2.0 * vs.scale + 1.0 && point.x + point.y < minDist) {
        minDist = point.x + point.y;
        found = node;
      }
    }
    return found;
  }
    /**
     * applyAlgorithm hands this to algorithms, and setGraph tells it of a new graph.
     */
    private GraphUpdate graphListener = new GraphUpdateHandler(this);

    /**
     * selectInBox reads this field as action bits for node and edge box selection.
     */
    int pageIndex;

    Node selectedNode;
    Edge selectedEdge;

    double hSpacing = 30.0;
    double nodeHeight = 40.0;


    // Returns the visible edge whose segment lies nearest to (x, y) in view
    // coordinates; the index of that segment is stored in hit.
    private Edge findEdgeAt(double x, double y, Viewport view, BendHit hit)
    {
        // Each edge is split into segments running from the tail outline through the bends to the
        // head outline. A point inside a segment's box, widened by one unit, is scored by the
        // smaller of its horizontal and vertical offsets from the line. A level or upright segment
        // scores 0. Selected edges get 0.2 extra, so an unselected edge lying over them wins.
        // Example: the segment from 0,0 to 10,10 and the point 5,7 score 2, which is under 3 units
        // at scale 1 and counts as a hit.
        DPoint3 b = new DPoint3(), e = new DPoint3();
        int bestIndex = -1;
        Edge best = null;
        double bestDist = contentWidth + contentHeight;
        int extra = (int)view.transform.scalex;
        if (extra < 1) extra = 1;

        for (Iterator j = graph.getEdges(); j.hasNext(); ) {
            Edge ed = (Edge)j.next();
            if (ed.isVisible()) {
                int n = ed.getNumBends();
                for (int k = 0; k <= n;  k++) {
                    if (k == 0) {
                        ed.getTail().getPosition3(b);
                    } else {
                        ed.getBend(b, k-1);
                    }
                    if (k == n) {
                        ed.getHead().getPosition3(e);
                    } else {
                        ed.getBend(e, k);
                    }
                    b.transform(view.transform);
                    b.fit(extra);
                    e.transform(view.transform);
                    e.fit(extra);
                    if (k == 0) {
                        b = ed.getTail().intersectWithLineTo(e, true, view.transform, null, 0);
                    }
                    if (k == n) {
                        e = ed.getHead().intersectWithLineTo(b, true, view.transform, null, 0);
                    }
                    if ((x >= b.x-extra && x <= e.x+extra || x >= e.x-extra && x <= b.x+extra) &&
                        (y >= b.y-extra && y <= e.y+extra || y >= e.y-extra && y <= b.y+extra)) {
                        double dx = e.x-b.x;
                        double dy = e.y-b.y;
                        double dist;
                        if (dx == 0 || dy == 0) {
                            dist = 0;
                        } else {
                            dist = Math.min(Math.abs(dx/dy*(y-b.y)+b.x - x), Math.abs(dy/dx*(x-b.x)+b.y - y));
                        }
                        if (isSelected(ed)) {
                            dist += 0.2;
                        }
                        if (dist < 3.0*extra && dist < bestDist) {
                            best = ed;
                            bestDist = dist;
                            bestIndex = k;
                        }
                    }
                }
            }
        }
        // hit receives the segment index, or -1 when no edge was near.
        if (hit != null) {
            hit.index = bestIndex;
        }

        return best;
    }

    /**
     * Does nothing without a selection. For each view, the buffer is copied back and the selected
     * layer drawn over it. The wireframe mode is switched by toggleMode for that draw only and
     * then restored from the value it returned.
     */
    private void paintViews(boolean full)
    {
        if (selectedNodes.isEmpty() && selectedEdges.isEmpty()) return;

        for (int i = 0; i < views.size(); ++i) {
            Viewport v = (Viewport)views.get(i);
            final JComponent edgeComponent = v.component;
            Edge.initColors(edgeComponent.getBackground());
            final JComponent nodeComponent = v.component;
            Node.initColors(nodeComponent.getBackground());
            Graphics2D g = v.getComponentGraphics();
            if (!full) {
                final java.awt.RenderingHints.Key antialiasKey = RenderingHints.KEY_ANTIALIASING;
                final Object antialiasValue = RenderingHints.VALUE_ANTIALIAS_ON;
                g.setRenderingHint(antialiasKey, antialiasValue);
                final java.awt.RenderingHints.Key metricsKey = RenderingHints.KEY_FRACTIONALMETRICS;
                final Object metricsValue = RenderingHints.VALUE_FRACTIONALMETRICS_ON;
                g.setRenderingHint(metricsKey, metricsValue);
            }

            final JComponent component = v.component;
            if (!((component.getBackground().getRGB() & 0xf0f0f0) != 0)) {
                final java.awt.Color white = Color.white;
                g.setColor(white);
            } else {
                final java.awt.Color black = Color.black;
                g.setColor(black);
            }
            g.setPaintMode();
            final Image buffer = v.buffer;
            g.drawImage(buffer, 0, 0, null);
            boolean wf = v.toggleMode(full);
            drawLayer(true, g, v, v.bounds);
            v.toggleMode(wf);
            g.dispose();
        }
    }

    public double getScale(Component optView)
    {
        Viewport view = findViewState(optView);
        return view.scale;
    }

    public Graph getGraph()
    {
        return graph;
    }

    public void setGraph(Graph graph)
    {
        // The layout keeps its own Graph object and calls its copy with the given graph, then
        // tells graphListener.
        this.graph.copy(graph);
        graphListener.update(true);
    }

    /**
     * Edges go first, then nodes. The selected edge whose bend was last grabbed loses only that
     * bend when it allows action 16. Otherwise an edge is removed when it allows action 1, and
     * nodes need allowed action 8. With no selection and mode 2, an edge end drag, the last bend
     * of bendEdge is taken back; with no bends left, the edge is dropped.
     */
    public void deleteSelected()
    {
        if (!selectedNodes.isEmpty() || !selectedEdges.isEmpty()) {
            boolean nodesRemoved = false;
            if (!selectedEdges.isEmpty()) {
                // Walks a copy, as deselecting and removing an edge change selectedEdges.
                for (Iterator i = new ArrayList(selectedEdges).iterator(); i.hasNext(); ) {
                    final Edge edge = (Edge)i.next();
                    if (edge == selectedEdge && bendIndex >= 0 && edge.areAllowed(16)) {
                        edge.removeBend(bendIndex);
                        setEdgeSelected(edge, false);
                    } else if (edge.areAllowed(1)) {
                        removeEdge(edge);
                    }
                }
            }
            if (!selectedNodes.isEmpty()) {
                // Removable nodes are collected first because removeNode changes selectedNodes,
                // which is being walked.
                final List removable = new java.util.ArrayList();
                for (Iterator i = selectedNodes.iterator(); i.hasNext(); ) {
                    final Node node = (Node)i.next();
                    if (node.areAllowed(8)) {
                        if (node == selectedNode) {
                            selectedNode = null;
                        }
                        if (node == anchorItem) {
                            anchorItem = null;
                        }
                        removable.add(node);
                    }
                }
                for (int i = 0; i < removable.size(); ++i) {
                    removeNode((Node)removable.get(i));
                }
                nodesRemoved = true;
            }
            notifySelectionObservers(false);
            repaintViews(nodesRemoved);
        } else if (mode == MODE_ADD_NODE) {
            if (bendEdge.getNumBends() == 0) {
                mode = MODE_NONE;
                bendEdge = null;
                edgeDragView = null;
                repaint();
            } else {
                bendEdge.removeBend();
                repaintImmediately();
                drawEdgeDrag(edgeDragX, edgeDragY, edgeDragView, false);
            }
        }
    }

    public void unselectItems()
    {
        // Returns early so that an empty selection causes no notification or repaint.
        if (selectedNodes.isEmpty() && selectedEdges.isEmpty()) return;

        clearNodeSelections();
        clearEdgeSelections();
        notifySelectionObservers(false);
        repaint();
    }

    public void setScaledBounds(boolean enable)
    {
        scaledBounds = enable;
    }

    public boolean getScaledBounds()
    {
        return scaledBounds;
    }

    public void setDirected(boolean directed)
    {
        graph.setDirected(directed);
        repaint();
    }

    // Draws the labelled X, Y and Z axes near the top left corner of the view.
    private void drawAxes(Graphics2D g, Viewport view)
    {
        if (!view.showAxes) return;

        FontMetrics fm = g.getFontMetrics();
        final JComponent component = view.component;
        if (!((component.getBackground().getRGB() & 0xf0f0f0) != 0)) {
            final java.awt.Color white = Color.white;
            g.setColor(white);
        } else {
            final java.awt.Color black = Color.black;
            g.setColor(black);
        }

        DPoint3 p = new DPoint3();
        p.move(25, 0, 0);
        p.transform(view.rotateZMatrix);
        p.transform(view.rotateXMatrix);
        int x0 = 40+view.insetLeft;
        int y0 = 40+view.insetTop;
        g.drawLine(x0, y0, x0+(int)p.x, y0+(int)p.y);
        p.move(32, 0, 0);
        p.transform(view.rotateZMatrix);
        p.transform(view.rotateXMatrix);
        String s = "X";
        g.drawString(s, x0+(int)(p.x-fm.stringWidth(s)/2.0), y0+(int)(p.y+fm.getAscent()/2.0));
        p.move(0, 25, 0);
        p.transform(view.rotateZMatrix);
        p.transform(view.rotateXMatrix);
        g.drawLine(x0, y0, x0+(int)p.x, y0+(int)p.y);
        p.move(0, 32, 0);
        p.transform(view.rotateZMatrix);
        p.transform(view.rotateXMatrix);
        s = "Y";
        g.drawString(s, x0+(int)(p.x-fm.stringWidth(s)/2.0), y0+(int)(p.y+fm.getAscent()/2.0));
        p.move(0, 0, 25);
        p.transform(view.rotateZMatrix);
        p.transform(view.rotateXMatrix);
        g.drawLine(x0, y0, x0+(int)p.x, y0+(int)p.y);
        p.move(0, 0, 32);
        p.transform(view.rotateZMatrix);
        p.transform(view.rotateXMatrix);
        s = "Z";
        g.drawString(s, x0+(int)(p.x-fm.stringWidth(s)/2.0), y0+(int)(p.y+fm.getAscent()/2.0));
    }

    // Restores the view from its buffer and draws the rubber-band rectangle over it.
    private void drawSelectionBox(Viewport view)
    {
        // Drawn on the component, not the buffer, after the buffer is copied back to erase the
        // previous rectangle.
        final JComponent drawingComponent = view.component;
        final Graphics2D g = (Graphics2D)drawingComponent.getGraphics();
        setPureStroke(g);
        final JComponent component = view.component;
        if (!((component.getBackground().getRGB() & 0xf0f0f0) != 0)) {
            final java.awt.Color white = Color.white;
            g.setColor(white);
        } else {
            final java.awt.Color black = Color.black;
            g.setColor(black);
        }
        int x = Math.min(pressX, dragX);
        int y = Math.min(pressY, dragY);
        int width = (int)Math.abs(pressX - dragX);
        int height = (int)Math.abs(pressY - dragY);
        // dragX == -1 means no box is active; the buffer is redrawn to erase the previous
        // rectangle.
        if (dragX != -1) {
            final Image buffer = view.buffer;
            g.drawImage(buffer, 0, 0, null);
            g.drawRect(x, y, width, height);
        }
        g.dispose();
    }

    // Selects the nodes and edges that lie inside the rubber-band rectangle.
    void selectInBox(Viewport view)
    {
        // Adds to the selection, which pressed cleared unless toggling. A node counts when its
        // center lies in the box, and an edge when both of its end centers do; bends are ignored.
        // The node test runs when the field has any of the 0x220 bits (node box or node toggle),
        // and the edge test for 0x440.
        if (dragX == -1) return;

        double minX = Math.min(pressX, dragX);
        double minY = Math.min(pressY, dragY);
        double maxX = Math.max(pressX, dragX);
        double maxY = Math.max(pressY, dragY);

        if ((pageIndex & 0x220) != 0) {
            DPoint3 pc = new DPoint3();
            for (NodeIterator i = new NodeIterator(this); i.hasNext(); ) {
                Node n = i.next();
                if (!n.isVisible()) continue;
                n.getPosition3(pc);
                pc.transform(view.transform);
                if (pc.x >= minX && pc.x <= maxX && pc.y >= minY && pc.y <= maxY) {
                    setNodeSelected(n, true);
                }
            }
        }
        if ((pageIndex & 0x440) != 0) {
            Iterator j = graph.getEdges();
            DPoint3 p1 = new DPoint3();
            DPoint3 p2 = new DPoint3();
            for (; j.hasNext(); ) {
                Edge e = (Edge)j.next();
                if (!e.isVisible()) continue;
                e.getTail().getPosition3(p1);
                p1.transform(view.transform);
                e.getHead().getPosition3(p2);
                p2.transform(view.transform);

                if (p1.x >= minX && p1.x <= maxX && p1.y >= minY && p1.y <= maxY
                        && p2.x >= minX && p2.x <= maxX && p2.y >= minY && p2.y <= maxY) {
                    setEdgeSelected(e, true);
                }
            }
        }
        notifySelectionObservers(true);
        repaint();
    }

    public void selectAllNodes()
    {
        for (NodeIterator i = new NodeIterator(this); i.hasNext(); ) {
            setNodeSelected(i.next(), true);
        }
        notifySelectionObservers(false);
        repaint();
    }

    /**
     * Notifies and repaints once, through selectAllEdges.
     */
    public void selectAll()
    {
        for (NodeIterator i = new NodeIterator(this); i.hasNext(); ) {
            setNodeSelected(i.next(), true);
        }
        selectAllEdges();
    }

    public void selectAllEdges()
    {
        for (Iterator i = graph.getEdges(); i.hasNext(); ) {
            final Edge edge = (Edge)i.next();
            setEdgeSelected(edge, true);
        }
        notifySelectionObservers(false);
        repaint();
    }

    public void setHSpacing(double hv)
    {
        this.hSpacing = hv;
    }

    public void setVSpacing(double vs)
    {
        this.nodeHeight = vs;
    }

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
        repaint();
    }

    public void setWireframe(boolean full, Component optView)
    {
        Viewport view = findViewState(optView);
        view.toggleMode(full);
    }

    public void setQuality(int level, Component optView)
    {
        Viewport view = findViewState(optView);
        view.setMode(level);
    }

    public void removeEdgeBends()
    {
        graph.removeAllBends();
        repaint();
    }

    final void repaint()
    {
        repaintViews(false);
    }

    // Without a component the first view is used.
    Viewport findViewState(Component optView)
    {
        // A LayoutView is replaced by its drawing component before the search. An unregistered
        // component prints labels[17] and gives null; having no view at all prints labels[18].
        Viewport first = getFirstView();
        Component view = optView;
        if (view == null) {
            if (first != null) {
                return first;
            }
            System.err.println(labels[18]);
            return null;
        }
        if (view instanceof LayoutView) {
            view = ((LayoutView)view).getDrawingComponent();
        }
        for (int i = 0; i < views.size(); i++) {
            Viewport vs = (Viewport)views.get(i);
            if (vs.component == view) {
                return vs;
            }
        }
        System.err.println(labels[17]);
        return null;
    }

    /**
     * Only schedules repaints. modified also marks the bounds for recomputing.
     */
    void repaintViews(boolean modified)
    {
        if (modified) dirty = true;
        for (int i = 0; i < views.size(); ++i) {
            final JComponent component = ((Viewport)views.get(i)).component;
            component.repaint();
        }
    }

    private void repaintImmediately()
    {
        repaintImmediately(false);
    }

    /**
     * Paints each view synchronously through paintImmediately rather than scheduling the paint.
     */
    private void repaintImmediately(boolean modified)
    {
        if (modified) dirty = true;
        for (int i = 0; i < views.size(); ++i) {
            JComponent view = ((Viewport)views.get(i)).component;
            int w = view.getWidth();
            int h = view.getHeight();
            view.paintImmediately(0, 0, w, h);
        }
    }


    /**
     * createdNodes holds the position listeners, createdEdges the double-click observers, and
     * pendingBends the selection observers.
     */
    private List createdNodes = new ArrayList();
    private List createdEdges = new ArrayList();
    private List pendingBends = new ArrayList();

    int hoverLabelLength;

    double globalScale = 1.0;



    public void addPositionListener(LayoutPositionListener layoutPositionListener) {
        createdNodes.add(layoutPositionListener);
    }

    public void removePositionListener(LayoutPositionListener layoutPositionListener) {
        createdNodes.remove(layoutPositionListener);
    }

    /**
     * Each listener gets one event carrying the point and the current selectedNode and
     * selectedEdge; first is passed through unchanged.
     */
    void firePositionChanged(double x, double y, double z, boolean first) {
        LayoutPositionEvent layoutPositionEvent = new LayoutPositionEvent(first, new DPoint3(x,y,z), selectedNode, selectedEdge);
        Iterator i = createdNodes.iterator();

        while (i.hasNext()) {
            LayoutPositionListener layoutPositionListener = (LayoutPositionListener) i.next();
            layoutPositionListener.positionChanged(layoutPositionEvent);
        }
    }

    public void addDoubleClickObserver(LayoutDoubleClickObserver layoutDoubleClickObserver) {
        createdEdges.add(layoutDoubleClickObserver);
    }

    public void removeDoubleClickObserver(LayoutDoubleClickObserver layoutDoubleClickObserver) {
        createdEdges.remove(layoutDoubleClickObserver);
    }

    public void addSelectionObserver(LayoutSelectionObserver layoutSelectionObserver) {
        pendingBends.add(layoutSelectionObserver);
    }

    public void removeSelectionObserver(LayoutSelectionObserver layoutSelectionObserver) {
        pendingBends.remove(layoutSelectionObserver);
    }


    public void addScrollControl(ScrollControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.scroll.addScrollControl(sc);
    }

    public void removeScrollControl(ScrollControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.scroll.removeScrollControl(sc);
    }

    public void setViewOffsets(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        // Offsets are graph units times the scale, with x negated.
        ec.setScrollPosition(-x * ec.scale, y * ec.scale);
        ec.component.repaint();
    }

    public void setPosition(double x, double y, Component source, ScrollControl ignore) {
        Viewport ec = findViewState(source);
        ec.scroll.setPosition(x, y, ignore);
        ec.anchored = true;
    }

    public void setFractionalViewOffsets(double x, double y, double width, double height, Component c) {
        Viewport ec = findViewState(c);
        ec.setAnchoredPosition(-x * ec.scale, y * ec.scale, width, height);
        ec.anchored = true;
    }


    /**
     * Return value is as a fraction of view size.
     */
    public DPoint getFractionalPosition(double x, double y, Component c) {
        // Maps a graph point to screen pixels and divides by the view size, so 0 to 1 spans the
        // view.
        Viewport ec = findViewState(c);
        DPoint3 dp = new DPoint3(x,y,0);
        dp.transform(ec.transform);
        return new DPoint(dp.x / ec.size.width, dp.y / ec.size.height);
    }

    public DPoint fromFractionalPosition(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        DPoint3 dp = new DPoint3(x * ec.size.width, y * ec.size.height,0);
        dp.transform(ec.inverseTransform);
        return new DPoint(dp.x, dp.y);
    }


    /**
     * Return value is as a fraction of view size.
     */
    public DDimension getFractionalSize(double width, double height, Component c) {
        Viewport ec = findViewState(c);
        return new DDimension(width * ec.scale / ec.size.width,
                              height * ec.scale / ec.size.height);
    }

    /**
     * Converts a screen position into graph coordinates.
     */
    public DPoint fromScreenPosition(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        DPoint3 dp = new DPoint3(x,y,0);
        dp.transform(ec.inverseTransform);
        return new DPoint(dp.x, dp.y);
    }

    public boolean isVisible(Node node, Component c, double factor) {
        DPoint dp = getFractionalPosition(node.getX(), node.getY(), c);
        DDimension dd = getFractionalSize(node.getWidth(), node.getHeight(), c);
        // A factor of 1 requires the whole node inside the view, 0.5 only its center, and larger
        // values a margin around it. Example: center 0.9 with fractional width 0.1 at factor 1
        // reaches 0.95, under 1, so the node is visible. At factor 2 it reaches 1.05, so it is
        // not.
        double halfWidth = dd.width * (factor - 0.5);
        double halfHeight = dd.height * (factor - 0.5);


        return (dp.x - halfWidth > 0 &&
                dp.x + halfWidth   < 1 &&
                dp.y - halfHeight > 0 &&
                dp.y + halfHeight < 1);
    }


    public void addAngleControl(AngleControl ac, Component c) {
        Viewport ec = findViewState(c);
        ec.angle.addAngleControl(ac);
    }

    public void removeAngleControl(AngleControl ac, Component c) {
        Viewport ec = findViewState(c);
        ec.angle.removeAngleControl(ac);
    }

    public void addScaleControl(ScaleControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.scaleElement.addScaleControl(sc);
    }

    public void removeScaleControl(ScaleControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.scaleElement.removeScaleControl(sc);
    }

    /**
     * Paints the layout, always recomputing the bounds first.
     *
     * @param c the target component, may be null
     * @param g the Graphics2D in which to paint it.
     */
    public void paintLayout(Component c, Graphics2D g) {
        paintLayout(c, g, true);
    }


    /**
     * Paints the layout into the view of the given component.  With a null
     * component the views are repainted instead.
     *
     * @param c the target component, may be null
     * @param g the Graphics2D in which to paint it.
     * @param force whether to recompute the bounds even if the layout is not dirty.
     */
    public void paintLayout(Component c, Graphics2D g, boolean force) {
        // The bounds come from the first view's transform, whichever component is being painted.
        // With a null g, the bounds update obtains its own Graphics.
        if (force || dirty) {
          updateBoundsFromFirstView(g);
        
        }
        // A null component repaints every view instead; selectAttached, removeBends and hideNodes
        // call it that way.
        if (c != null) {
            Viewport vs = findViewState(c);
            g.setFont(c.getFont());
            paintPanel(vs, g);
        } else {
            repaint();

        }
    }

    /**
     * Refreshes the scroll state of every view.
     */
    private void refreshAllViews() {
        for (int i=0; i<views.size(); i++) {
           Viewport vs = (Viewport) views.get(i);
            vs.updateScroll();
        }
    }

    /**
     * Needs a registered view, whose Graphics measures the bounds before the algorithm runs. The
     * views are repainted as modified afterwards, and the algorithm's result string is returned
     * unchanged.
     */
    public String applyAlgorithm(GraphAlgorithm la) {


        graph.pack();

        Viewport vs = findViewState(null);

        JComponent c = vs.component;
        Graphics2D g = (Graphics2D) c.getGraphics();
        setPureStroke(g);
        updateBoundsFromFirstView(g);
        g.dispose();
        String result =  la.compute(graph, graphListener);
        repaintViews(true);
        return result;
    }








    /**
     * Copies the current selection to the clipboard.
     */
    public void copySelected() {
            // Paints all views at once, marked modified, before copying.
            repaintImmediately(true);
            clipboardHandler.copySelected();
            repaint();
    }

    public void paste() {
        clipboardHandler.paste();
        repaintViews(true);
    }

    public double getPrimaryScale() {
        Viewport vp = getFirstView();
        if (vp == null) return 1;
        return vp.scale;
    }

    public void setLayoutFactory(LayoutFactory layoutFactory) {
        this.layoutFactory = layoutFactory;
    }

     /**
      * Fractions are multiplied by the view size and mapped back into graph coordinates at depth
      * 0.
      */
     public DPoint3 screenFractionToGraph(double sx, double sy, Component c) {
        Viewport ec = findViewState(c);
        sx *= ec.size.width;
        sy *= ec.size.height;
        DPoint3 dp = new DPoint3(sx, sy, 0);
        dp.transform(ec.inverseTransform);
        return dp;
     }

     public void setFontScaled(boolean state, Component source) {
        Viewport vp = findViewState(source);
        vp.transform.setFontScaled(state);
        vp.component.repaint();
     }

    public void setFontScaled(boolean state) {
        for (int i=0; i<views.size(); i++) {
            Viewport vp = (Viewport) views.get(i);
            vp.transform.setFontScaled(state);
            vp.component.repaint();
        }
    }

    public boolean isFontScaled() {
        return isViewFontScaled(getFirstView());
    }

    public boolean isFontScaled(Component c) {
        return isViewFontScaled(findViewState(c));
    }

    private boolean isViewFontScaled(Viewport vp) {
        return vp.transform.isFontScaled();
    }

    /**
     * Node action bits used by this class are 1 resize, 2 single-axis resize (which also needs 1),
     * 4 move and 8 delete. Only the nodes present now change.
     */
    public void setAllowedNodeActions(int flags) {
        NodeIterator nc = new NodeIterator(this);
        while (nc.hasNext()) {
            Node n = nc.next();
            n.setAllowedActions(flags);
        }
    }

    public void allowNodeActions(int flags) {
        NodeIterator nc = new NodeIterator(this);

        while (nc.hasNext()) {
            Node n = nc.next();
            n.allowActions(flags);

        }
    }

    public void disallowNodeActions(int flags) {
        NodeIterator nc = new NodeIterator(this);
        while (nc.hasNext()) {
            Node n = nc.next();
            n.disallowActions(flags);

        }
    }


    /**
     * Edge action bits used by this class are 1 delete, 2 insert a bend, 4 and 8 detach an end, 16
     * delete a bend and 32 move a bend. Only the edges present now change.
     */
    public void setAllowedEdgeActions(int flags) {
        Iterator ec = graph.getEdges();
        while (ec.hasNext()) {
            Edge e = (Edge) ec.next();
            e.setAllowedActions(flags);
        }
    }

    public void allowEdgeActions(int flags) {
        Iterator ec = graph.getEdges();
        while (ec.hasNext()) {
            Edge e = (Edge) ec.next();
            e.allowActions(flags);
        }
    }

    public void disallowEdgeActions(int flags) {
        Iterator ec = graph.getEdges();
        while (ec.hasNext()) {
            Edge e = (Edge) ec.next();
            e.disallowActions(flags);
        }
    }

    /**
     * The node just selected becomes selectedNode and anchorItem. Deselecting clears them only
     * when they refer to that node. No notification or repaint happens here.
     */
    public void setNodeSelected(Node node, boolean selected) {
        if (selected) {
            selectedNodes.add(node);
            selectedNode = node;
            anchorItem = node;
            hoverLabelLength = node.getLabel().length();
        } else {
            selectedNodes.remove(node);
            if (anchorItem == node) anchorItem = null;
            if (selectedNode == node) selectedNode = null;
        }
    }

    private void clearSelections() {
        clearNodeSelections();
        notifySelectionObservers(false);
    }

    /**
     * anchorItem is cleared only when it was the selected node, so a selected edge held there
     * stays.
     */
    final void clearNodeSelections() {
        selectedNodes.clear();
        if (anchorItem == selectedNode) anchorItem = null;
        selectedNode = null;
    }

    public void setSelectedNode(Node node) {
        clearNodeSelections();
        if (node != null) {
            setNodeSelected(node,true);
        }

        notifySelectionObservers(false);
        repaint();
    }

    /**
     * A null array just clears the node selection. Otherwise the last node in the array ends up as
     * selectedNode.
     */
    public void setSelectedNodes(Node[] selectedNodes) {
        clearNodeSelections();
        if (selectedNodes != null) {
            for (int i=0; i<selectedNodes.length; i++) {
                Node n = selectedNodes[i];
                setNodeSelected(n, true);
            }
        }

        notifySelectionObservers(false);
        repaint();
    }

    /**
     * The order follows the HashSet and is unspecified.
     */
    public Node[] getSelectedNodes() {
        Node[] nodes = new Node[selectedNodes.size()];
        int i = 0;
        Iterator ii = selectedNodes.iterator();
        while (ii.hasNext()) {
            Node n = (Node) ii.next();
            nodes[i++] = n;
        }
        return nodes;
    }

    /**
     * The node or edge most recently selected.
     */
    public Object getSelectedObject() {
        return anchorItem;
    }



    /**
     * Follows the same rules as setNodeSelected, for edges.
     */
    public void setEdgeSelected(Edge e, boolean v) {
        if (v) {
            selectedEdges.add(e);
            selectedEdge = e;
            anchorItem = e;
        }
        else {
            selectedEdges.remove(e);
            if (selectedEdge == e) selectedEdge = null;
            if (anchorItem == e) anchorItem = null;

        }
    }

    public void unselectAll() {
        clearNodeSelections();
        clearEdgeSelections();
        notifySelectionObservers(false);
    }

    public void unselectAllEdges() {
        clearEdgeSelections();
        notifySelectionObservers(false);
    }

    final void clearEdgeSelections() {
        selectedEdges.clear();
        if (anchorItem == selectedEdge) anchorItem = null;
        selectedEdge = null;
    }

    public void setSelectedEdge(Edge edge) {
        clearEdgeSelections();


        if (edge != null) {
            setEdgeSelected(edge, true);

        }

        notifySelectionObservers(false);
        repaint();
    }

    public void setSelectedEdges(Edge[] selectedEdges) {
        clearEdgeSelections();
        if (selectedEdges != null) {
            for (int i=0; i<selectedEdges.length; i++) {
                Edge e = selectedEdges[i];

                setEdgeSelected(e, true);

            }
        }

        notifySelectionObservers(false);
        repaint();
    }

    public Edge[] getSelectedEdges() {
        Edge[] edges = new Edge[selectedEdges.size()];
        int i = 0;
        Iterator ii = selectedEdges.iterator();
        while (ii.hasNext()) {
            Edge e = (Edge) ii.next();
            edges[i++] = e;
        }
        return edges;
    }

     public Edge getSelectedEdge() {
        return selectedEdge;
    }


    public Node getSelectedNode() {
        return selectedNode;
    }

    public boolean isSelected(Edge e) {
        return selectedEdges.contains(e);
    }


    public boolean isSelected(Node n) {
         return selectedNodes.contains(n);
     }


    public void selectAttached(int direction) {
        selectAttached(direction, false);
    }

    /**
     * Bit 1 follows edges from a selected head to its tail, and bit 2 from a selected tail to its
     * head; hidden edges are skipped. Nodes found in a pass are selected only after the pass, so
     * each pass goes one step, and nested repeats passes until one adds nothing. Example: with
     * edges A to B and B to C, given as head to tail, A selected and bit 1, one pass adds B.
     * Nested also adds C, then stops after a pass that finds nothing new.
     */
    public void selectAttached(int direction, boolean nested) {
        boolean down = ((direction & 1) != 0);
        boolean up = ((direction & 2) != 0);
        boolean done;

        do {
            done = true;
            Set subset = new HashSet();
            for (Iterator ec = graph.getEdges(); ec.hasNext(); ) {
                Edge e = (Edge) ec.next();

                if (!e.isVisible()) continue;

                Node start = e.getHead();
                Node end = e.getTail();

                if (down && isSelected(start)) {
                    if (!isSelected(end)) {
                        subset.add(end);
                        done = false;
                    }
                }

                if (up && isSelected(end)) {
                    if (!isSelected(start)) {
                        subset.add(start);
                        done = false;
                    }
                }


            }

            for (Iterator ii = subset.iterator(); ii.hasNext(); ) {
                Node n = (Node) ii.next();
                setNodeSelected(n, true);
            }
        }   while (nested && !done);
        notifySelectionObservers(false);
        paintLayout(null, null);
    }



    /**
     * Convenience method to remove the bends of all selected edges, or all unselected edges.
     * @param selected if true, acts on the selected edges, else on the unselected ones.
     */
    public void removeBends(boolean selected) {
        // Sets an empty bend array on each edge whose selection state equals the argument.
        Iterator ec = graph.getEdges();
        while (ec.hasNext()) {
            Edge e = (Edge) ec.next();
            boolean e_sel = isSelected(e);
            if (e_sel == selected) e.setBends(new DPoint3[0]);
        }

        paintLayout(null, null);
    }

    /**
     * Convenience method to hide the selected nodes, or all unselected nodes.
     * @param selected if true, action applies to selected.
     */
    public void hideNodes(boolean selected) {
        // true hides the selected nodes and clears the node selection. false hides every
        // unselected node and keeps the selection.
        Node n = graph.firstNode();
        while (n != null) {

            if (selected && isSelected(n)) {
                n.setHidden(true);
            }

            if (!selected && !isSelected(n)) {
                n.setHidden(true);
            }

            Node next = graph.nextNode(n);
            n = next;
        }

        // An edge hidden with its end is no longer selected, so Delete does not take it unseen.
        for (Iterator i = new ArrayList(selectedEdges).iterator(); i.hasNext(); ) {
            Edge e = (Edge) i.next();
            if (!e.isVisible()) setEdgeSelected(e, false);
        }
        if (selected) {
            clearNodeSelections();
            notifySelectionObservers(false);
        }

        paintLayout(null, null);
    }

     public void showAllNodes() {

        Node n = graph.firstNode();
        while (n != null) {

                 n.setHidden(false);
             
            Node next = graph.nextNode(n);
            n = next;
        }
        paintLayout(null, null);

     }

    /**
     * Notifies every double-click observer in registration order.
     */
    void fireNodeDoubleClicked(Node node) {

        for (Iterator i = createdEdges.iterator(); i.hasNext();) {
            LayoutDoubleClickObserver ldco = (LayoutDoubleClickObserver) i.next();
            ldco.nodeDoubleClicked(node);
        }

    }

    void fireEdgeDoubleClicked(Edge edge) {
        for (Iterator i = createdEdges.iterator(); i.hasNext();) {
            LayoutDoubleClickObserver ldco = (LayoutDoubleClickObserver) i.next();
            ldco.edgeDoubleClicked(edge);
        }
    }


    final void notifySelectionObservers(boolean changed) {
        for (Iterator i = pendingBends.iterator(); i.hasNext();) {
            LayoutSelectionObserver lso = (LayoutSelectionObserver) i.next();
            lso.selectionsChanged(changed);
        }
    }

    /**
     * Tests, in graph coordinates, whether the node's box grown by MARGIN on each side overlaps
     * the given box.
     */
    private boolean nodeIntersectsBox(Node n, DPoint3 topLeft, DPoint3 bottomRight) {
        double s = n.getWidth() / 2.0 + MARGIN;
        double x = n.getX();

        if (x + s < topLeft.x) return false;
        if (x - s > bottomRight.x) return false;

        s = n.getHeight() / 2.0 + MARGIN;
        x = n.getY();
        if (x + s < topLeft.y) return false;
        if (x - s > bottomRight.y) return false;

        return true;
    }



    // Derives the global scale from the size of a UI font relative to 12 points.
     public void setGlobalScale() {
        // A missing font leaves the scale at 1. Changes below 0.1 percent are ignored; otherwise
        // each view reapplies its zoom. Example: a 14 point font gives 14 / 12 = 1.167.
        Font f = UIManager.getFont (labels[19]);
        double thisScale = 1.0;
        if (f==null) globalScale = 1.0;
        else {
             Font nf = f.deriveFont(12);
             thisScale = ((double) nf.getSize()) / 12.0;             
        }

        if (Math.abs(globalScale - thisScale) < globalScale * 0.001) return;
        globalScale = thisScale;
        for (int i=0; i<views.size(); i++) {
            Viewport vp = (Viewport) views.get(i);
            vp.reapplyZoom();
        }
     }

     /**
      * Drops the graph, the popup observer and the observer lists; later calls that reach them
      * meet null.
      */
     public void clean() {
        graph = null;

        popupObserver = null;
        pendingBends = null;
        createdEdges = null;
       
        auxiliaryNodes = null;
     }

    /**
     * A single character is XORed with 0xe before unmask applies its key; longer strings pass
     * through unchanged.
     */
    private static char[] toMaskedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0xe;
        }
        return chars;
    }

    // XORs the characters with a repeating five-value key.
    private static String unmask(char[] chars) {
        // Changes the array in place and returns an interned String.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 29;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Page and resolution settings for one print job, together with the transforms, extents and
     * page counts that printPage fills in.
     */
    public static class PrintData implements PrintPreviewPanel.Data {
        private Component component;
        private double pageWidth;
        private double pageHeight;
        private double pageGap;
        private double pageMargin;
        private int horizontalResolutionHint;
        private int verticalResolutionHint;
        private double horizontalPageCount;
        private double verticalPageCount;
        private Matrix44 screenTransform = new Matrix44();
        private Matrix44 printTransform  = new Matrix44();
        private double horizontalSpan;
        private double horizontalExtent;
        private double verticalExtent;
        private boolean horizontalFitted;
        private boolean verticalFitted;
        private int horizontalPages;
        private int verticalPages;
        private double horizontalResolution;
        private double verticalResolution;
        private boolean landscape;


        public PrintData(Component c,
              double horizontalResolution, double verticalResolution,
              double pageWidth, double pageHeight, double pageMargin, double pageGap,
              double horizontalPageCount, double verticalPageCount,
              boolean landscape, int horizontalResolutionHint, int verticalResolutionHint) {
          component = c;
          this.pageWidth = pageWidth;
          this.pageHeight = pageHeight;
          this.pageGap = pageGap;
          this.pageMargin = pageMargin;
          this.horizontalResolutionHint = horizontalResolutionHint;
          this.verticalResolutionHint = verticalResolutionHint;
          this.horizontalPageCount = horizontalPageCount;
          this.verticalPageCount = verticalPageCount;
          // Both resolutions take the smaller of the two values given, so 600 by 300 becomes 300
          // by 300.
          this.horizontalResolution = Math.min(horizontalResolution,verticalResolution);
          this.verticalResolution = this.horizontalResolution;
          this.landscape = landscape;

          double denom, frac;

          // frac is the share of the final page: 2.5 pages gives denom 2, frac 0.5, and 2.0 pages
          // gives frac 1.0, a full last page. denom is then reused for the usable page width across
          // the printout, the paper's height in landscape.
          denom = Math.ceil(horizontalPageCount) - 1;
          frac = horizontalPageCount - denom;
          // what remains is the fraction of the final page
          denom = (landscape ? pageHeight : pageWidth) - this.pageMargin - this.pageMargin;
          horizontalExtent =  (denom - pageGap) * (Math.ceil(horizontalPageCount) - 1);

          // Example: 2.5 pages on an 8.5 inch page with 0.5 inch margins and a 0.25 inch gap. The
          // usable width is 7.5, two full pages give 7.25 * 2 = 14.5, and the half page adds 3.75,
          // for 18.25 in all. 2.0 pages give 7.25 + 7.5 = 14.75. A last share no wider than the
          // gap adds nothing.
          if (horizontalPageCount < 1 || frac * denom > pageGap && frac > 0.01)
            horizontalExtent += (denom * frac);



          denom = Math.ceil(verticalPageCount) - 1;
          frac = verticalPageCount - denom;
          // what remains is the fraction of the final page
          denom = (landscape ? pageWidth : pageHeight) - this.pageMargin - this.pageMargin;
          verticalExtent =  (denom - pageGap) * (Math.ceil(verticalPageCount) - 1);

          if (verticalPageCount < 1 || frac * denom > pageGap && frac > 0.01)
            verticalExtent += (denom * frac);
        }

        public int getHorizontalPages() {
            return horizontalPages;
        }

        public int getVerticalPages() {
            return verticalPages;
        }

        /**
         * Returns the resolutions rounded to whole dots per inch.
         */
        public int getHorizontalResolution() {
            return (int) (horizontalResolution+0.5);
        }

         public int getVerticalResolution() {
            return (int) (verticalResolution+0.5);
        }

        public boolean isLandscape() {
            return landscape;
        }
    }



    static {
        // Creates the shared scratch shapes and the page count format, and fills all 21 labels
        // through toMaskedChars and unmask.
        scratchLine = new Line2D.Double();
        scratchRect = new Rectangle2D.Double();
        bendBox = new Rectangle2D.Double();
        coordinateFormat = new DecimalFormat();
        labels = new String[21];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = unmask(toMaskedChars(""));
        }
    }
}
