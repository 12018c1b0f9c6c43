package flgl.graph;

import flgl.gui_util.OutlineColor;
import flgl.util.DPoint3;
import flgl.util.Matrix44;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import javax.swing.UIManager;

/**
 * The Edge class implements a directed graph edge.  Edges are permitted to have N number of bend
 * points which modify the edge's curvature.  Even though the 
 * Edge has a head and tail node by which it is drawn, it is conceptually independent of those
 * nodes. In particular, it does not keep track of its head and tail Nodes in terms of who
 * refers to who.  This has a number of consequences:<P>
 *
 * o operations on Nodes (such as dragging/flipping) require little extra work to accomodate Edges<P>
 * o it is relatively easy to copy an Edge and associate it with another set of Nodes<P>
 *
 */
public class Edge implements Cloneable
{
	private static GlobalProperties defaultProperties;
	private static Line2D.Double scratchLine = new Line2D.Double();

	// masked string table, decoded in the class initializer
	private static String[] strings;

	//
	// allowed actions
	//
	public static final int DELETE = 0x01;
	public static final int ADD_BEND = 0x02;
	public static final int MOVE_HEAD = 0x04;
	public static final int MOVE_TAIL = 0x08;
	public static final int DELETE_BEND = 0x10;
	public static final int MOVE_BEND = 0x20;
	public static final int ALL = 0x3f;

	private int allowedActions = ALL;

	private GlobalProperties properties;			// global edge properties if any
	private Node head;
	private Node tail;
	private int headTerminator = NONE;
	private int tailTerminator = NONE;
	private int lineStyle = LS_SOLID;
	private DPoint3[] bends;					// bends in the edge
	private DPoint3[] savedBends;
	private String label;
	private Color color;
	private Color labelColor;					// color of label; uses the outline color if null
	private boolean bidirectional;
	private Font font;
	private boolean hidden;
	private boolean temporarilyHidden;

	//
	// arrow types
	//
	public final static int SOLID_ARROW = 0;
	public final static int ARROW = 1;
	public final static int EMPTY_ARROW = 2;
	public final static int NONE = 3;

	//
	// line styles
	//
	public final static int LS_SOLID = 0;
	public final static int LS_DOTTED = 1;

	//
	// line style variables
	//

	// multiplier of the edge width for the dotted stroke
	private static final int dottedStrokeWidth = 1;

	//
	// arrow color gradient constants
	//
	private final static int colorStepDivisor = 4;
	private static Color[] gradientColors;
	private static Color outlineColor = Color.black;		// Initially black

	/**
	 * Class initializer, creates the gray scale color gradient
	 */
	static {
		int i, r;


		// total # of steps to shade the color
		int totalColorSteps = 32;

		gradientColors = new Color[totalColorSteps];

		// gray scale shading
		for (i = 0; i < totalColorSteps; i++) {
			r = 255 - i * 512 / (totalColorSteps / 2);		// offset
			if (r < 0)
				r = 0;
			gradientColors[i] = new Color(r, r, r);
		}
	}

	/**
	 * Creates a new Edge object with some specified points on it's path. Note: reference to the
	 * points is NOT made, so points may be re-used after Edge creation for other edges.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param points	the bend points to include in the edge
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, DPoint3[] points, GlobalProperties properties)
	{
		if (properties == null) {
			if (defaultProperties == null) {
				defaultProperties = new EdgeGlobalProperties();
			}
			this.properties = defaultProperties;
		}
		else {
			this.properties = properties;
		}
		allowedActions = this.properties.getAllowedActions();
		this.head = head;
		this.tail = tail;

		// set bend points on the edge; don't use the same points
		bends = (points == null) ? new DPoint3[0] : copyPoints(points);

		label = "";
	}

	/**
	 * Creates a new Edge object with some specified points on it's path.  Note: reference to the points
	 * is NOT made, so DPoint3's may be re-used after Edge creation for other edges.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param points	the bend points to include in the edge
	 * @param arrow		ignored
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, DPoint3[] points, boolean arrow, GlobalProperties properties)
	{
		this(tail, head, points, properties);

		// the arrow flag is ignored
	}

	/**
	 * Creates a new Edge object with some specified points on it's path.  Note: reference to the points
	 * is NOT made, so DPoint3's may be re-used after Edge creation for other edges.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param points	the bend points to include in the edge
	 * @param label		string describing the edge
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, DPoint3[] points, String label, GlobalProperties properties)
	{
		this(tail, head, points, properties);

		this.label = label;
	}

	/**
	 * Creates a new Edge object.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, GlobalProperties properties)
	{
		if (properties == null) {
			if (defaultProperties == null) {
				defaultProperties = new EdgeGlobalProperties();
			}
			this.properties = defaultProperties;
		}
		else {
			this.properties = properties;
		}
		allowedActions = this.properties.getAllowedActions();
		this.head = head;
		this.tail = tail;
		label = null;
		bends = new DPoint3[0];
	}

	/**
	 * Creates a new arrow Edge object.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param tailTerminator the style of arrow at the tail
	 * @param headTerminator the style of arrow at the head
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, int tailTerminator, int headTerminator, GlobalProperties properties)
	{
		this(tail, head, properties);

		this.headTerminator = headTerminator;
		this.tailTerminator = tailTerminator;
	}

	/**
	 * Creates a new arrow Edge object.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param tailTerminator the style of arrow at the tail
	 * @param headTerminator the style of arrow at the head
	 * @param lineStyle      the style of line
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, int tailTerminator, int headTerminator, int lineStyle, GlobalProperties properties)
	{
		this(tail, head, properties);

		this.headTerminator = headTerminator;
		this.tailTerminator = tailTerminator;
		this.lineStyle = lineStyle;
	}

	/**
	 * Creates a new Edge object from a GML object.
	 *
	 * @param tail		the edge's tail node
	 * @param head		the edge's head node
	 * @param gml		GML object to create from
	 * @param properties properties for the edge
	 */
	public Edge(Node tail, Node head, GMLobject gml, GlobalProperties properties)
	{
		this(tail, head, (DPoint3[]) null, properties);

		Double xval, yval, zval; // used for reading in edge points
		Integer val;	// used for reading in the color, hide-state of node
		String labelval; // used for reading in the label
		GMLobject bend, drawobj;	// edge points and drawing attributes in GML object

		int len;
		DPoint3[] tmp;

		drawobj = gml.getGMLSubObject(strings[1], 3, false);
		if (drawobj != null) {
			if ((val = (Integer) drawobj.getValue(strings[9], 0)) != null) {
				color = new Color(val.intValue());
			}
			if ((val = (Integer) drawobj.getValue(strings[4], 0)) != null) {
				labelColor = new Color(val.intValue());
			}
			if ((val = (Integer) drawobj.getValue(strings[7], 0)) != null) {
				lineStyle = val.intValue();
			}
			if ((val = (Integer) drawobj.getValue(strings[2], 0)) != null) {
				bidirectional = (val.intValue() != 0);
			}
			if ((val = (Integer) drawobj.getValue(strings[5], 0)) != null) {
				headTerminator = val.intValue();
			}
			if ((val = (Integer) drawobj.getValue(strings[6], 0)) != null) {
				tailTerminator = val.intValue();
			}

			tmp = new DPoint3[10];
			len = 0;
			bend = drawobj.getGMLSubObject(strings[0], 3, false);
			while (bend != null) {
				xval = (Double) bend.getValue("", 1);
				yval = (Double) bend.getValue("", 1);
				zval = (Double) bend.getValue("", 1);
				if (xval != null && yval != null) {
					if (len >= tmp.length) {
						DPoint3[] p = new DPoint3[len * 2];
						System.arraycopy(tmp, 0, p, 0, len);
						tmp = p;
					}
					tmp[len] = new DPoint3(xval.doubleValue(), yval.doubleValue(), 0.0);
					if (zval != null) {
						tmp[len].z = zval;
					}
					else {
						tmp[len].z = 0.0;
					}
					len++;
				}
				bend = drawobj.getNextGMLSubObject();
			}
			bends = new DPoint3[len];
			System.arraycopy(tmp, 0, bends, 0, len);
		}

		if ((labelval = (String) gml.getValue(strings[8], 2)) != null) {
			label = labelval;
		}

		if ((val = (Integer) gml.getValue(strings[3], 0)) != null) {
			hidden = ((val.intValue() & 0x01) != 0) ? true : false;
		}
	}

