package app.layout;

import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DDimension;
import flgl.util.DDimension3;
import flgl.util.DPoint3;
import flgl.util.Matrix44;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.InputEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Layout {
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
	 * The factory used to create nodes and edges whever some new node or edge
	 * creation is required.
	 * By default this will be a DefaultLayoutFactory.
	 */
	private LayoutFactory layoutFactory = new DefaultLayoutFactory(this);

	/* def attributes */
	private List views = new ArrayList();  /* of Viewport */
	/* extent and offset of the drawing */
	double contentWidth;
	double contentHeight;
	double boundsMaxX;
	double offsetY;
	Graph graph;
	/* initialized attributes */
	private int actionState = Layout.MODE_NONE;
	private boolean dragging;
	   /** Coordinates for mouse, key events */
	double anchorX;
	double anchorY2;
	private double anchorZ;
	private PrintData printData = null;
	private Viewport activeView;
	private boolean dirty;
	private Set selectedNodes = new HashSet();
	private Set selectedEdges = new HashSet();
	private static String[] labels;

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

	public interface PopupObserver
	{
		public void flglNodePopup(Node node, Component component,
												int xcoord, int ycoord);
		public void flglEdgePopup(Edge edge, Component component,
												int xcoord, int ycoord);
		public void flglBackgroundPopup(Component component,
												int xcoord, int ycoord);
	}

	/**
	 * Prints the page indexed by <code>pageIndex</code> for the grap.
	 *
	 * @param   g             The Graphics context to use.
	 * @param   pageFormat    PageFormat object describing size parameters
	 * @param   pageIndex     The page to draw, zero based
	 * @return  Either {@link Printable#PAGE_EXISTS} or {@link Printable#NO_SUCH_PAGE}.
	 */
	private int printPage(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Get transformation information from the view.
		Viewport view = findViewState(printData.component);

		// Initialize graphics context of the printer.
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
											RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);

		// Work in printer pixels instead of points.
		double horizontalScale = printData.horizontalResolution;
		double verticalScale = printData.verticalResolution;
		// Graphics for printing starts in points (1/72 inch), so scaling by 72/resolution makes
		// one unit one printer pixel; at 600 pixels per inch the factor is 0.12.
		g2D.scale(72.0 / horizontalScale, 72.0 / verticalScale);

		// Set clip of printable area.
		int x = (int)(printData.pageMargin * printData.horizontalResolution + 0.5);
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
			// After the quarter turn, the translate moves the page back to positive coordinates,
			// so landscape content is not clipped away.
			g2D.rotate(-Math.PI / 2.0);
			double top = -printData.pageHeight * printData.horizontalResolution;
			g2D.translate(top, 0.0);
		}

		// Set up the transformation matrices, and the page count, if not done.
		Matrix44 screenT = printData.screenTransform;
		Matrix44 printT = printData.printTransform;
		double pageWidth = printData.pageWidth; // Use in 2D calculations.
		double pageHeight = printData.pageHeight;
		if (printData.isLandscape()) {
			pageHeight = printData.pageWidth; // Use in 2D calculations.
			pageWidth = printData.pageHeight;
		}
		double pageGap = printData.pageMargin + printData.pageMargin +
			printData.pageGap; // Use in 2D calculations.
		// The fit, page count and both transforms are computed only on the first call; later calls
		// for other pages reuse them from printData.
		if (!printData.horizontalFitted) {
			printData.horizontalFitted = true;
			Matrix44 scale = Matrix44.createIdentityMatrix();
			Matrix44 translate = Matrix44.createIdentityMatrix();
			double horizontalExtent = printData.horizontalExtent;
			double verticalExtent = printData.verticalExtent;
			if (printData.isLandscape()) {
				double temp = verticalExtent;
				verticalExtent = horizontalExtent;
				horizontalExtent = temp;
			}

			// Line width in printer pixels, growing with the resolution.
			printData.horizontalSpan =
				Math.floor(Math.max(horizontalScale, verticalScale) / 200.0 + 0.5);

			// Compute mapping of logical coordinates to printer pixels.
			double originX = 0.0;
			double originY = 0.0;
			if (printData.verticalFitted) {
				// Compute page transform maintaining aspect ratio and
				// making the appropriate dimension exactly fit.
				// Repeated, as the bounds depend on the transform.
				for (int maintainingAspectRatio = 0;
					 maintainingAspectRatio < 4;
					 maintainingAspectRatio++) {
					double horizontalTransform = horizontalExtent / contentWidth;
					double verticalTransform = verticalExtent / contentHeight;
					// The smaller ratio is used for both axes so the content fits in both
					// directions; extents 8 by 10 over content 4 by 2 give ratios 2 and 5, so 2 is
					// used.
					if (horizontalTransform < verticalTransform) {
						originY = horizontalTransform * verticalScale;
						originX = horizontalTransform * horizontalScale;
					} else {
						originX = verticalTransform * horizontalScale;
						originY = verticalTransform * verticalScale;
					}
					scale.matrix[0][0] = originX;
					scale.matrix[1][1] = originY;
					printT.set(translate, scale, view.anchored, view.unrotated);
					printT.scalex = originX;
					printT.scaley = originY;

					updateBounds(g2D, printT);
					dirty = true;
				}
			} else {
				// Use the scale of the view, given as a percentage.
				originX = view.inverseTransform.scalex * horizontalScale / 100.0;
				originY = view.inverseTransform.scaley * verticalScale / 100.0;
				scale.matrix[0][0] = originX;
				scale.matrix[1][1] = originY;
				printT.set(translate, scale, view.anchored, view.unrotated);
				printT.scalex = originX;
				printT.scaley = originY;

				updateBounds(g2D, printT);
				dirty = true;
			}
			double horizontalPageExtent = originX * contentWidth / horizontalScale;
			double verticalPageExtent = originY * contentHeight / verticalScale;
			double roundingError = 0.0001; // Account for rounding, overlap.
			// Each page adds its width minus both margins and the gap, and the first page also
			// saves one gap. Subtracting roundingError keeps an exact fit from gaining a page:
			// extent 15.5, gap 0.5, usable 7.5 gives exactly 2 pages.
			double horizontalPageCount = Math.ceil(
				(horizontalPageExtent - printData.pageGap) /
				(pageWidth - pageGap) - roundingError);
			double verticalPageCount = Math.ceil(
				(verticalPageExtent - printData.pageGap) /
				(pageHeight - pageGap) - roundingError);
			printData.horizontalPages = (int)horizontalPageCount;
			printData.verticalPages = (int)verticalPageCount;

			// Total extent covered by the pages.
			horizontalExtent = horizontalPageCount *
				(pageWidth - pageGap) + printData.pageGap;
			verticalExtent = verticalPageCount *
				(pageHeight - pageGap) + printData.pageGap;

			// Compute translation to move drawing to fill or center pages.
			double translateX = -boundsMaxX * originX;
			// A hint of ALIGN_CENTER splits the leftover space evenly; 2 pushes the drawing by the
			// whole leftover; any other value keeps it at the leading edge.
			if (printData.horizontalResolutionHint == ALIGN_CENTER) {
				translateX += (horizontalExtent * horizontalScale -
					contentWidth * originX) / 2.0;
			} else if (printData.horizontalResolutionHint == 2) {
				translateX += horizontalExtent * horizontalScale -
					contentWidth * originX;
			}
			double translateY = offsetY * originY;
			if (printData.verticalResolutionHint == ALIGN_CENTER) {
				translateY += (verticalExtent * verticalScale -
					contentHeight * originY) / 2.0;
			} else if (printData.verticalResolutionHint == 2) {
				translateY += verticalExtent * verticalScale -
					contentHeight * originY;
			}
			translate.matrix[0][3] = translateX;
			translate.matrix[1][3] = translateY;
			printT.set(translate, scale, view.anchored, view.unrotated);
			// screenT holds the inverse of printT, so the drawing code gets both directions of the
			// same mapping.
			screenT.setInverse(translate, scale,
										view.anchored, view.unrotated);
		}

		// Render current page.
		if (pageIndex >= printData.horizontalPages * printData.verticalPages) {
			return Printable.NO_SUCH_PAGE;
		}

		// Thicker lines on high resolution printers.
		if (printData.horizontalSpan >= 2.0) {
			float weight = (float)printData.horizontalSpan;
			BasicStroke stroke = new BasicStroke(weight);
			g2D.setStroke(stroke);
		}

		// Pages are numbered row by row; with 3 columns, index 4 is row 1, column 1.
		int pageRow = pageIndex / printData.horizontalPages;
		int pageColumn = pageIndex - pageRow * printData.horizontalPages;
		double horizontalPageExtent = pageWidth - pageGap;
		double verticalPageExtent = pageHeight - pageGap;
		// Each column or row shifts the drawing by one usable page extent, so each page shows its
		// own slice behind the margin.
		double left = printData.pageMargin * horizontalScale -
			pageColumn * horizontalPageExtent * horizontalScale;
		double top = printData.pageMargin * verticalScale -
			pageRow * verticalPageExtent * verticalScale;
		g2D.translate(left, top);
		// Unselected items are drawn first and selected items second, so selected items appear on
		// top.
		drawLayerContents(false, g2D, g2D.getClipBounds(),
					true, screenT, printT, 2, null);
		drawLayerContents(true, g2D, g2D.getClipBounds(),
					true, screenT, printT, 2, null);
		return Printable.PAGE_EXISTS;
	}
	public void addAuxilliaryNode(Node node)
	{
		auxiliaryNodes.add(node);
	}
	public void removeAuxilliaryNode(Node node)
	{
		auxiliaryNodes.remove(node);
	}
	List auxiliaryNodes = new ArrayList();

	private void drawLayer(boolean isSelected, Graphics2D g2D, Viewport view,
														Rectangle clip)
	{
		drawLayerContents(isSelected, g2D, clip, view.dirty,
						view.transform, view.inverseTransform,
						view.scaleMatrix, view.component);
	}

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
		// Only when dirty are the clip corners mapped to logical coordinates. They are reordered
		// afterwards because the transform may flip an axis, and the intersection tests expect the
		// minimum corner first.
		if (dirty) {
    		leftUpperImage.transform(transform);
    		rightLowerImage.transform(transform);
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
		// The box for selected edges is widened by up to 3 units, so highlights that reach past
		// the clip are still drawn.
		if (selectedEdges.size() > 0) {
			selectedLeftUpperImage = new DPoint3(leftUpperImage);
			selectedRightLowerImage = new DPoint3(rightLowerImage);
			double width = 3.0 * Math.min(inverseTransform.scaley, 1.0);
			selectedLeftUpperImage.x -= width;
			selectedLeftUpperImage.y -= width;
			selectedRightLowerImage.x += width;
			selectedRightLowerImage.y += width;
		}
		// Edges are drawn before nodes, so nodes paint over the ends of their edges.
		drawEdges(isSelected, g2D, dirty, leftUpperImage, rightLowerImage,
			selectedLeftUpperImage, selectedRightLowerImage,
			inverseTransform, layerType, strokeRadius);
		drawNodes(isSelected, g2D, dirty, leftUpperImage, rightLowerImage,
			inverseTransform, component, layerType, strokeRadius);
		for (Iterator i = auxiliaryNodes.iterator(); i.hasNext();) {
			Node node = (Node)i.next();
			if (!node.isVisible())
				continue; // to next node
			if (selectedNodes.contains(node) != isSelected)
				continue; // to next node
			// The node being added is skipped here; addNodeAt draws it into each view image
			// itself.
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
			// A node outside the box can still have a highlight that reaches into the box, so only
			// the highlight is drawn.
			if ((isSelected) && (nodeIntersectsBox(node, leftUpperImage, rightLowerImage)))
				drawNodeHighlight(node, g2D, inverseTransform, strokeRadius);
		}
	}
	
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

	private void drawEdges(boolean isSelected, Graphics2D g2D, boolean dirty,
								DPoint3 leftUpperImage, DPoint3 rightLowerImage,
								DPoint3 selectedLeftUpperImage, DPoint3 selectedRightLowerImage,
								Matrix44 transform, int layerType, double strokeRadius)
	{
		Iterator edges = graph.getEdges();
		// The edge being created is not in the graph yet, so it is drawn once as an extra step
		// after the graph edges.
		Edge specialEdge = bendEdge; // edge being created, not yet in the graph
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
			// An edge with a selected end node is drawn in the selected layer, so it stays
			// together with that node.
			if ((!drawSelected) && (head != null))
				drawSelected = selectedNodes.contains(head);
			if ((!drawSelected) && (tail != null))
				drawSelected = selectedNodes.contains(tail);
			if (drawSelected != isSelected)
				continue; // to next edge
			// Only an explicitly selected edge with both ends set uses the widened box and the
			// highlight; an edge still being created never does.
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
			System.err.println(labels[0]);
			return;
		}
		// Slots form a 3 by 3 grid, so x and y must be within 0..2; for example (2, 1) is slot 5.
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
		// The array needs at least 9 entries. A rejected entry keeps its old slot while the other
		// entries are still applied.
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

	private int buttonActionFor(int modifiers, Viewport view)
	{
		int action;
		int index = 0;
		// The column is the button (first 0, second 1, third 2) and the row is the modifier (shift
		// 1, ctrl 2, shift winning over ctrl). The second button with ctrl gives slot 7.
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

	private PopupObserver popupObserver;
	private void showPopup(int xcoord, int ycoord, Viewport view)
	{
		if (popupObserver == null)
			return; // no observer, bailout
		// A node under the cursor takes priority over an edge, and an edge over the background.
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

	final boolean completeEdge(int xcoord, int ycoord, Viewport view)
	{
		/* find target node */
		Node targetNode = findNodeAt(xcoord, ycoord, view);
		if (targetNode == null) {
			/* no target node */
			return false;
		}
		// This fills whichever end of the edge is still empty.
		if (bendEdge.getHead() == null)
			bendEdge.setHead(targetNode);
		else
			bendEdge.setTail(targetNode);
		/* a loop without bends gets two bends above the node */
		if ((bendEdge.getHead() == bendEdge.getTail()) &&
									(bendEdge.getNumBends() == 0)) {
			DPoint3 c = targetNode.getPosition3();
			// The offsets are worked out in view pixels and mapped back, so the loop keeps the
			// same size on screen at any zoom. A node 20 wide and 30 high at scale 0.5 gives
			// xOffset 10 (raised from 5) and yOffset 7.5 + 15 = 22.5.
			c.transform(view.inverseTransform);
			DPoint3 d = new DPoint3(c);
			DDimension3 size = targetNode.getBoundingBox3();
			double xOffset = size.width/2.0 * view.scale;
			double minXOffset = 10.0;
			if (xOffset < minXOffset)
				xOffset = minXOffset;
			double yOffset = size.height/2.0 * view.scale + (xOffset * 1.5);
			c.translate(-xOffset, -yOffset, 0.0);
			d.translate(xOffset, -yOffset, 0.0);
			c.transform(view.transform);
			d.transform(view.transform);
			DPoint3 bends[] = new DPoint3[2];
			bends[0] = c;
			bends[1] = d;
			bendEdge.setBends(bends);
		}
		addEdge(bendEdge);
		activeView = null;
		repaint();
		// Clearing bendEdge after adding it stops drawEdges from drawing the edge a second time as
		// the edge being created.
		bendEdge = null;
		return true;
	}
	Edge bendEdge;

	final void addBend(int xcoord, int ycoord, Viewport view)
	{
		DPoint3 bend = new DPoint3(xcoord, ycoord, 0.0);
		bend.transform(view.transform);
		bendEdge.addBend(bend);
		repaint();
	}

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
		c.transform(view.transform);
		int nodeIndex = graph.addNode(layoutFactory.newNode());
		anchorNode = graph.getNodeFromIndex(nodeIndex);
		anchorNode.setPosition(c);
		// create the node draft for mouse dragging
		DDimension size = anchorNode.getBoundingBox();
		// While dragging, the box is divided by the view scale.
		if (dragging) {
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
			anchorNode.draw(tempView.component, g2D, tempView.inverseTransform, tempView.scaleMatrix);
			// Each view image hands out a new Graphics, which is released here once the node is
			// drawn.
			g2D.dispose();
		}
		return true;
	}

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
		tmpBend.transform(view.transform);
		editEdge.insertBend(tmpBend.x, tmpBend.y, tmpBend.z, data.index);
		/* enter bend mode */
		actionState = MODE_EDGE_BEND;
		anchorX = xcoord;
		anchorY2 = ycoord;
		anchorZ = 0.0;
		setEdgeSelected(editEdge, true);
		bendIndex = data.index;
		canvas = view.component;
		// The cursor is saved before it is replaced, so it can be put back when bend mode ends.
		savedCursor = canvas.getCursor();
		canvas.setCursor(cursorFor(xcoord, ycoord));
		notifySelectionObservers(true);
		return true;
	}
	int bendIndex = -1; // index of the bend being dragged
	Node anchorNode; // the node being added
	double depth; // depth of the node being added
	Cursor savedCursor;
	Component canvas;

}
