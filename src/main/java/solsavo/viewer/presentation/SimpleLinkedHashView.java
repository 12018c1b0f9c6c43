package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import solsavo.viewer.PaintUtil;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.LocalVariable;
import solsavo.viewer.jgrdi.LocalsNotAvailableException;
import solsavo.viewer.jgrdi.NoConversionException;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

public abstract class SimpleLinkedHashView
        extends AnimatingLinkedView {

    protected static class LHStructData
            extends StructureData {
        List[] rows; // each row is a List of "chains".
            // The first row is the bucket array, the remaining rows
            // are for local variables.
        // Each "chain" is a List of NodeData.
        // Each entry in the "chain" is one item in the field node
        // or a linked list.
        private String[] rowNames;
        private List variableNodes;
        private List bucketNodes; // the node each bucket holds, or null
        private List edges;
        private boolean noRoot; // TRUE if the element count was negative
        private int maxChainLength;  // maximum length of any chain in bucket array .. rows[0]
        private int rootCount;   // number of chains on root
        private String errorMessage;
        private boolean sizeLimitHit;
        private boolean hasObjects; // FALSE if the values are primitives
        private SizeCache sizes; 

	public Iterator getNodeIterator() {
	    return new NestedListIterator(this);
        }

	public Object rowDimension() {
	    return maxChainLength;
		}

	public boolean sizeLimitExceeded() {
	    return sizeLimitHit;
		}

    }

    // This is like a path to get to the node in a
    // Rows and chain structure.
    protected static class LHNodeLoc
            implements NodeLocation, Locatable
    {

        public int row;  // index into rows array
        public String rowId;
        public Object scopeId;
        public int listIndex; // index into chains array
        public int item;

	public LHNodeLoc(int r, String id, Object scopeId, int li, int i)
	        {
            row = r;
            this.rowId = id;
            this.scopeId = scopeId;
            listIndex = li;
            item = i;
        }

	public int getRow() {
	    return row;
	    }

	public String getRowId() {
	    return rowId;
	    }

	public Object getScope() {
	    return scopeId;
	    }

	public String getLabel() {
	    return null;
	    }

	public String getEntryDescription() {
	    return "";
	    }

        // Returns TRUE if this node has moved within the same row
        // from the listIndex/item of the previous location.

        public boolean isMoved(LHNodeLoc prevLoc) {
            return row == prevLoc.row && (listIndex != prevLoc.listIndex
                    || item != prevLoc.item);
        }

	// Never reports a repositioned node.

	public boolean isRepositioned(LHNodeLoc prevLoc) {
	    return false;
	    }


        public boolean equals(Object obj) {
            if (!(obj instanceof LHNodeLoc))
                return false;
            LHNodeLoc loc = (LHNodeLoc) obj;
            return row == loc.row && listIndex == loc.listIndex
                    && item == loc.item;
        }

        public int hashCode() {
            return row << 20 + listIndex << 10 + item;
        }

        public String toString() {
            return row + ":" + listIndex + ":" + item;
        }

	// implements NodeLocation

	public boolean isRepositioned(NodeLocation orig) {
	    return isRepositioned((LHNodeLoc)orig);
	    }

	public boolean isMoved(NodeLocation prevLoc) {
	    return isMoved((LHNodeLoc)prevLoc);
	    }
	}

    // Holds info about one element in the chain (the value and whether
    // it is a wrapper).
    public static class Chain {
        public Value value;
        public boolean isWrapper;

        public Chain(Value e, boolean isWrapper) {
            value = e;
            this.isWrapper = isWrapper;
        }
    }

    private static String[] messages = new String[] {
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
            };

    // Maximum number of nodes to collect before reporting
    // the size limit as exceeded.
    private static int sizeLimit = 250;
    private ViewerInitData initData4;
	private String expression3;
	private String displayName;
	boolean firstNodeEnabled = true;
	boolean nextNodeEnabled;



    private static List[] createListArray(int rows) {
        return (List[]) new List[rows];
    }

    private static Color highlightColor;
    private static Color warningColor;
    private static boolean[] lastItemFlags = new boolean[] {true};
    private static boolean[] notLastItemFlags = new boolean[] {false};

    public SimpleLinkedHashView (int overlap,
            boolean showNext, boolean showFirst) {
        super(overlap, false, false);
	this.firstNodeEnabled = showFirst;
        this.nextNodeEnabled = showNext;
    }

    private static void setSizeLimit(int newLimit) {
	sizeLimit = newLimit;
	}

    private static void initColors() {
	if (highlightColor != null) return;
	highlightColor = new Color(0,200,0);
	warningColor = new Color(230,80,0);
	}

    public void build(ViewerInitData data,
            Element xmlElement) {
	super.build(data, xmlElement);
	this.initData4 = data;
	this.expression3 = data.getExpression();
	displayName = data.getExpression();
	if (displayName == null)
	    displayName = data.getName();
	if (displayName == null)
	    displayName = "";
	}

    public String getViewName() {
        return messages[4];
    }

    public int getPriority(ViewerPriorityData priorityData) {
	return 26;
	}
    
    // Build a data structure used to paint the visualization and
    // detect changes from one state to another.

    public LHStructData buildStructure(Value root, ViewerUpdateData update,
            DebugContext context)
            throws ViewerException
    {
	LHStructData sdata= new LHStructData();
	// The roots of the "chains" is each bucket in the table.
	// First though build a list of local pointers which merge with
	// this list to create multiple rows in the table.
	List variables = new ArrayList();
        String nodeType = getNodeType();
        if (nodeType != null) {
            LocalVariable[] vars = null;
            try {
                vars = context.getLocalVariables();
            } catch(LocalsNotAvailableException lnae) {
                sdata.errorMessage = lnae.getMessage();
            }
            if (vars != null)
                for (int i = 0; i < vars.length; i++) {
                    Value nullValue = context.getValue(vars[i]);
                    if (nullValue.isNull()) {
                        // We use declared type (none while its class is not loaded: no node then)
			if (vars[i].getType(context) != null && vars[i].getType(context).isInstanceOf(context,
				nodeType)) {
			    if (!matchesLocal(expression3,
					vars[i].getName())
				    || !root.equals(nullValue))
				variables.add(vars[i]);
			    }
                        }
                    else {
                        // only include if its not the same as root
                        if (nullValue.isInstanceOf(context, nodeType)) {
			    if (!matchesLocal(expression3,
					vars[i].getName())
				    || !root.equals(nullValue))
				variables.add(vars[i]);
			    }
                        }
                    }
            }
	String arrayField = getNodeArrayField();
	int l = 0;
	// Make sure there are rows, such as bucket array,
	// for at least the value that we hold.

	l = getElementCount(root, context);
	sdata.noRoot = (l < 0);
	if (sdata.noRoot)
	    l = 0;
	Value[] buckets = new Value[l];
	for (int i = 0; i < buckets.length; i++)
	    buckets[i] = getElement(root, i, context);

	// Get values for variables
	Value[] varValues = new Value[variables.size()];
	for (int i = 0; i < variables.size(); i++)
	    varValues[i] = context.getValue((LocalVariable)variables.get(i));
	Object scope = context.getContextScope().getId();

	String[] rowIds = new String[1+varValues.length];
	for (int j = 0; j < 1+varValues.length; j++) {
	    int i = j-1;
	    rowIds[j] = i == -1 ? "#" :
		((LocalVariable)variables.get(i)).getName()
			+ (((LocalVariable)variables.get(i)).isArgument()
				? messages[1] : "");
	    }

	HashMap table = new HashMap();
        List[] rows = createListArray(1+varValues.length);
	sdata.edges = new ArrayList();
	int[] sizeLimitCounter = new int[1];
        for (int j = 0; j < 1+varValues.length; j++) {
	    int i = j-1; // convert to index into varValues
            List chains= new ArrayList();
            rows[j] = chains;
            if (j == 0) {
		for (int ibucket = 0; ibucket < buckets.length; ibucket++) {
		    List chain = collectChains(root, buckets[ibucket],
			    j, rowIds[j], scope, ibucket,
			    table, context, sizeLimitCounter);
		    // note if there are no items in the chain an empty
		    // ArrayList is returned.
		    chains.add(chain);
		    }
		}
	    else
		{
		Value bucket = varValues[i];
		List chain = collectChains(context.createNullValue(), bucket,
			j, rowIds[j], scope, 0,
			table, context, sizeLimitCounter);
		// note if there are no items in the chain an empty
		// ArrayList is returned.
                chains.add(chain);
		}
	    }
	if (sizeLimitCounter[0] > sizeLimit)
	    sdata.sizeLimitHit = true;

	// now visit each field and collect data about each row.

        sdata.rows = createListArray(varValues.length + 1);
	sdata.rowNames = new String[varValues.length + 1];
	int primitiveValueFields= 0;
	int objectFields= 0;
        for (int j = 0; j < varValues.length + 1; j++) {
            sdata.rows[j] = new ArrayList();
	    if (j == 0)
		sdata.rowNames[j] = arrayField != null ? arrayField
			: ""; // e.g. to draw bucket array label
	    else
		sdata.rowNames[j] = ((LocalVariable)variables.get(j-1))
			.getName();
            List chains= rows[j];
	    if (j == 0 && chains.size() > sdata.rootCount)
		sdata.rootCount = chains.size();
            for (int ibucket = 0; ibucket < chains.size(); ibucket++) {
		List chain= (List)chains.get(ibucket);
		if (j == 0 && chain.size() > sdata.maxChainLength)
		    sdata.maxChainLength = chain.size();
		Object buck= null;
		List chainData = new ArrayList();
		sdata.rows[j].add(chainData);
		for (int i= 0; i < chain.size(); i++) {
		    Chain info = (Chain)chain.get(i);
		    Value[] values= new Value[getColumnCount()];
		    String[] strings= new String[getColumnCount()];
		    boolean[] isNull= new boolean[getColumnCount()];
		    for (int k = 0; k < getColumnCount(); k++) {
			if (info.isWrapper) {
			    // The column values don't really apply for the wrappers.
			    continue;
			    }
			Value value = getNodeValue(root, info.value, k, context);
			values[k] = value;
			Value e = values[k];
			isNull[k] = e.isNull();
			strings[k] = isNull[k] ? null
			    : getNodeValueText(root, info.value, e, k, context);
			if (e.isPrimitive())
			    primitiveValueFields++;
			else
			    objectFields++;
                        }

		    info.value.getNativeValue();
		    boolean[] linkNull;
		    if (i < chain.size()-1)
			linkNull = notLastItemFlags;
		    else linkNull = lastItemFlags.clone();
		    NodeData nd= new NodeData(info.value, values, strings, isNull, linkNull,
			    new LHNodeLoc(j, rowIds[j], scope, ibucket, i));
		    chainData.add(nd);
		    sdata.addNode(info.value.getNativeValue(), nd);
		    }
		}
	    }

	// Now build a structure which holds the root node data
	// for each local variable.

	List varNodes = new ArrayList(varValues.length+1);
	varNodes.add(null); // [0] is not used
	for (int v = 0; v < varValues.length; v++)
	    varNodes.add(sdata.nodeToNodeData(varValues[v].getNativeValue()));
	sdata.variableNodes = varNodes;
	// a bucket holding a node of another chain draws its arrow to it
	sdata.bucketNodes = new ArrayList();
	for (int ibucket = 0; ibucket < buckets.length; ibucket++)
	    sdata.bucketNodes.add(sdata.nodeToNodeData(buckets[ibucket].getNativeValue()));

	// We now have the chains which hold a bucket
	// and the value stored there.
        for (int j = 0; j < varValues.length + 1; j++) {
	    if (j == 0) {
		if (buckets != null)
		    for (int ibucket = 0; ibucket < buckets.length; ibucket++) {
			addEdges(root, j, ibucket, (List)rows[j].get(ibucket),
				table, sdata, sdata.edges, context);
			}
		}
	    else if (varValues[j-1] !=  null) {
		addEdges(context.createNullValue(), j, 0, (List)rows[j].get(0),
			table, sdata, sdata.edges, context);
		}
	    }
	sdata.hasObjects = primitiveValueFields == 0;
	// mixing primitive and object values is not supported.
	if (primitiveValueFields > 0 && objectFields > 0)
	    throw new ViewerException(messages[2], null);
	return sdata;
	}

    public void setCollectionState(LHStructData sdata,
    		boolean isEnabled) {
	if (sdata == null)
	    return;
	List[] rows = sdata.rows;
	if (rows == null)
	    return;
	for (int i = 0; i < rows.length; i++) {
	    if (rows[i] == null || rows[i].size() == 0)
		continue;
	    List chainList = rows[i];
	    for (int j = 0; j < chainList.size(); j++) {
		List chain = (List)chainList.get(j);
		if (chain.size() == 0)
		    continue;
		Value v = ((NodeData)chain.get(0)).getNode();
		if (isEnabled)
		    v.enableCollection();
		else
		    v.disableCollection();
		}
	    }
	}

    // get information about a single chain (list) in the bucket array
    // Return a List of Chain objects.
    // This also records the NodeLocation of each node in the table.
    private List collectChains(Value thisObj, Value root,
    		int row, String rowId, Object scope,
		    int listIndex, Map table,
		    DebugContext context, int[] sizeLimitCounter)
		    throws ViewerException {
	List chainData= new ArrayList();
	if (isNullOrNegative(root, context)) 
	    return chainData;
	for (int i= 0; root != null; ++i) {
	    if (isNullOrNegative(root, context))
		break;
	    NodeLocation loc = (NodeLocation)table.get(root.getNativeValue());
	    if (loc != null) 
		break; // circular linked list
	    if (sizeLimitCounter[0] > sizeLimit) 
		break; // size limit to avoid huge diagrams
	    sizeLimitCounter[0]++;
	    table.put(root.getNativeValue(), new LHNodeLoc(row, rowId, scope, listIndex, i));
	    loc = (NodeLocation)table.get(root.getNativeValue());
	    // get next pointer.
	    Value nextValue = root;
	    boolean isWrapper = false;
	    if (firstNodeEnabled && row == 0 && i == 0) {
		root = getFirstNode(thisObj, root, context);
		isWrapper = true;
		}
	    else if (!nextNodeEnabled) {
		root = null;
		}
	    else {
		root = getNextNode(thisObj, root, context);
		}
	    chainData.add(new Chain(nextValue, isWrapper));
	    }
	return chainData;
    }
    
    private boolean isNullOrNegative(Value root, DebugContext context) {
	if (root.isObject())
	    return root.isNull();
	try {
	    return root.toLong(context) < 0;
	    }
	catch (NoConversionException nce) {
	    return false;
	    }
	}

    // Create edges for a single chain (list) in the table
    // This creates an edge from each "next" pointer.

    private void addEdges(Value thisObj, int row, int listIndex, List chain, Map table,
                          LHStructData primary, List edges, DebugContext context)
            throws ViewerException
    {
        for (int i= 0; i < chain.size(); i++) {
	    Chain b= (Chain)chain.get(i);
	    Value nextValue = !b.isWrapper ? getNextNode(thisObj, b.value, context)
	    				    : getFirstNode(thisObj, b.value, context);
            if (nextValue == null || isNullOrNegative(nextValue, context))
                continue;
            NodeData from= primary.nodeToNodeData(b.value.getNativeValue());
            NodeData to = primary.nodeToNodeData(nextValue.getNativeValue());
            if (from != null && to != null) {
		edges.add(new Edge(from, to));
		// a chain stops at a node shown already: its last link is set
		from.setNullLink(0, false);
		}
            }
    }

    // Returns the NodeData at the row, chain and item of loc,
    // or null if loc is past the end of the data.

	protected NodeData findNodeData(LHNodeLoc loc, LHStructData data) {
        if (loc.row >= data.rows.length)
            return null;
        List chainList = data.rows[loc.row];
        if (loc.listIndex >= chainList.size())
            return null;
        List chain = (List)chainList.get(loc.listIndex);
        if (loc.item >= chain.size())
            return null;
        return (NodeData)chain.get(loc.item);
    }

	@Override
	protected boolean isVerticalLayout() {
	    return false;
	}

    public Rectangle getNodeRect(NodeData nd, State state) {
        LHNodeLoc loc = (LHNodeLoc)nd.getLocation();
    	return getNodeBounds(loc.row, loc.listIndex, loc.item, state);
    }

    public Point2D.Double getLinkTarget(int forRow,
    			NodeData nd, State state)
    		{
	Rectangle bounds = getNodeRect(nd, state);
	PresentationElement pe = getPe(nd);
	Rectangle box = pe.getNodeRect(bounds);
	int row = ((LHNodeLoc)nd.getLocation()).row;
	if (forRow == row) {
	    Point2D.Double pt = pe.getRightLinkSource(bounds);
	    if (row == 0 && showVertical())
		pt.y = box.y;
	    else
		pt.x = box.x;
	    return pt;
	    }
	Point2D.Double pt = new Point2D.Double();
	if (row == 0 && showVertical()) {
	    pt.x = forRow > row ? box.getMaxX() : box.x;
	    pt.y = box.getCenterY();
	    }
	else {
	    pt.x = box.getCenterX();
	    pt.y = forRow > row ? box.getMaxY() : box.y;
	    }
	return pt;
	}

    // Bounds of a row label's text, right aligned at the label offset
    // and vertically centered on the row.
	@Override
	protected Rectangle getTextRect(int forRow, Rectangle2D textBounds,
			State state)
		{
	    Rectangle textRect;
	    int textHeight = (int)(textBounds.getHeight()+.5);
	    int at;
	    if (forRow == 0) {
		    // we do the bounds at -1 to include the root node on the left.
		    Rectangle bounds = getLayoutRect(forRow, 0, -1, state, true);
		    Rectangle box = labelPe.getNodeRect(bounds);
		    if (showVertical())
			at = box.y+textHeight/2;
		    else
			at = (int)box.getCenterY();
	    	    }
	    else {
		Rectangle bounds = getLayoutRect(forRow, 0, 0, state, true);
	    	Point2D.Double pt = restPe.getRightLinkSource(bounds);
		at = (int)pt.y;
		}
	    int rightEdge = elementPe.getLabelRightOffset();
	    int width = (int)(textBounds.getWidth()+.5);
	    textRect = new Rectangle(
		    rightEdge - width,
		    at - textHeight/2,
		    width,
		    textHeight);
	    return textRect;
	    }

    public abstract int getElementCount(Value root, DebugContext context)
            throws ViewerException;


    public abstract Value getElement(Value root, int i, DebugContext context)
            throws ViewerException;

    // Get the first node used for a wrapper @ position 0,0
    // override this if dynamic wrapper
    public Value getFirstNode(Value parent, Value root, DebugContext context) throws ViewerException {
    	// default is NULL so response is to show empty box.
	return null;
    	}

    public abstract Value getNextNode(Value parent, Value root,  DebugContext context)
            throws ViewerException;

    public abstract Value getNodeValue(Value parent, Value root, int column, DebugContext dbg)
            throws ViewerException;


    public String getNodeValueText(Value parent, Value node, Value value,
            int column, DebugContext context)
            throws ViewerException
    {
        return value.toString(context);
    }

	public PresentationElement getPe(NodeData nd) {
	    if (nd == null)
		return elementPe;
	    LHNodeLoc loc = (LHNodeLoc)nd.getLocation();
	    if (firstNodeEnabled && loc.row == 0 && loc.item == 0)
		return firstPe;
	    return loc.row > 0 ? restPe : elementPe;
	    }
    
    // This particular version prepares the data used
    // by all the paint methods and updates the JPanel
    // when the shape changes.
	private PresentationElement elementPe;
    private PresentationElement firstPe;
	private PresentationElement labelPe;
	private PresentationElement restPe; // rest of table

    public void configure(boolean sizeChanged, JPanel panel, State state) {
        Graphics g= panel.getGraphics();
        if (g == null)
            return;
        Font oldFont= panel.getFont();
	Font font= scaleFont(oldFont);
	g.setFont(font);
	elementPe = new PresentationElement();
	firstPe = new PresentationElement();
	restPe = new PresentationElement();
	labelPe = new PresentationElement();

	LHStructData primary = (LHStructData)state.getCurrentData();
	boolean inAnimation = state.getAnimationStep() > 0;
	setValuesAreObjects(primary.hasObjects);
	int maxOffset;
	if (showVertical()) {
	    // number of decimal digits in the largest bucket index
	    int digits = 1+(int)(Math.log(Math.max(1,
		    primary.rows[0].size()-1)) / 2.30258509299);
	    String s = messages[3].substring(0,
		    Math.min(digits, Math.min(12, messages[3].length())));
	    FontMetrics metrics= g.getFontMetrics();
	    maxOffset = metrics.stringWidth(s);
	    }
	else {
	    FontMetrics metrics= g.getFontMetrics();
	    maxOffset = metrics.getHeight();
	    }
	String [] theNames = primary.rowNames;
	List fdata = primary.getFieldsData();
        elementPe.configure(g, theNames, nextNodeEnabled ? 1 : 0, getColumnCount(), fdata, null, 0, 0,
		(showVertical() ? 0 : 130)
		| (valuesAreObjects() ? 8 : 0)
		| (showSimple() ? 16 : 0)
		| (showEmbedded() ? 32 : 0)
		| (showRound() ? 64 : 0),
		    getElementChars());
	firstPe.configure(g, theNames, 1, 0, fdata, null, 0, 0,
		(showVertical() ? 0 : 130)
		| (valuesAreObjects() ? 8 : 0)
		| (showSimple() ? 16 : 0)
		| (showEmbedded() ? 32 : 0)
		| (showRound() ? 64 : 0),
		    0);
	restPe.configure(g, theNames, 1, getColumnCount(), fdata, null, 0, 0,
			(valuesAreObjects() ? 8 : 0)
			| (showSimple() ? 16 : 0)
			| (showEmbedded() ? 32 : 0)
			| (showRound() ? 64 : 0),
    		    getElementChars());

	labelPe.configure(g, null, 0, 1, null, null, maxOffset, 0,
		    (showVertical() ? 2 : 0)
		    | 0x100
		    | 8
		    |(showSimple() ? 16 : 0),
    		    (showVertical() ? elementPe.getElementHeight()
		    	: elementPe.getElementWidth())
		    + elementPe.getEdge());
	g.dispose();
	// Set correct size
	if (sizeChanged || primary.sizes == null) {
	    computeSizes(primary);
	    }
	if (sizeChanged) {
	    String[] rowNames = primary.rowNames;
	    int nvars = rowNames != null ? rowNames.length : 0;
	    int topBend = (!inAnimation && primary.errorMessage != null && nvars
		    == 1) ? elementPe.getMargin() : 0;
	    Rectangle bounds = getLayoutRect(nvars, 0, 0, state);
	    int height = bounds.y;
	    int width = 0;
	    Dimension[] s= primary.sizes.sizes;
	    for (int i= 0; i < s.length; i++) {
		    width = Math.max(width, s[i].width);
		}
	    width += initObjectColors() 
		    + elementPe.getMargin();
	    if (!showVertical())
		width += elementPe.getMargin();

	    height += topBend;
	    Dimension panelSize= new Dimension(width, height);
	    int fieldsWidth = elementPe.getFieldsWidth();
	    if (fieldsWidth > panelSize.width)
		panelSize.width = fieldsWidth;
	    Dimension preferredSize= panel.getPreferredSize();
	    if (!panelSize.equals(preferredSize)) {
		panel.setPreferredSize(panelSize);
		panel.revalidate();
		panel.validate();
		}
	    panel.repaint();
	    }
	}

    public void paintMainView(Graphics g, JPanel panel, State state) {
	if (elementPe == null)
	    return;
	initColors();
	Graphics2D g2 = (Graphics2D)g;
	PaintUtil.prepareGraphics(g2);
        int displayWidth= panel.getWidth();
        int displayHeight= panel.getHeight();
        g.setColor(Color.white);
        g.fillRect(0,0, displayWidth, displayHeight);
	if (state == null)
	    return;
	LHStructData primaryData = (LHStructData)state.getCurrentData();
	boolean inAnimation = state.getAnimationStep() > 0;

        Font font= scaleFont(panel.getFont());
	g.setFont(font);
	FontMetrics m= g.getFontMetrics();

	paintNodes(state, g2, highlightColor);
	// deal with paint labels.
	List[] rows= primaryData.rows;
	if (rows.length > 0) {
	    List chainList = rows[0];
	    for (int j = 0; j < chainList.size(); j++) {
		List chain = (List)chainList.get(j);
		Rectangle before;
		if (firstNodeEnabled) {
		    before = firstPe.getNodeRect(
		    		    getLayoutRect(0, j, 0, state, true));
		    }
		else {
		    before = elementPe.getNodeRect(
		    		    getLayoutRect(0, j, 0, state, true));
		    }
		Rectangle after = null;
		if (chain.size() != 0) {
		    if (firstNodeEnabled) {
			after = firstPe.getNodeRect(
		    		    getNodeBounds(0, j, 0, state));
			}
		    else {
			after = elementPe.getNodeRect(
		    		    getNodeBounds(0, j, 0, state));
			}
		    }
		else if (primaryData.bucketNodes.get(j) != null) {
		    NodeData target = (NodeData)primaryData.bucketNodes.get(j);
		    after = getPe(target).getNodeRect(getNodeRect(target, state));
		    }
		paintHashElement(labelPe, g2, getLayoutRect(0, j, -1, state, true), false, after == null,
			    String.valueOf(j), before, after);
		}
	    }
	Rectangle bounds = getLayoutRect(1, 0, 0, state);
	paintLabel(state, g2, primaryData.rowNames, primaryData.variableNodes, primaryData.errorMessage,
		bounds.y, elementPe);
	g2.setColor(Color.black);

	// draw edges
	List /* NodeData, NodeData */ edges = primaryData.edges;
	for (int i= 0; i < edges.size(); i++) {
	    Edge edge= (Edge)edges.get(i);
	    if (inAnimation) {
		if (((NodeData)edge.from).getPreviousLocation() == null) {
		    continue;
		    }
		if (((NodeData)edge.to).getPreviousLocation() == null) {
		    continue;
		    }
		}

	    LHNodeLoc fromLoc= (LHNodeLoc) ((NodeData)edge.from).getLocation();
	    Rectangle fromRect = getNodeBounds(fromLoc.row, fromLoc.listIndex, fromLoc.item, state);
	    Point2D.Double Ifrom;
	    if (firstNodeEnabled && fromLoc.row == 0 && fromLoc.item == 0) {
		Ifrom = firstPe.getRightLinkSource(fromRect);
		}
	    else if (fromLoc.row > 0) {
		Ifrom = restPe.getRightLinkSource(fromRect);
		}
	    else {
		Ifrom = elementPe.getRightLinkSource(fromRect);
		}
	    if (fromLoc.item < 0)
		if (showVertical())
	    	    Ifrom.y = fromRect.y - elementPe.getMargin();
		else  // move arrow outside of label
		    Ifrom.x = fromRect.x;
	    LHNodeLoc toLoc = (LHNodeLoc)
		   ((NodeData)edge.to).getLocation();
	    // We want the animation to stop at the edge of the node
	    Rectangle toRect;
	    if (toLoc.item < 0)
		toRect = labelPe.getNodeRect(
			getNodeBounds(toLoc.row, toLoc.listIndex, toLoc.item,
				state));
	    else if (firstNodeEnabled && toLoc.row == 0 && toLoc.item == 0)
		toRect = firstPe.getNodeRect(
			getNodeBounds(toLoc.row, toLoc.listIndex, toLoc.item,
				state));
	    else if (toLoc.row > 0)
		toRect = restPe.getNodeRect(
			getNodeBounds(toLoc.row, toLoc.listIndex, toLoc.item,
				state));
	    else
		toRect = elementPe.getNodeRect(
			getNodeBounds(toLoc.row, toLoc.listIndex, toLoc.item,
				state));
	    // we now have fromLoc which is the anchor position
	    // and toLoc which is the position of the node.
	    boolean isSame = fromLoc.row == 0
	    	&& toLoc.row == 0
	    	&& fromLoc.listIndex == -1
		&& getNodeArrayField() != null;
	    boolean isNext = isNext(fromLoc, toLoc);
	    boolean inRow = fromLoc.row == toLoc.row;
	    if (inAnimation && isNext) {
		isNext = isNext((LHNodeLoc)((NodeData)edge.from).getPreviousLocation(),
			(LHNodeLoc)((NodeData)edge.to).getPreviousLocation());
	    }
	    if (isNext) {
		Color color = (fromLoc.listIndex == -1 && !isSame)
			? highlightColor : Color.black;
		g2.setColor(color);
		edge.y1 = Ifrom.y;
		edge.x1 = Ifrom.x;
		// force layout of arrow at right edge
		if (fromLoc.row > 0) {
		    edge.x2 = toRect.getMinX();
		    edge.y2 = edge.y1;
		    }
		else if (showVertical() || fromLoc.listIndex < 0) {
		    edge.x2 = toRect.x;
		    edge.y2 = Ifrom.y;
		    }
		else {
		    edge.x2 = Ifrom.x;
		    edge.y2 = toRect.getMaxY();
		    }
		PaintUtil.drawArrow(g2,
			Ifrom.x,
			Ifrom.y,
			    edge.x2, edge.y2,
			elementPe.getEdge(),
			elementPe.getArrowHeadWidth());
		continue;
		}
	    Color color = isSame ? Color.black
		: inRow ? warningColor
	    	: highlightColor;
	    g2.setColor(color);
	    Composite wasComposite = g2.getComposite();
            edge.x1 = Ifrom.x;
	    edge.y1 = Ifrom.y;
	    if (fromLoc.equals(toLoc))
		{
		edge.x2 = edge.x1 + 1;
		edge.y2 = edge.y1;
		}
	    else if (showVertical() && toLoc.row == 0) {
		edge.x2 = toLoc.row < fromLoc.row ? toRect.getMaxX()
			: toRect.getMinX();
		edge.y2 = toRect.getCenterY();
		}
	    else {
		edge.x2 = toRect.getCenterX();
		edge.y2 = toLoc.row < fromLoc.row ? toRect.getMaxY()
		    : toRect.getMinY();
		}
	    Composite composite = createAnimateBar();
	    g2.setComposite(composite);
	    PaintUtil.drawArrow(g2,
		    Ifrom.x,
		    Ifrom.y,
		    edge.x2, edge.y2,
		    elementPe.getEdge(),
		    elementPe.getArrowHeadWidth());
	    g2.setComposite(wasComposite);
	    }
	Point2D.Double arrowSource = getLVLinkSource(0, state);
	if (!primaryData.noRoot)
	    elementPe.paintSquare(g2, getNodeColor2((NodeData) null), arrowSource.x, arrowSource.y, primaryData.noRoot);
	if (!primaryData.noRoot) {
	    bounds = getLayoutRect(0, 0, -1, state, true);
	    Rectangle box = labelPe.getNodeRect(bounds);
	    PaintUtil.drawArrow(g2, arrowSource.x, arrowSource.y,
		    box.x,
		    arrowSource.y, elementPe.getEdge(),
		    elementPe.getArrowHeadWidth());
	    }
	}

	protected Point2D.Double getLVLinkSource(int lvIndex, State state) {
	    if (lvIndex != 0)
		return null;
	    Rectangle bounds = getLayoutRect(0, 0, -1, state, true);
	    Rectangle box = labelPe.getNodeRect(bounds);
	    double y = showVertical() ?
		    box.y + elementPe.getFontHeight()/2
		    : (int)box.getCenterY();
	    y += elementPe.getEdge()%2 / 2.0;
	    double x = elementPe.getLabelRightOffset()
		    + elementPe.getMargin()/2
	    	    + elementPe.getSquareSpace()/2
			    + elementPe.getEdge()%2 / 2.0;
	    return new Point2D.Double(x, y);
	    }

    private boolean isNext(LHNodeLoc fromLoc, LHNodeLoc toLoc) {
	boolean result = fromLoc.row == toLoc.row
		&& fromLoc.listIndex == toLoc.listIndex
		&& fromLoc.item == toLoc.item -1;
	if (!result) {
	    // from array root to element in first hash array entry.
	    if (fromLoc.row == toLoc.row
		    && fromLoc.listIndex == -1
		    && fromLoc.item == 0
		    && (toLoc.listIndex == 0)
		    && (fromLoc.row == 0 && toLoc.item == -1
			    || fromLoc.row > 0 && toLoc.item == 0))
		result = true;
	    }
	return result;
	}

	private Rectangle getLayoutRect(int row, int listIndex, int item, State state) {
	    return getLayoutRect(row, listIndex, item, state, true);
	    }

	private Rectangle getNodeBounds(int row, int listIndex, int item, State state) {
	    return getLayoutRect(row, listIndex, item, state, false);
	    }

	private Rectangle getLayoutRect(int row, int listIndex, int item, State state, boolean layout) {
	    if (row < 0)
		return new Rectangle();
	    boolean animating = !layout && state.getAnimationStep() > 0
	    	&& listIndex != -1 && item != -1;
	    LHStructData primaryData = (LHStructData)state.getCurrentData();
	    int rowHeaderHeight = (row > 0) ? elementPe.getFontHeight()
		    + elementPe.getMargin() : 0;
	    int fieldHeight = elementPe.getArrayAreaHeight();
	    int fieldsAreaHeight = elementPe.getFieldsAreaHeight();
	    // compute sizes first time configure is called.
	    if (primaryData.sizes == null)
		computeSizes(primaryData);
	    int[] offsets = primaryData.sizes.offsets;
	    Dimension[] sizes = primaryData.sizes.sizes;

	    PresentationElement pe;
	    if (item < 0)
		pe = labelPe;
	    else if (firstNodeEnabled && row == 0 && item == 0)
		pe = firstPe;
	    else
		pe = row > 0 ? restPe : elementPe;
	    int x, y;
	    if (row == 0) {
		if (showVertical()) {
		    x = initObjectColors()
			    + (item < 0 ? 0 :
				labelPe.getElementWidth()
				+ item * elementPe.getElementWidth());
		    if (firstNodeEnabled && row == 0 && item > 0) {
			x = x - elementPe.getElementWidth();
			x = x + firstPe.getElementWidth();
			}
		    y = fieldHeight + fieldsAreaHeight + rowHeaderHeight +
			elementPe.getMargin()
			+ offsets[row]
			+ listIndex * elementPe.getElementHeight();
		    if (firstNodeEnabled && item == 0) {
			Rectangle rect = new Rectangle(0, 0,
				elementPe.getElementWidth(),
				elementPe.getElementHeight());
			rect = elementPe.getNodeRect(rect);
			y = y + rect.y
			    + (rect.height - firstPe.getElementHeight()) / 2;
			}
		    }
		else {
		    x = initObjectColors() + elementPe.getMargin() + elementPe.getSquareSpace()
			    + listIndex * elementPe.getElementWidth();
		    y = fieldHeight + fieldsAreaHeight + rowHeaderHeight +
			    elementPe.getMargin()
			+ offsets[row]
			+ sizes[row].height - labelPe.getElementHeight() - (item+1) * elementPe.getElementHeight();
		    if (firstNodeEnabled && item >= 0) {
			// There could be an offset if box is smaller than elementPe
			    y = y + elementPe.getElementHeight() - firstPe.getElementHeight();
			}
		    if (firstNodeEnabled && item == 0) {
			Rectangle rect = new Rectangle(0, 0,
				elementPe.getElementWidth(),
				elementPe.getElementHeight());
			rect = elementPe.getNodeRect(rect);
			x = x + rect.x
			    + (rect.width - firstPe.getElementWidth()) / 2;
			}
		    }
		}
	    else {
		x = initObjectColors()
		     + (showVertical() ? 0 : elementPe.getMargin() + elementPe.getSquareSpace())
		     + item * pe.getElementWidth();
		y = fieldHeight + fieldsAreaHeight + rowHeaderHeight + elementPe.getMargin()
		    + offsets[row];
		}
	    Rectangle bounds = new Rectangle(x, y,
			    pe.getElementWidth(), pe.getElementHeight());
	    if (animating) {
		LHNodeLoc previousLoc = (LHNodeLoc)
			((NodeData)((List)((LHStructData)state.getCurrentData()).rows[row]
			    .get(listIndex)).get(item)).getPreviousLocation();
		if (previousLoc == null
			|| previousLoc.row == row
			&& previousLoc.listIndex == listIndex
			&& previousLoc.item == item) {
		    // not moved
		    }
		else { // a new location, start animation
		    // Use layout rectangle of previous data as start point for animate.
		    LHStructData previousData = (LHStructData)state.getPreviousData();
		    if (previousData.sizes == null)
			computeSizes(previousData);
		    offsets = previousData.sizes.offsets;
		    sizes = previousData.sizes.sizes;
		    LHNodeLoc loc = previousLoc;
		    rowHeaderHeight = (loc.row > 0)
			    ? elementPe.getFontHeight() + elementPe.getMargin() : 0;
		    int fy, fx;
		    PresentationElement prevPe;
		    if (firstNodeEnabled && loc.row == 0 && loc.item == 0)
			prevPe = firstPe;
		    else prevPe = loc.row > 0 ? restPe : elementPe;
		    if (loc.row == 0) {
			if (showVertical()) {
			    fx = initObjectColors()
				+ labelPe.getElementWidth()
			    	+ loc.item * elementPe.getElementWidth();
			    if (firstNodeEnabled && loc.row == 0 && loc.item > 0) {
				fx = fx - elementPe.getElementWidth();
				fx = fx + firstPe.getElementWidth();
				}
			    fy = fieldHeight + fieldsAreaHeight + rowHeaderHeight +
			    elementPe.getMargin()
			    + offsets[loc.row]
			    + loc.listIndex * elementPe.getElementHeight();
			    if (firstNodeEnabled && loc.item == 0) {
			        Rectangle rect = new Rectangle(0, 0,
					elementPe.getElementWidth(),
					elementPe.getElementHeight());
				rect = elementPe.getNodeRect(rect);
			        fy = fy + rect.y
				    + (rect.height - firstPe.getElementHeight()) / 2;
				}
			    }
			else {
			    fx = initObjectColors() + elementPe.getMargin() + elementPe.getSquareSpace()
				    + loc.listIndex * elementPe.getElementWidth();
			    fy = fieldHeight + fieldsAreaHeight + rowHeaderHeight +
				    elementPe.getMargin()
				+ offsets[loc.row]
				+ sizes[loc.row].height - labelPe.getElementHeight()
					- (loc.item+1) * elementPe.getElementHeight();
			    if (firstNodeEnabled && loc.item >= 0) {
			        // There could be an offset if box is smaller than elementPe
				fy = fy + elementPe.getElementHeight()
					    - firstPe.getElementHeight();
				}
			    if (firstNodeEnabled && loc.item == 0) {
			        Rectangle rect = new Rectangle(0, 0,
					elementPe.getElementWidth(),
					elementPe.getElementHeight());
				rect = elementPe.getNodeRect(rect);
			        fx = fx + rect.x
				    + (rect.width - firstPe.getElementWidth()) / 2;
				}
			    }
			}
		    else {
			fx = initObjectColors() + (showVertical() ? 0 : elementPe.getMargin() + elementPe.getSquareSpace())
			    + loc.item * prevPe.getElementWidth();
			fy = fieldHeight + fieldsAreaHeight + rowHeaderHeight + prevPe.getMargin()
			    + offsets[loc.row];
			}
		    int animationStep = state.getAnimationStep();
		    if (animationStep > 1)
			animationStep--;
		    double scale =
			animationStep / ((double)state.getNumAnimationSteps());
		    bounds.x = x + (int)((fx - x)*scale);
		    bounds.y = y + (int)((fy - y)*scale);
		    return bounds;
		    }
		}
	    return bounds;
	    }

    // Label for the bucket array row; null if there is none.

    public String getNodeArrayField() {
	return null;
    }


    public int getSizeLimit() {
	return sizeLimit;
	}

    public void changeSizeLimit() {
	int newValue = getNewSizeLimit(messages[0] + sizeLimit + ".",
		    sizeLimit*4, 10);
	if (newValue > 0) {
	    setSizeLimit(newValue);
	    initData4.update();
	    updateGui();
	    }
	}


    private void computeSizes(LHStructData sdata) {
	SizeCache cache = new SizeCache();
	sdata.sizes = cache;
	cache.sizes = new Dimension[sdata.rows.length];
	cache.offsets = new int[sdata.rows.length + 1];
	List[] rows = sdata.rows;

	cache.offsets[0] = 0;
	int miniHeight = elementPe.getMargin()*2 + elementPe.getFontHeight();
	for (int row= 0; row < rows.length; row++) {
	    if (row == 0) {
		int maxBucket = 0;
		List chainList = rows[row];
		for (int i = 0; i < chainList.size(); i++)
		    maxBucket = Math.max(maxBucket, ((List)chainList.get(i)).size());
		if (showVertical()) {
		    cache.sizes[row] = new Dimension(
			labelPe.getElementWidth()
			    + maxBucket * elementPe.getElementWidth(),
			    rows[0].size() * elementPe.getElementHeight());
		    if (firstNodeEnabled && maxBucket > 0) {
			// Since pe is not the correct size.
			cache.sizes[row].width =
			    cache.sizes[row].width - elementPe.getElementWidth()
				+ firstPe.getElementWidth();
			}
		    }
		else {
		    cache.sizes[row] = new Dimension(
			rows[0].size() * elementPe.getElementWidth(),
			labelPe.getElementHeight() + maxBucket * elementPe.getElementHeight());
		    if (firstNodeEnabled && maxBucket > 0) {
			// Since pe is not necessarily the correct size.
			cache.sizes[row].height =
			    cache.sizes[row].height - elementPe.getElementHeight()
				+ firstPe.getElementHeight();
			}
		    }
		}
	    else {
		cache.sizes[row] = new Dimension(
		    // We use the size of the first chain to
		    // size the whole row.
		    restPe.getElementWidth() * ((List)rows[row].get(0)).size(),
		    restPe.getElementHeight());
		}
	    if (cache.sizes[row].height < miniHeight)
		cache.sizes[row].height = miniHeight;
	    cache.offsets[row+1] = cache.offsets[row] + cache.sizes[row].height;
	    }
	}

    private int initObjectColors() {
	int left = elementPe.getLabelRightOffset(); 
    	return left + elementPe.getMargin() + elementPe.getSquareLength();
	}


    public int getScrollableUnitIncrement(Rectangle visibleRect,
    		    int orientation, int direction)
		{
	if (elementPe == null)
	    return 1;  // avoid error
	if (orientation == SwingConstants.VERTICAL) {
	    if (!showVertical())
		return elementPe.getElementHeight();
	    int y = elementPe.getArrayAreaHeight()
		+ elementPe.getFieldsAreaHeight()
		+ elementPe.getMargin();
	    int height = elementPe.getElementHeight();
	    int newY;
	    if (direction < 0) {
		newY = ((visibleRect.y - y-1) % height + height) % height + 1;
		}
	    else {
		newY = height - ((visibleRect.y - y) % height + height) % height;
		}
	    return newY;
	    }
	else {
	    if (showVertical())
		return elementPe.getElementWidth();
	    int x = initObjectColors()
		    + elementPe.getMargin() + elementPe.getSquareSpace();
	    int width = elementPe.getElementWidth();
	    int newX;
	    if (direction < 0) {
		newX = ((visibleRect.x - x-1) % width + width) % width + 1;
		}
	    else {
		newX = width - ((visibleRect.x - x) % width + width) % width;
		}
	    return newX;
	    }
	}


    @Override
    protected NodeData findNodeData(NodeLocation nodeLoc, StructureData data) {
	return findNodeData((LHNodeLoc)nodeLoc, (LHStructData)data);
	}

    public void setCollectionState(StructureData data, boolean isEnabled) {
	setCollectionState((LHStructData)data, isEnabled);
	}

    public StructureData update(Value root, ViewerUpdateData updateData,
	    DebugContext context)
		throws ViewerException {
	return buildStructure(root, updateData, context);
	}

    private static char[] prepareChars(String text) {
        char[] result= text.toCharArray();
        if (result.length == 1) result[0] ^= 0x1a;
        return (result);
    }

    private static String decodeString(char[] value) {
        char[] result= value;
        for (int i= 0, m= result.length; i < m; ++i) {
            result[i]= (char) (result[i] ^ (switch (i % 5) {
                case 0:
                    yield ',';
                case 1:
                    yield 'D';
                case 2:
                    yield '.';
                case 3:
                    yield '>';
                default:
                    yield '\u001a';
            }));
        }
        return new String(result).intern();
    }
}