	/**
	 * Copies the given points into a new array of new points.
	 *
	 * @param points	the points to copy
	 *
	 * @return array of copied points
	 */
	private static DPoint3[] copyPoints(DPoint3[] points)
	{
		DPoint3[] copy = new DPoint3[points.length];
		for (int i = 0; i < points.length; i++) {
			copy[i] = new DPoint3(points[i]);
		}
		return copy;
	}

	/**
	 * This utility routine draws an edge segment
	 *
	 * @param g			the Graphics context
	 * @param x1		x-coordinate of the starting point
	 * @param y1		y-coordinate of the starting point
	 * @param x2		x-coordinate of the ending point
	 * @param y2		y-coordinate of the ending point
	 */
	private static void drawSegment(Graphics2D g, double x1, double y1, double x2, double y2)
	{

		// make sure edge is drawn consistently in either direction by sorting on ascending x
		// or ascending y if x's are the same
		if (x1 < x2 || (x1 == x2 && y1 < y2)) {
			scratchLine.setLine(x1, y1, x2, y2);
		}
		else {
			scratchLine.setLine(x2, y2, x1, y1);
		}

		g.draw(scratchLine);
	}

	/**
	 * This static routine initializes the color gradient and the outline color.
	 *
	 * @param col base color
	 */
	public static void initColors(Color col)
	{
		int i;
		int startr, starty, startb, endr, endg, endb;

		outlineColor = OutlineColor.outlineColor(col);

		// total # of steps to shade the color
		int totalColorSteps = gradientColors.length;
		int colorStepSize = totalColorSteps / colorStepDivisor;

		startr = col.getRed();
		endr = outlineColor.getRed();

		starty = col.getGreen();
		endg = outlineColor.getGreen();

		startb = col.getBlue();
		endb = outlineColor.getBlue();

		// linear color interpolation between col and outlineColor
		for (i = 0; i < colorStepSize; i++) {
			double f = ((double) i / (double) colorStepSize);
			gradientColors[i] = new Color(startr + (int) (f * (endr - startr)),
										   starty + (int) (f * (endg - starty)),
										   startb + (int) (f * (endb - startb)));
		}
		for (; i < totalColorSteps; i++) {
			gradientColors[i] = outlineColor;
		}
	}

	/**
	 * Specifies whether the edge is hidden.  Note that it can remain hidden even if the
	 * nodes are visible
	 *
	 * @param hide if true, hides the edge
	 */
	public void setHidden(boolean hide)
	{
		hidden = hide;
	}

	/**
	 * Query whether the edge is hidden
	 *
	 * @return true if the edge is hidden
	 */
	public boolean isHidden()
	{
		return hidden;
	}

	/**
	 * Sets the whether the edge is temporarily hidden
	 *
	 * @param temporarilyhidden if true, the edge is temporarily hidden
	 */
	public void setTemporarilyHidden(boolean temporarilyhidden)
	{
		temporarilyHidden = temporarilyhidden;
	}

	/**
	 * Query whether the edge is temporarily hidden
	 *
	 * @return temporaryHidden is true if the edge is temporarily hidden
	 */
	public boolean isTemporarilyHidden()
	{
		return temporarilyHidden;
	}

	/**
	 * Copies the edge and the bend points.
	 *
	 * @param newTail	the new tail node for the copied edge
	 * @param newHead	the new head node for the copied edge
	 *
	 * @return new edge
	 */
	public Edge copyEdge(Node newTail, Node newHead)
	{
		Edge e;

		e = copyEdge(newTail, newHead, null);

		e.bends = copyPoints(bends);

		return e;
	}

	/**
	 * Copies the edge and with the supplied bend points.  Note: reference to the points is NOT made,
	 * so DPoint3's may be re-used after the copy.
	 *
	 * @param newTail	the new tail node for the copied edge
	 * @param newHead	the new head node for the copied edge
	 * @param newPoints bend points for the copied edge
	 *
	 * @return new edge
	 */
	public Edge copyEdge(Node newTail, Node newHead, DPoint3[] newPoints)
	{
		Edge e = null;

		try {
			e = (Edge) clone();

			e.properties = properties;
			e.tail = newTail;
			e.head = newHead;
			e.bends = (newPoints == null) ? new DPoint3[0] : copyPoints(newPoints);

		}
		catch (CloneNotSupportedException ex) {
		};

		return e;
	}

	/**
	 * Sets the head node for the edge.  No references are examined or updated in the Node.  Hence,
	 * the new node can be any Node object; no link between the nodes will be made.
	 *
	 * @param newHead	the new head node for the edge
	 */
	public void setHead(Node newHead)
	{
		head = newHead;
	}

	/**
	 * Sets the tail node for the edge.  No references are examined or updated in the Node.  Hence,
	 * the new node can be any Node object; no link between the nodes will be made.
	 *
	 * @param newTail	the new tail node for the edge
	 */
	public void setTail(Node newTail)
	{
		tail = newTail;
	}

	/**
	 * Sets the edge's font
	 *
	 * @param newFont the new font
	 */
	public void setFont(Font newFont)
	{
		font = newFont;
	}

	/**
	 * Get the edge's font
	 *
	 * @return Font
	 */
	public Font getFont()
	{
		if (font == null) {
			Font f;
			if ((f = UIManager.getFont(strings[11])) == null) {
				return new Font(strings[10], Font.PLAIN, 12);
			}
			else {
				return f.deriveFont(12.0f);
			}
		}
		else {
			return font;
		}
	}

	/**
	 * Reverses an edge by creating a new edge with the same points, but in opposite order.
	 *
	 * @return a new reversed edge
	 */
	public Edge reverseEdge()
	{
		DPoint3[] revPoints;
		int numBends = bends.length;

		revPoints = new DPoint3[numBends];
		for (int i = 0; i < numBends; i++) {
			revPoints[i] = bends[numBends - 1 - i];
		}
		return copyEdge(head, tail, revPoints);
	}

	/**
	 * Adds edge attribute values to the given GML object.
	 *
	 * @param gml GML object to set values in
	 */
	public void setGMLvalues(GMLobject gml)
	{
		setGMLvalues(gml, false);
	}

	/**
	 * Adds edge attribute values to the given GML object.
	 *
	 * @param gml GML object to set values in
	 * @param ignoreAttributes if true, only the end nodes and bend points are written
	 */
	public void setGMLvalues(GMLobject gml, boolean ignoreAttributes)
	{
		GMLobject bendobj, drawobj;
		int i;

		gml.setValue(strings[13], 0, head.getIdObject());
		gml.setValue(strings[12], 0, tail.getIdObject());

		drawobj = new GMLobject(strings[1], 3);
		gml.addObjectToEnd(drawobj);
		if (!ignoreAttributes) {
			if (color != null) {
				drawobj.setValue(strings[9], 0, color.getRGB());
			}
			if (labelColor != null) {
				drawobj.setValue(strings[4], 0, labelColor.getRGB());
			}
			if (lineStyle != LS_SOLID) {
				drawobj.setValue(strings[7], 0, lineStyle);
			}
			if (bidirectional) {
				drawobj.setValue(strings[2], 0, 1);
			}
			if (headTerminator != NONE) {
				drawobj.setValue(strings[5], 0, headTerminator);
			}
			if (tailTerminator != NONE) {
				drawobj.setValue(strings[6], 0, tailTerminator);
			}
		}
		for (i = 0; i < bends.length; i++) {
			bendobj = new GMLobject(strings[0], 3);
			drawobj.addObjectToEnd(bendobj);
			bendobj.setValue("", 1, bends[i].z);
			bendobj.setValue("", 1, bends[i].y);
			bendobj.setValue("", 1, bends[i].x);
		}
		if (!ignoreAttributes) {
			gml.setValue(strings[8], 2, label);
			gml.setValue(strings[3], 0, hidden ? 1 : 0);
		}
	}

	/**
	 * Draws the edge on a given Graphics context with a transformation.
	 *
	 * @param g			the Graphics context
	 * @param t			the transformation matrix for the drawing
	 * @param labelMode if non-zero, draw the edge label
	 */
	public void draw(Graphics2D g, Matrix44 t, boolean fastLabelAttribute, int labelMode, boolean fastArrowAttribute)
	{
		int i;
		int numBends = bends.length;
		DPoint3 clipTail, clipHead;							// clip points for tail and head
		DPoint3 arrowTail, arrowHead;									// tip points and arrow pts
		DPoint3 scaleTail = null;
		DPoint3 scaleHead = null;

		if (head == null || tail == null) {
			if (numBends == 0) {
				return;
			}
		}

		BasicStroke origStroke = (BasicStroke) g.getStroke();
		int edgeWidth = (int) origStroke.getLineWidth();

		if (color != null) {
			g.setColor(color);
		}
		else {
			g.setColor(outlineColor);
		}

		//
		// if there are bend points, use the first and
		// last bend points as the points for doing
		// the node clipping
		//
		scaleTail = null;
		scaleHead = null;
		if (numBends == 0) {
			if (head != null)
				scaleTail = head.getPosition3();
			if (tail != null)
				scaleHead = tail.getPosition3();
		}
		else {
			scaleTail = new DPoint3(bends[0]);
			scaleHead = new DPoint3(bends[numBends - 1]);
		}
		if (scaleTail != null)
			scaleTail.transform(t);
		if (scaleHead != null)
			scaleHead.transform(t);
		clipTail = null;
		clipHead = null;
		if (tail != null) {
			clipTail = tail.intersectWithLineTo(scaleTail, fastLabelAttribute, t, g, labelMode);
			clipTail.fit(edgeWidth);
		}
		if (head != null) {
			clipHead = head.intersectWithLineTo(scaleHead, fastLabelAttribute, t, g, labelMode);
			clipHead.fit(edgeWidth);
		}

		//
		// if this is a self edge with no bend points, move
		// the head and tail real nice like.
		//
		if (head == tail && numBends == 0) {
			clipHead.x = clipTail.x + 1.0;
			clipHead.y = clipTail.y;
		}

		arrowTail = new DPoint3();
		arrowHead = new DPoint3();

		if (clipHead != null) {
			scaleHead.fit(edgeWidth);
			if ((int) scaleHead.x == (int) clipHead.x && (int) scaleHead.y == (int) clipHead.y)
				scaleHead.x -= 10.0;
			drawArrow(g, scaleHead, clipHead, headTerminator, arrowHead, t, fastArrowAttribute, edgeWidth);
		}
		if (scaleTail != null)
			scaleTail.fit(edgeWidth);
		if (clipTail != null) {
			if ((int) scaleTail.x == (int) clipTail.x && (int) scaleTail.y == (int) clipTail.y)
				scaleTail.x -= 10.0;
			drawArrow(g, scaleTail, clipTail, bidirectional ? headTerminator : tailTerminator, arrowTail, t, fastArrowAttribute, edgeWidth);
		}

		// if we're drawing dots or dashes, create a new stroke
		BasicStroke oldStroke = null;
		if (lineStyle == LS_DOTTED) {
			oldStroke = origStroke;

			// create a new stroke for the dots
			BasicStroke dottedStroke = new BasicStroke(edgeWidth * dottedStrokeWidth,
				origStroke.getEndCap(),
				origStroke.getLineJoin(),
				origStroke.getMiterLimit(),
				new float[]{3 * edgeWidth, 3 * edgeWidth}, 0.0F);
			g.setStroke(dottedStroke);
		}

		if (numBends == 0) {
			if (clipTail != null && clipHead != null) {
				drawSegment(g, arrowTail.x, arrowTail.y, arrowHead.x, arrowHead.y);
			}
		}
		else {
			DPoint3 prevPoint = new DPoint3();
			DPoint3 currPoint = new DPoint3(bends[0]);

			currPoint.transform(t);
			currPoint.fit(edgeWidth);

			if (clipTail != null) {
				drawSegment(g, arrowTail.x, arrowTail.y, currPoint.x, currPoint.y);
			}

			for (i = 1; i < numBends; i++) {
				prevPoint.move(currPoint);

				currPoint.move(bends[i]);

				currPoint.transform(t);
				currPoint.fit(edgeWidth);

				drawSegment(g, prevPoint.x, prevPoint.y, currPoint.x, currPoint.y);
			}

			if (clipHead != null) {
				drawSegment(g, currPoint.x, currPoint.y, arrowHead.x, arrowHead.y);
			}
		}

		// if we added a dotted stroke to g, remove it
		if (oldStroke != null) {
			g.setStroke(oldStroke);
		}

		//
		// draw label (if it's non-null) centered on the edge
		//
		if (labelMode != 0 && label != null && label.length() > 0 && head != null && tail != null) {
			if (labelColor != null) {
				g.setColor(labelColor);
			}
			else {
				g.setColor(outlineColor);
			}
			DPoint3 l1;
			if (numBends == 0) {
				l1 = new DPoint3(clipHead);
			}
			else {
				l1 = new DPoint3(scaleTail);
			}
			if (clipTail.x == l1.x && clipTail.y == l1.y) {
				l1.x += 1.0;
			}
			double labelx = (clipTail.x + l1.x) / 2.0;
			double labely = (clipTail.y + l1.y) / 2.0;
			double theta = Math.atan2(-(l1.y - clipTail.y), l1.x - clipTail.x);
			drawLabel(label, theta, (int) labelx, (int) labely, g, t);
		}
	}

	/**
	 * Query whether any segment of the edge, in untransformed coordinates, crosses the
	 * xy-plane's section from min to max.
	 *
	 * @param g			the Graphics context
	 * @param min		ul corner of the region
	 * @param max		br corner of the region
	 * @param t			transformation matrix
	 *
	 * @return isIntersecting if any of the segments cross the range
	 */
	public boolean intersectsXYPlane(Graphics2D g, boolean fastLabelAttribute, DPoint3 min, DPoint3 max, Matrix44 t)
	{
		int i;
		int numBends = bends.length;
		DPoint3 minPoint;
		DPoint3 maxPoint;

		if (head == null || tail == null) {
			if (numBends == 0) {
				return false;
			}
		}

		minPoint = new DPoint3(min);
		maxPoint = new DPoint3(max);

		// If any arrowheads, increase the range by their amount
		if (!(headTerminator == NONE && tailTerminator == NONE)) {
			Font f;
			double arrowSize;

			f = getFont();

			arrowSize = f.getSize() * t.scaley * 0.55 + 0.5;
			if (fastLabelAttribute) {
				arrowSize *= 1.6;
			}
			minPoint.x -= arrowSize;
			minPoint.y -= arrowSize;
			maxPoint.x += arrowSize;
			maxPoint.y += arrowSize;
		}

		DPoint3 scaleTail = null;
		DPoint3 scaleHead = null;
		if (tail != null) {
			scaleTail = tail.getPosition3();
		}
		if (head != null) {
			scaleHead = head.getPosition3();
		}

		if (numBends == 0) {
			if (segmentIntersectsRect(minPoint, maxPoint, scaleTail, scaleHead)) {
				return true;
			}
		}
		else {
			if (scaleTail != null) {
				if (segmentIntersectsRect(minPoint, maxPoint, scaleTail, bends[0])) {
					return true;
				}
			}
			for (i = 0; i < numBends - 1; i++) {
				if (segmentIntersectsRect(minPoint, maxPoint, bends[i], bends[i + 1])) {
					return true;
				}
			}
			if (scaleHead != null) {
				if (segmentIntersectsRect(minPoint, maxPoint, scaleHead, bends[numBends - 1])) {
					return true;
				}
			}
		}

		// nothing inside edge??
		return false;
	}

	/**
	 * Query whether any segment of the transformed edge crosses the given rectangle
	 *
	 * @param g			the Graphics context
	 * @param min		ul corner of the region
	 * @param max		br corner of the region
	 * @param t			transformation matrix
	 *
	 * @return isIntersecting if any of the segments cross the rectangle
	 */
	public boolean intersects(Graphics2D g, boolean fastLabelAttribute, DPoint3 min, DPoint3 max, Matrix44 t)
	{
		int i;
		int numBends = bends.length;
		DPoint3 minPoint;
		DPoint3 maxPoint;

		if (head == null || tail == null) {
			if (numBends == 0) {
				return false;
			}
		}

		minPoint = new DPoint3(min);
		maxPoint = new DPoint3(max);

		// If any arrowheads, increase the range by their amount
		if (!(headTerminator == NONE && tailTerminator == NONE)) {
			Font f;
			double arrowSize;

			f = getFont();

			arrowSize = f.getSize() * t.scaley * 0.55 + 0.5;
			if (fastLabelAttribute) {
				arrowSize *= 1.6;
			}
			minPoint.x -= arrowSize;
			minPoint.y -= arrowSize;
			maxPoint.x += arrowSize;
			maxPoint.y += arrowSize;
		}

		DPoint3 scaleTail = null;
		DPoint3 scaleHead = null;
		if (tail != null) {
			scaleTail = tail.getPosition3();
			scaleTail.transform(t);
		}
		if (head != null) {
			scaleHead = head.getPosition3();
			scaleHead.transform(t);
		}

		if (numBends == 0) {
			return segmentIntersectsRect(minPoint, maxPoint, scaleTail, scaleHead);
		}
		else {
			DPoint3 prevPoint = new DPoint3();
			DPoint3 currPoint = new DPoint3(bends[0]);

			currPoint.transform(t);

			if (scaleTail != null) {
				if (segmentIntersectsRect(minPoint, maxPoint, scaleTail, currPoint)) {
					return true;
				}
			}

			for (i = 0; i < numBends - 1; i++) {
				prevPoint.move(currPoint);

				currPoint.move(bends[i + 1]);
				currPoint.transform(t);

				if (segmentIntersectsRect(minPoint, maxPoint, prevPoint, currPoint)) {
					return true;
				}
			}

			if (scaleHead != null) {
				if (segmentIntersectsRect(minPoint, maxPoint, scaleHead, currPoint)) {
					return true;
				}
			}
		}

		// nothing inside edge??
		return false;
	}

	/**
	 * This utility routine determines if a line segment intersects
	 * a rectangle.  It is robust to vertical lines of infinite slope.
	 *
	 * @param rmin		the lower left rectangle corner
	 * @param rmax		the upper right rectangle corner
	 * @param l1		the starting line segment point
	 * @param l2		the ending line segment point
	 *
	 * @return isIntersecting if the segment intersects the rectangle
	 */
	private boolean segmentIntersectsRect(DPoint3 rmin, DPoint3 rmax, DPoint3 l1, DPoint3 l2)
	{
		double mline, bline, mycept, mxcept;

		// quick and dirty check to see if points are out
		// of the range plane or below the plane.
		if (l1.x < rmin.x && l2.x < rmin.x) {
			return false;
		}
		if (l1.x > rmax.x && l2.x > rmax.x) {
			return false;
		}
		if (l1.y < rmin.y && l2.y < rmin.y) {
			return false;
		}
		if (l1.y > rmax.y && l2.y > rmax.y) {
			return false;
		}

		// if the segment is a horizontal line and within the range
		// in y then return true
		if (l1.y == l2.y) {
			if (l1.y >= rmin.y && l2.y <= rmax.y) {
				return true;
			}
			else {
				return false;
			}
		}

		// compute the intersection of each of the two horizontal lines
		// bounding the rectangle with the line segment; if it
		// intersects, and is within the big rectangle, return true
		mline = (l2.x - l1.x) / (l2.y - l1.y);
		bline = l1.x;
		mxcept = mline * (rmin.y - l1.y) + bline;
		if (mxcept >= rmin.x && mxcept <= rmax.x) {
			return true;
		}
		mxcept = mline * (rmax.y - l1.y) + bline;
		if (mxcept >= rmin.x && mxcept <= rmax.x) {
			return true;
		}

		// vertical segment line; if it's
		// in the rectangle, we can return true
		if (l1.x == l2.x) {
			if (l1.x >= rmin.x && l2.x <= rmax.x) {
				return true;
			}
			else {
				return false;
			}
		}

		// now repeat the same test from above but using the
		// two vertical rectangle bounding lines
		mline = (l2.y - l1.y) / (l2.x - l1.x);
		bline = l1.y;
		mycept = mline * (rmin.x - l1.x) + bline;
		if (mycept >= rmin.y && mycept <= rmax.y) {
			return true;
		}
		mycept = mline * (rmax.x - l1.x) + bline;
		if (mycept >= rmin.y && mycept <= rmax.y) {
			return true;
		}

		// no crossing found
		return false;
	}

	/**
	 * This utility routine draws an arrow (to the head position)
	 *
	 * @param g			the Graphics context
	 * @param tail		the tail arrow point
	 * @param head		the head arrow point
	 * @param type		the arrow type
	 * @param at		receives the point where the edge line should end
	 * @param t			transformation matrix
	 * @param fastArrowAttribute if true, the arrow is drawn larger
	 * @param lineWidth	the width of the edge line
	 */
	public void drawArrow(Graphics2D g, DPoint3 tail, DPoint3 head, int type, DPoint3 at, Matrix44 t , boolean fastArrowAttribute, int lineWidth)
	{
		float size, size2, size4;
		float xj, xk, yj, yk;
		float dx, dy, tx, ty, dist;
		float xstart, ystart;
		float xinset1, yinset1, xinset2, yinset2;
		float x1, y1, x2, y2;

		tx = (float) head.x;
		ty = (float) head.y;
		dx = (float) tail.x - tx;
		dy = (float) tail.y - ty;
		dist = (float) Math.sqrt(dx * dx + dy * dy);

		if (type == NONE) {
			at.move(tx + lineWidth / 2.0f / dist * dx, ty + lineWidth / 2.0f / dist * dy, at.z);
			return;
		}

		// by default the line ends exactly at the arrow tip
		at.move(tx, ty, at.z);

		Font f2 = t.scaledFont(getFont());
		g.setFont(f2);

		FontMetrics f = g.getFontMetrics();
		size = f.getHeight();
		size = (float) Math.ceil(size * 0.55 + 0.5);
		if (fastArrowAttribute) {
			size = (float) Math.ceil(size * 1.5);
		}
		if ((lineWidth & 1) == 1) {
			size -= 0.5;
		}
		size2 = (float) (size * t.scalex / t.scaley);

		xstart = tx + (size2 / dist) * dx;
		ystart = ty + (size / dist) * dy;
		x1 = xstart;
		y1 = ystart;

		if (type == EMPTY_ARROW || type == SOLID_ARROW) {
			at.move(x1, y1, 0.0);
		}

		xj = (float) (xstart + 0.57735 * size2 / dist * dy);
		yj = (float) (ystart - 0.57735 * size / dist * dx);

		xk = (float) (xstart - 0.57735 * size2 / dist * dy);
		yk = (float) (ystart + 0.57735 * size / dist * dx);

		if (type == SOLID_ARROW) {
			GeneralPath path = new GeneralPath();
			path.moveTo(xk, yk);
			path.lineTo(tx, ty);
			path.lineTo(xj, yj);
			path.closePath();
			g.fill(path);
		}
		else {
			// inner arrow point
			x2 = tx + (2 * lineWidth / dist) * dx;
			y2 = ty + (2 * lineWidth / dist) * dy;

			// start of the inset arrow points
			if (type == EMPTY_ARROW) {
				xstart = tx + ((size2 - lineWidth) / dist) * dx;
				ystart = ty + ((size - lineWidth) / dist) * dy;
			}
			else {
				xstart = tx + (size2 / dist) * dx;
				ystart = ty + (size / dist) * dy;
				at.move(x2, y2, 0.0);
			}

			// inset arrow points
			if (type == EMPTY_ARROW) {
				size4 = size2 - 3 * lineWidth;
			}
			else {
				size4 = size2 - 2 * lineWidth;
			}
			xinset1 = (float) (xstart + 0.57735 * size4 / dist * dy);
			yinset1 = (float) (ystart - 0.57735 * size4 / dist * dx);

			xinset2 = (float) (xstart - 0.57735 * size4 / dist * dy);
			yinset2 = (float) (ystart + 0.57735 * size4 / dist * dx);

			if (type == ARROW) {
				GeneralPath path = new GeneralPath();
				path.moveTo(xk, yk);
				path.lineTo(tx, ty);    						// outer pt	
				path.lineTo(xj, yj);
				path.lineTo(xinset1, yinset1);
				path.lineTo(x2, y2);        					// inner pt
				path.lineTo(xinset2, yinset2);
				path.closePath();
				g.fill(path);
			}
			else if (type == EMPTY_ARROW) {

				// Draw outline of arrow as filled polygon
				GeneralPath path = new GeneralPath();
				path.moveTo(xk, yk);
				path.lineTo(tx, ty);    // outer pt
				path.lineTo(xj, yj);
				path.closePath();
				path.moveTo(xinset2, yinset2);
				path.lineTo(xinset1, yinset1);
				path.lineTo(x2, y2);    // inner pt	
				path.closePath();
				g.fill(path);
			}
		}
	}

	/**
	 * Returns the number of bend points (not inc.  endpoints) in the edge.
	 *
	 * @return numPoints is the number of bend points
	 */
	public int getNumBends()
	{
		return bends.length;
	}

	/**
	 * Returns the ith bend point of the edge.  Note that no checking is done to ensure that
	 * ii is within bendcount, and edge points are numbered from tail to head in range
	 * 0 to bendcount-1, inclusively.
	 *
	 * @param ii		index of bend point to return
	 *
	 * @return DPoint3 at the ith vertex on the edge
	 */
	public DPoint3 getBend(int ii)
	{
		return new DPoint3(bends[ii]);
	}

	/**
	 * Returns the ith bend point of the edge.  Note that no checking is done to ensure that
	 * ii is within bendcount, and edge points are numbered from tail to head in range
	 * 0 to bendcount-1, inclusively.
	 *
	 * @param newp		point where the vertex position is stored
	 * @param ii		index of bend point to return
	 */
	public void getBend(DPoint3 newp, int ii)
	{
		newp.move(bends[ii]);
	}

	/**
	 * Returns the head node of the edge
	 *
	 * @return the node that is the head of the edge
	 */
	public Node getHead()
	{
		return head;
	}

	/**
	 * Returns the tail node of the edge
	 *
	 * @return the node that is the tail of the edge
	 */
	public Node getTail()
	{
		return tail;
	}

	/**
	 * Saves copies of the current bend points for a later slide
	 */
	public void saveState()
	{
		savedBends = copyPoints(bends);
	}

	/**
	 * Slides the bend points from their saved positions by a certain amount and orientation.
	 *
	 * @param vown		the transformation applied after the slide
	 * @param vnown		the transformation applied before the slide
	 * @param x2delta	the x-amount to slide the point
	 * @param y2delta	the y-amount to slide the point
	 */
	public void slide(Matrix44 vown, Matrix44 vnown, int x2delta, int y2delta)
	{
		int i;

		if (savedBends == null) {

			// nothing saved
			return;
		}
		for (i = 0; i < bends.length; i++) {
			bends[i].move(savedBends[i]);
			bends[i].transform(vnown);
			bends[i].x += x2delta;
			bends[i].y += y2delta;
			bends[i].transform(vown);
		}
	}

	/**
	 * This translates the bend points by
	 * the specified amount.
	 *
	 * @param deltax the x-amount to move the point
	 * @param deltay the y-amount to move the point
	 */
	public void move(double deltax, double deltay)
	{
		int i;

		for (i = 0; i < bends.length; i++) {
			bends[i].x += deltax;
			bends[i].y += deltay;
		}
	}

	/**
	 * Returns the label on the edge
	 *
	 * @return string in the label
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets the label on the edge
	 *
	 * @param newLabel the new edge label text string
	 */
	public void setLabel(String newLabel)
	{
		label = newLabel;
	}

	/**
	 * Returns the edge color
	 *
	 * @return the color used to draw the edge.  Null if the outline color is used
	 */
	public Color getColor()
	{
		return color;
	}

	/**
	 * Sets the edge color
	 *
	 * @param newColor the new color used to draw the edge
	 */
	public void setColor(Color newColor)
	{
		color = newColor;
	}

	/**
	 * Returns the edge label color
	 *
	 * @return the label color used to draw the edge label.  Null if the outline color is used
	 */
	public Color getLabelColor()
	{
		return labelColor;
	}

	/**
	 * Sets the edge label color
	 *
	 * @param newColor the new label color used to draw the edge lable
	 */
	public void setLabelColor(Color newColor)
	{
		labelColor = newColor;
	}

	/**
	 * Returns the edge head terminator identifier
	 *
	 * @return the edge head terminator
	 */
	public int getHeadTerminator()
	{
		return headTerminator;
	}

	/**
	 * Sets the edge head terminator
	 *
	 * @param newHeadTerminator the head terminator identifier
	 */
	public void setHeadTerminator(int newHeadTerminator)
	{
		headTerminator = newHeadTerminator;
	}

	/**
	 * Returns the edge tail terminator identifier
	 *
	 * @return the edge tail terminator
	 */
	public int getTailTerminator()
	{
		return tailTerminator;
	}

	/**
	 * Sets the edge tail terminator
	 *
	 * @param newTailTerminator the tail terminator identifier
	 */
	public void setTailTerminator(int newTailTerminator)
	{
		tailTerminator = newTailTerminator;
	}

	/**
	 * Draw the edge label
	 */
	public void drawLabel(String l, double theta, int xa, int ya, Graphics2D g, Matrix44 t)
	{
		AffineTransform tr;
		Font f;
		int labelHeight, labelWidth;
		float x, y;
		FontMetrics fm;

		f = t.scaledFont(getFont());
		g.setFont(f);

		// calculate label size (e.g., for rotation) using standard font
		fm = g.getFontMetrics();
		labelWidth = fm.stringWidth(l);
		labelHeight = fm.getHeight();

		if (labelWidth == 0 || labelHeight == 0) {
			return;
		}

		tr = g.getTransform();

		// translate to the label position and keep the text upright
		g.translate(xa, ya);
		if (theta > Math.PI / 2.0) {
			theta -= Math.PI;
		}
		else if (theta < -Math.PI / 2.0) {
			theta += Math.PI;
		}
		g.rotate(-theta);

		// center label
		x = -labelWidth / 2.0f;
		y = -fm.getDescent();

		// draw the label
		g.drawString(l, x, y);

		g.setTransform(tr);
	}

	/**
	 * Sets the actions allowed for this edge.
	 *
	 * @param actions actions allowed for this edge, a bitwise OR of DELETE, ADD_BEND, ...
	 */
	public void setAllowedActions(int actions)
	{
		allowedActions = actions;
	}

	/**
	 * Allows the specified actions in addition to existing actions.
	 *
	 * @param action bitwise OR of the additional actions to allow for this edge
	 */
	public void allowActions(int action)
	{
		allowedActions |= action;
	}

	/**
	 * Disallows the specified actions from existing actions.
	 *
	 * @param action bitwise OR of the actions to disallow for this edge
	 */
	public void disallowActions(int action)
	{
		allowedActions &= (ALL - action);
	}

	/**
	 * Obtains the allowed actions for this edge.
	 */
	public int getAllowedActions()
	{
		return allowedActions;
	}

	/**
	 * Query whether all the given actions are in the edge's set of allowed
	 * actions
	 *
	 * @param action the specific action to check
	 *
	 * @return isAllowed
	 */
	public boolean areAllowed(int action)
	{
		return (allowedActions & action) == action;
	}

	/**
	 * Obtains the end points of the edge
	 *
	 * @param p1, endpoint of head
	 * @param p2, endpoint of tail
	 * @param t, transformation matrix
	 * @param size
	 */
	public void getEndPoints(DPoint3 p1, DPoint3 p2, Matrix44 t, boolean fastLabelAttribute, int size)
	{
		int n = bends.length;
		DPoint3 p3, p4;

		if (n == 0) {
			p3 = head.getPosition3();
			p4 = tail.getPosition3();
		}
		else {
			p3 = getBend(0);
			p4 = getBend(n - 1);
		}
		p3.transform(t);
		p3.fit(size);

		p4.transform(t);
		p4.fit(size);

		p2.move(tail.intersectWithLineTo(p3, fastLabelAttribute, t, null, 0));
		p1.move(head.intersectWithLineTo(p4, fastLabelAttribute, t, null, 0));
	}

	/**
	 * Obtains the end point of the edge at its head, or at its tail if there is no head
	 *
	 * @param n point the end of the edge leads to
	 *
	 * @return endpoint of node
	 */
	public DPoint3 getEndPoint(DPoint3 n, boolean fastLabelAttribute, Matrix44 t, Graphics2D g, int labelMode)
	{
		DPoint3 p;

		if (head == null) {
			if (bends.length > 0) {
				p = new DPoint3(bends[bends.length - 1]);
				p.transform(t);
				return p;
			}
			else {
				return tail.intersectWithLineTo(n, fastLabelAttribute, t, g, labelMode);
			}
		}
		else {
			if (bends.length > 0) {
				p = new DPoint3(bends[0]);
				p.transform(t);
				return p;
			}
			else {
				return head.intersectWithLineTo(n, fastLabelAttribute, t, g, labelMode);
			}
		}
	}

	/**
	 * Adds a new bend point to the edge.
	 *
	 * @param newPoint point to add; it goes at the start of the list if the edge has no tail,
	 * otherwise at the end of the list.
	 */
	public void addBend(DPoint3 newPoint)
	{
		DPoint3[] pp = new DPoint3[bends.length + 1];

		if (tail == null) {
			System.arraycopy(bends, 0, pp, 1, bends.length);

			// insert the new point at the FIRST position in the list
			pp[0] = new DPoint3(newPoint);
		}
		else {
			System.arraycopy(bends, 0, pp, 0, bends.length);

			// append the new point at the end of the list
			pp[bends.length] = new DPoint3(newPoint);
		}

		bends = pp;
	}

		/**
		 * Inserts a new bend point to the edge at index i                         
		 *
		 * @param       x in point to inserted                                
		 * @param       y in point to inserted  
                                              
		 * @param       z in point to inserted           
		 *                                                      
		 * @param       i index to insert it before 
		 *
		 */
		public void insertBend(double x, double y, double z, int i)
		{
			DPoint3[] pp = new DPoint3[bends.length+1];

			if (i > 0) 
					System.arraycopy(bends,0,pp,0,i);

			if (i < bends.length)
					System.arraycopy(bends,i,pp,i+1,(bends.length-i));
			
			pp[i] = new DPoint3(x,y,z);

			bends = pp;
		}

	/**
	 * Removes the last bend point in the edge, or the first one if the edge has no tail.
	 */
	public void removeBend()
	{
		if (tail == null) {
			removeBend(0);
		}
		else {
			removeBend(bends.length - 1);
		}
	}

	/**
	 * Removes the i.th  bend point in the edge.  Note that no checking is done to ensure that i is
	 * within bendcount, and edge points are numbered from tail to head in range 0 to bendcount-1,
	 * inclusively.
	 *
	 * @param i index of bend point to remove
	 */
	public void removeBend(int i)
	{
		DPoint3[] pp = new DPoint3[bends.length - 1];

		if (i > 0) {
			System.arraycopy(bends, 0, pp, 0, i);
		}
		if (i < bends.length - 1) {
			System.arraycopy(bends, i + 1, pp, i, (bends.length - i - 1));
		}
		bends = pp;
	}

	/**
	 * Removes all of the bend points from the edge
	 */
	public void removeAllBends()
	{
		bends = new DPoint3[0];
	}

	/**
	 * Moves a bend point to a new location
	 *
	 * @param ii bend index
	 * @param newp new location
	 */
	public void setBend(int ii, DPoint3 newp)
	{
		bends[ii].move(newp);
	}

	/**
	 * Moves a bend point to a new location
	 *
	 * @param ii bend index
	 * @param newx x coord. of new location
	 * @param newy y coord. of new location
	 * @param newz z coord. of new location
	 */
	public void setBend(int ii, double newx, double newy, double newz)
	{
		bends[ii].move(newx, newy, newz);
	}

	/**
	 * Replaces all the bend points
	 *
	 * @param newBends new bend locations; the array is copied, but the points in it are
	 * referenced by the edge.
	 */
	public void setBends(DPoint3[] newBends)
	{
		bends = newBends == null ? new DPoint3[0] : (DPoint3[]) newBends.clone();
	}

	/**
	 * Query whether the edge is visible, i.e. it is not hidden and both nodes are visible
	 *
	 * @return true if the edge is visible; always true if either node is missing
	 */
	public boolean isVisible()
	{
		if (head == null || tail == null) {
			return true;
		}
		return !hidden && !temporarilyHidden && (head.isVisible() && tail.isVisible());
	}

	/**
	 * Set the edge bidirectionality
	 *
	 * @param state boolean edge bidirectionality state
	 */
	public void setBidirectional(boolean state)
	{
		bidirectional = state;
	}

	/**
	 * Obtains edge bidirectionality
	 *
	 * @return bidirectional
	 */
	public boolean getBidirectional()
	{
		return bidirectional;
	}

	/**
	 * Set the line style of edge 
	 *
	 * @param state edge style
	 */
	public void setLineStyle(int state)
	{
		lineStyle = state;
	}

	/**
	 * Obtains edge linestyle
	 *
	 * @return lineStyle
	 */
	public int getLineStyle()
	{
		return lineStyle;
	}

	public static interface GlobalProperties
	{
		/**
		 * Obtains the allowed actions for this edge.
		 *
		 * @return allowed actions, a bitwise OR of DELETE, ADD_BEND, ...
		 */
		public int getAllowedActions();

	}

	// decode the masked string table
	static {
		strings = new String[] {
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars("")),
			xorDecode(prepareChars(""))
		};
	}

	private static char[] prepareChars(final String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) chars[0] = (char) (chars[0] ^ 'n'); //110
		return chars;
	}

	private static String xorDecode(char[] input) {
		int l = input.length;
		for (int i = 0; i < l; i++) {
			char c = input[i];
			switch (i % 5) {
				case 0:
					c = (char) (c ^ 84); //84
					break;
				case 1:
					c = (char) (c ^ 39); //39
					break;
				case 2:
					c = (char) (c ^ 39); //39
					break;
				case 3:
					c = (char) (c ^ 4); //4
					break;
				default:
					c = (char) (c ^ 110); //110
					break;
			}
			input[i] = c;
		}
		return new String(input).intern();
	}
}
