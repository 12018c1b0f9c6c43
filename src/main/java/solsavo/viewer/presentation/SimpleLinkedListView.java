package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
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

/**
 * Base class for viewers that present linked lists vertically or horizontally, in simple boxes
 */
public abstract class SimpleLinkedListView extends AnimatingLinkedView {

    public static final int LABELS_NONE = 0;
    public static final int LABELS_ZERO_INDEXED = 1;
    public static final int LABELS_ZERO_INDEXED_WITH_DUMMY = 2;
    public static final int LABELS_ZERO_INDEX_BRACKETED = 3;

    private static String[] labelTypes = {
            z(z("")),
            z(z("")),
            z(z("")),
            z(z(""))
    };

    public static final int DOUBLY_LINKED = 1;
    public static final int HEADER = 2;
    public static final int LINK_END_TO_START = 4;
    public static final int LINK_START_TO_END = 8;

    private boolean doublyLinked;  // 2-way links
    private int labelMode;       // index label type (LABELS_*)
    private boolean linkStartToEnd; // winds, head to tail
    private boolean linkEndToStart; // winds, tail to head
    private PresentationElement presentationElement;
    private Dimension mainSize;

    private static String[] messages = {
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z(""))
    };

    private static int sizeLimit = 50;
    private static Color normalLinkColor;
    private static Color sameRowLinkColor;

    public SimpleLinkedListView(int options, int labelMode, int columns) {
        super(columns, 8, false, false);
        doublyLinked = (options & DOUBLY_LINKED) != 0;
        this.labelMode = labelMode;
        linkStartToEnd = doublyLinked && ((options & LINK_START_TO_END) != 0);
        linkEndToStart = (options & LINK_END_TO_START) != 0;
    }

    private static void setSizeLimit(int lim) {
        sizeLimit = lim;
    }

    private static void initColors() {
        if (normalLinkColor != null) {
            return;
        }
        normalLinkColor = new Color(0, 200, 0);
        sameRowLinkColor = new Color(230, 80, 0);
    }

    public static int getNumLabelTypes() {
        return labelTypes.length;
    }

    public static String getLabelTypeLabel(int code) {
        return labelTypes[code];
    }

    static boolean isNullOrNegative(Value v, DebugContext context) {
        if (v.isObject()) {
            return v.isNull();
        }
        try {
            long l = v.toLong(context);
            return l < 0;
        } catch (NoConversionException e) {
            return false;
        }
    }

    private static List[] newListArray(int n) {
        return new List[n];
    }

    private ViewerInitData initData;

    private String expression;

    @Override
    public void build(ViewerInitData viewerInitData, Element element) {
        super.build(viewerInitData, element);
        this.initData = viewerInitData;
        this.expression = viewerInitData.getExpression();
    }

    public String getViewName() {
        return messages[1];
    }

    public int getPriority(ViewerPriorityData viewerData) {
        return 26;
    }

    public LLStructData buildStructure(Value root, ViewerUpdateData data, DebugContext context) throws ViewerException {
        LLStructData result = new LLStructData();

        List nondefaultLocals = new ArrayList();
        // Collect locals matching the desired type

        String nodeType = getNodeType();
        if (nodeType != null) {
            LocalVariable[] locals = null;
            try {
                locals = context.getLocalVariables();
            } catch (LocalsNotAvailableException e) {
                result.errorMessage = e.getMessage();
            }
            if (locals != null) {
                for (int i = 0; i < locals.length; i++) {
                    LocalVariable rec = locals[i];
                    Value v = context.getValue(rec);
                    if (v.isNull()) {
                        // a declared type whose class is not loaded yet is none: no node then
                        if (rec.getType(context) == null || !rec.getType(context).isInstanceOf(context, nodeType)) {
                            continue;
                        }
                    } else if (!v.isInstanceOf(context, nodeType)) {
                        continue;
                    }
                    if (matchesLocal(expression, rec.getName()) && (root.equals(v))) {
                        continue;
                    }
                    nondefaultLocals.add(rec);
                }
            }
        }

        String firstNodeField = getFirstNodeField();
        boolean hasFirstNodeField = firstNodeField != null;

        // First node of the structure, followed by the matching locals
        Value[] nodes = new Value[1 + nondefaultLocals.size()];
        nodes[0] = getFirst(root, context);
        for (int i = 0; i < nondefaultLocals.size(); i++) {
            nodes[1 + i] = context.getValue((LocalVariable) nondefaultLocals.get(i));
        }

        String scope = context.getContextScope().getId();
        String[] rowIds = new String[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            rowIds[i] = (i == 0) ? "#" :
                    (((LocalVariable) nondefaultLocals.get(i - 1)).getName() + (((LocalVariable) nondefaultLocals.get(i - 1)).isArgument() ? messages[5] : ""));
        }

        Map map = new HashMap();
        List[] lists = newListArray(nodes.length);
        result.edges = new ArrayList();
        int[] counter = new int[1];
        for (int j = 0; j < nodes.length; j++) {
            Value node = j == 0 ? root : context.createNullValue();
            lists[j] = collectChain(node, nodes[j], j, rowIds[j], scope, map, context, counter);
        }
        if (doublyLinked) {
            for (int j = 0; j < nodes.length; j++) {
                Value node = j == 0 ? root : context.createNullValue();
                addChainNodes(node, lists[j], j, rowIds[j], scope, map, context, counter);
            }
        }
        if (counter[0] > sizeLimit) {
            result.sizeExceeded = true;
        }
        result.nodesByRow = newListArray(nodes.length);
        result.rowNames = new String[nodes.length];
        result.maxRowLength = 0;
        int numObjs = 0;
        int numNonObjs = 0;
        for (int i = 0; i < nodes.length; i++) {
            result.nodesByRow[i] = new ArrayList();
            List lst = lists[i];
            if (i == 0) {
                if (firstNodeField != null) {
                    result.rowNames[i] = firstNodeField;
                } else {
                    result.rowNames[i] = "";
                }
            } else {
                result.rowNames[i] = ((LocalVariable) nondefaultLocals.get(i - 1)).getName();
            }
            if (lst.size() > result.maxRowLength) {
                result.maxRowLength = lst.size();
            }
            for (int j = 0; j < lst.size(); j++) {
                Value value = (Value) lst.get(j);

                Value[] elements = new Value[getColumnCount()];
                boolean[] nulls = new boolean[getColumnCount()];
                String[] elementStrings = new String[getColumnCount()];
                for (int col = 0; col < getColumnCount(); col++) {
                    elements[col] = getNodeValue(root, value, col, context);
                    nulls[col] = elements[col].isNull();
                    elementStrings[col] = elements[col].isNull() ? null : getNodeValueText(root, value, elements[col], col, context);
                    if (elements[col].isPrimitive()) {
                        numNonObjs++;
                    } else {
                        numObjs++;
                    }
                }
                NodeData ld = new NodeData(value, elements, elementStrings, nulls,
                        doublyLinked ? new boolean[]{true, true} : new boolean[]{true},
                        new LLNodeLoc(i, rowIds[i], scope, j)
                );
                result.nodesByRow[i].add(ld);
                result.addNode(value.getNativeValue(), ld);
            }
        }

        List firstNodes = new ArrayList(nodes.length);
        int fin = 0;
        while (fin < nodes.length) {
            firstNodes.add(result.nodeToNodeData(nodes[fin].getNativeValue()));
            fin++;
        }
        result.firstNodes = firstNodes;

        for (int i = 0; i < nodes.length; i++) {
            Value node = i == 0 ? root : context.createNullValue();
            addEdges(node, nodes[i], i, lists[i], map, result, result.edges,
                    hasFirstNodeField, context);
        }

        if (numObjs > 0 || numNonObjs > 0) {
            result.hasObjects = numObjs > 0;
        }
        if (numNonObjs > 0 && numObjs > 0) {
            setError(messages[6]);
        }
        return result;
    }

    private List collectChain(Value nullObject, Value node, int row, String id, Object scopeId, Map map,
                              DebugContext context, int counter[]) throws ViewerException {
        List nodes = new ArrayList();
        if (isNullOrNegative(node, context)) {
            return nodes;
        }
        int posRow = 0;
        for (; ; ) {
            if (isNullOrNegative(node, context) || map.get(node.getNativeValue()) != null) {
                // end of chain, or node already visited
                return nodes;
            }
            if (counter[0] > sizeLimit) {
                return nodes;
            }
            counter[0]++;
            map.put(node.getNativeValue(), new LLNodeLoc(row, id, scopeId, posRow));
            nodes.add(node);
            node = getNext(nullObject, node, context);
            posRow++;
        }
    }

    private void addChainNodes(Value nullObject, List nodes, int row, String id, Object scope, Map map,
                               DebugContext context, int[] counter) throws ViewerException {
        int numNodes = nodes.size();
        for (int j = 0; j < numNodes; j++) {
            Value node = (Value) nodes.get(j);
            Value prevNode = getPrevious(nullObject, node, context);
            visitNode(nullObject, row, id, scope, prevNode, map, nodes, context, counter);
        }
    }

    // Adds to nodes

    private void visitNode(Value n, int row, String id, Object scope, Value node, Map map,
                           List nodes, DebugContext context, int[] counter) throws ViewerException {
        if (isNullOrNegative(node, context) || map.containsKey(node.getNativeValue())) {
            return;
        }
        if (counter[0] > sizeLimit) {
            return;
        }
        counter[0]++;
        map.put(node.getNativeValue(), new LLNodeLoc(row, id, scope, nodes.size()));
        nodes.add(node);
        visitNode(n, row, id, scope, getPrevious(n, node, context), map, nodes, context, counter);
        visitNode(n, row, id, scope, getNext(n, node, context), map, nodes, context, counter);
    }

    private void addEdges(Value nullObject, Value root,
                          int row,
                          List lst,
                          Map map,
                          LLStructData result,
                          List edges,
                          boolean hasFirstNodeField,
                          DebugContext context) throws ViewerException {
        for (int j = 0; j < lst.size(); j++) {
            Value ref = (Value) lst.get(j);
            Value nextRef = getNext(nullObject, ref, context);
            if (!isNullOrNegative(nextRef, context)) {
                // Guard against nonstructs
                NodeData srcLD = result.nodeToNodeData(ref.getNativeValue()), targetLD = result.nodeToNodeData(nextRef.getNativeValue());
                if ((srcLD != null) && (targetLD != null)) {
                    edges.add(new Edge(srcLD, targetLD));
                    srcLD.setNullLink(0, false);
                }
            }
            if (doublyLinked) {
                Value prevRef = getPrevious(nullObject, ref, context);
                if (!isNullOrNegative(prevRef, context)) {
                    // Guard against data that's off a bit from what we expected
                    NodeData srcLD = result.nodeToNodeData(ref.getNativeValue()), targetLD = result.nodeToNodeData(prevRef.getNativeValue());
                    if ((srcLD != null) && (targetLD != null)) {
                        edges.add(new Edge(srcLD, targetLD, true));
                        srcLD.setNullLink(1, false);
                    }
                }
            }
        }
    }

    /**
     * @return Name of first field in node (may be null)
     */
    public String getFirstNodeField() {
        return null;
    }

    public abstract Value getFirst(Value object, DebugContext context) throws ViewerException;

    public abstract Value getNext(Value object, Value node, DebugContext context) throws ViewerException;

    public Value getPrevious(Value object, Value node, DebugContext context) throws ViewerException {
        return null;
    }

    public abstract Value getNodeValue(Value object, Value node, int elementRow, DebugContext context) throws ViewerException;

    public String getNodeValueText(Value object, Value node, Value nodeValue, int col, DebugContext context) throws ViewerException {
        return nodeValue.toString(context);
    }

    public int getExpectedLength(Value object, DebugContext context) throws ViewerException {
        return -1;
    }

    @Override
    public PresentationElement getPe(NodeData node) {
        return presentationElement;
    }

    @Override
    public void setCollectionState(StructureData sd, boolean newEditable) {
        setCollectionState((LLStructData) sd, newEditable);
    }

    /**
     * Enables or disables collection of the first node of each row.
     */
    public void setCollectionState(LLStructData data, boolean newEditable) {
        if (data == null) {
            return;
        }
        List[] nodesByHeight = data.nodesByRow;
        if (nodesByHeight == null) {
            return;
        }
        for (int i = 0; i < nodesByHeight.length; i++) {
            if (nodesByHeight[i] == null) {
                continue;
            }
            List nodesForHeight = nodesByHeight[i];
            if (nodesForHeight.size() == 0) {
                continue;
            }
            Value firstRef = ((NodeData) nodesForHeight.get(0)).getNode();
            if (newEditable) {
                firstRef.enableCollection();
            } else {
                firstRef.disableCollection();
            }
        }
    }

    @Override
    public void configure(boolean finalStage, JPanel panel, AnimatingLinkedView.State state) {
        Graphics graphics = panel.getGraphics();
        if (graphics == null) {
            return;
        }
        graphics.setFont(scaleFont(panel.getFont()));
        presentationElement = new PresentationElement();
        LLStructData sd = (LLStructData) state.getCurrentData();
        boolean animating = state.getAnimationStep() > 0;

        setValuesAreObjects(sd.hasObjects);
        int numLabelSpace = 0;
        String[] rowNames = sd.rowNames;
        if (!showVertical() || labelMode == LABELS_NONE) {
            if (labelMode != LABELS_NONE) {
                FontMetrics metrics = graphics.getFontMetrics();
                numLabelSpace = metrics.getHeight();
            }
        } else {
            String rst;
            int maxIdx = 9;
            List[] nodesByRow = sd.nodesByRow;
            int specialOffset = labelMode == LABELS_ZERO_INDEXED_WITH_DUMMY ? 1 : 0;
            for (int rs = 0; rs < nodesByRow.length; rs++) {
                int w = nodesByRow[rs].size() - 1 - (specialOffset != 0 ? 1 : 0);
                if (w > maxIdx) {
                    maxIdx = w;
                }
            }
            int digits = (int) (Math.log(maxIdx) / 2.30258509299) + 1;
            rst = messages[4];
            rst = rst.substring(0, Math.min(digits, Math.min(12, rst.length())));
            if (labelMode == LABELS_ZERO_INDEX_BRACKETED) {
                rst = "<" + rst + ">";
            }
            FontMetrics metrics = graphics.getFontMetrics();
            numLabelSpace = metrics.stringWidth(rst);
        }
        if (linkStartToEnd || linkEndToStart) {
            FontMetrics metrics = graphics.getFontMetrics();
            int linkSpace = metrics.getHeight() / 2;
            if (numLabelSpace < linkSpace) {
                numLabelSpace = linkSpace;
            }
        }

        List fieldsData = sd.getFieldsData();
        int aif = 1;
        aif |= showVertical() ? 2 : 0;
        aif |= showReversed() ? 512 : 0;
        aif |= valuesAreObjects() ? 8 : 0;
        aif |= showSimple() ? 16 : 0;
        aif |= showEmbedded() ? 32 : 0;
        presentationElement.configure(graphics,
                rowNames,
                doublyLinked ? 2 : 1,
                getColumnCount(),
                fieldsData,
                null,
                numLabelSpace, 0,
                aif,
                getElementChars()
        );

        if (finalStage) {
            int len = rowNames == null ? 0 : rowNames.length;
            int htForSlot = len;
            int wdForSlot = sd.maxRowLength;
            if (animating) {
                LLStructData sd2 = (LLStructData) state.getPreviousData();
                htForSlot = Math.max(htForSlot, sd2.rowNames == null ? 0 : sd2.rowNames.length);
                wdForSlot = Math.max(wdForSlot, ((LLStructData) state.getPreviousData()).maxRowLength);
            }

            Rectangle refSlot = getSlotRect(htForSlot, wdForSlot);
            int extraWd = 0;
            if (!animating && sd.errorMessage != null && len == 1) {
                extraWd = presentationElement.getMargin();
            }
            int extraVertSpaceRequired = initObjectColors();
            Dimension newMainSize = new Dimension(refSlot.x, refSlot.y);
            boolean psChange;
            if (showVertical()) {
                newMainSize.height += extraVertSpaceRequired + presentationElement.getMargin() / 2;
                newMainSize.width -= extraVertSpaceRequired;
                if ((htForSlot) < (2)) {
                    newMainSize.width -= presentationElement.getFontHeight();
                }
                newMainSize.width += extraWd;
                newMainSize.width += presentationElement.getMargin() / 2;
            } else {
                newMainSize.width += extraVertSpaceRequired + presentationElement.getMargin() / 2;
                if ((htForSlot) < (2)) {
                    newMainSize.height -= presentationElement.getFontHeight();
                }
                newMainSize.height += extraWd;
                newMainSize.height += presentationElement.getMargin() / 2;
            }
            int numBuiltInWidth = presentationElement.getFieldsWidth();
            if (numBuiltInWidth > newMainSize.width) {
                newMainSize.width = numBuiltInWidth;
            }
            psChange = !newMainSize.equals(mainSize);
            mainSize = new Dimension(newMainSize);
            if ((len > 1) || (!animating && sd.errorMessage != null && len == 1)) {
                String err;
                if (rowNames.length > 1) {
                    err = messages[2];
                } else {
                    err = messages[3] + sd.errorMessage;
                }
                FontMetrics metrics = graphics.getFontMetrics();
                Rectangle2D bounds = metrics.getStringBounds(err, graphics);
                int errWd = (int) (bounds.getWidth() + 0.999);
                if (isVerticalLayout()) {
                    int numBuiltInHt = presentationElement.getFieldsAreaHeight()
                            + presentationElement.getMargin()
                            + presentationElement.getFontHeight();
                    if (errWd + numBuiltInHt > newMainSize.height) {
                        newMainSize.height = errWd + numBuiltInHt;
                    }
                } else if (errWd + presentationElement.getMargin() * 2 > newMainSize.width) {
                    newMainSize.width = errWd + presentationElement.getMargin() * 2;
                }
            }
            Dimension curPs = panel.getPreferredSize();
            if (!newMainSize.equals(curPs)) {
                panel.setPreferredSize(newMainSize);
                psChange = true;
            }
            if (psChange) {
                panel.revalidate();
                panel.validate();
            }
            panel.repaint();
        }
        graphics.dispose();
    }

    @Override
    public void paintMainView(Graphics graphics, JPanel panel, AnimatingLinkedView.State state) {
        if (presentationElement == null) {
            return;
        }
        initColors();
        Graphics2D g2d = (Graphics2D) graphics;
        PaintUtil.prepareGraphics(g2d);
        if (state == null) {
            return;
        }
        LLStructData sd = (LLStructData) state.getCurrentData();
        boolean animating = state.getAnimationStep() > 0;
        g2d.setFont(scaleFont(panel.getFont()));
        paintNodes(state, g2d, normalLinkColor);

        Rectangle refSlot = getSlotRect(1, 0);
        int spaceLim = showVertical() ? refSlot.x : refSlot.y;
        int extraVertSpaceRequired = showVertical() ? initObjectColors() : 0;
        paintLabel(state, g2d, sd.rowNames, sd.firstNodes,
                sd.errorMessage, spaceLim - extraVertSpaceRequired,
                presentationElement
        );
        List[] nodesByRow = sd.nodesByRow;
        List edges = sd.edges;

        for (int e = 0; e < edges.size(); e++) {
            Edge edge = (Edge) edges.get(e);
            if (animating && (((NodeData) edge.from).getPreviousLocation() == null ||
                    ((NodeData) edge.to).getPreviousLocation() == null)) {
                continue;
            }
            int srcRow = ((LLNodeLoc) ((NodeData) edge.from).getLocation()).row;
            int srcCol = ((LLNodeLoc) ((NodeData) edge.from).getLocation()).column;
            Rectangle srcRect = findNodeAt(srcRow, srcCol, state);
            Point2D.Double linkSource = null;
            if (!edge.back) {
                linkSource = presentationElement.getRightLinkSource(srcRect);
            } else {
                linkSource = presentationElement.getLeftLinkSource(srcRect);
            }
            if (srcCol < 0) {
                if (showVertical()) {
                    if (showReversed()) {
                        linkSource.y = srcRect.getMaxY() + initObjectColors() + ((double) presentationElement.getMargin()) / 2.0 + presentationElement.getFontHeight();
                    } else {
                        linkSource.y = srcRect.y - initObjectColors() - presentationElement.getMargin();
                    }
                } else {
                    if (showReversed()) {
                        linkSource.x = srcRect.getMaxX() + initObjectColors() + (presentationElement.getMargin() + 1) / 2;
                    } else {
                        linkSource.x = srcRect.x - initObjectColors() - (presentationElement.getMargin() + 1) / 2;
                    }
                }
            }
            int trgRow = ((LLNodeLoc) ((NodeData) edge.to).getLocation()).row;
            int trgCol = ((LLNodeLoc) ((NodeData) edge.to).getLocation()).column;
            Rectangle trgRect = presentationElement.getNodeRect(findNodeAt(trgRow, trgCol, state));
            NodeData srcLD = (NodeData) edge.from, trgLD = (NodeData) edge.to;
            LLNodeLoc srcLoc = (LLNodeLoc) srcLD.getLocation();
            LLNodeLoc trgLoc = (LLNodeLoc) trgLD.getLocation();
            int numCols = srcLoc.row < 0 ? -1 : nodesByRow[srcLoc.row].size() - 1;
            boolean firstNodeField = srcLoc.row == 0 && trgLoc.row == 0
                    && srcLoc.column == -1 && getFirstNodeField() != null;
            boolean adjacent = isAdjacent(srcLoc, trgLoc, edge.back, numCols);
            boolean sameRow = srcLoc.row == trgLoc.row;
            if (animating) {
                if (adjacent) {
                    adjacent = isAdjacent((LLNodeLoc) srcLD.getPreviousLocation(), (LLNodeLoc) trgLD.getPreviousLocation(), edge.back, numCols);
                }
            }
            if (adjacent) {
                Color nextLinkColor = srcCol == -1 && !firstNodeField ? normalLinkColor : Color.black;
                g2d.setColor(nextLinkColor);
                edge.y1 = linkSource.y;
                edge.x1 = linkSource.x;
                boolean trgOnLink = (edge.back != showReversed()) || (showReversed()
                        && srcCol < 0);
                if (showVertical()) {
                    edge.x2 = linkSource.x;
                    edge.y2 = trgOnLink ? trgRect.getMaxY() : trgRect.y;
                } else {
                    edge.x2 = trgOnLink ? trgRect.getMaxX() : trgRect.x;
                    edge.y2 = linkSource.y;
                }
                if (!edge.back && srcLoc.column == numCols && trgLoc.column == 0) {
                    Rectangle cellRect = findNodeAt(srcRow, srcCol, state);
                    Rectangle cellRectEnd = findNodeAt(trgRow, trgCol, state);
                    double dx, dy;
                    double inset = presentationElement.getEdge();
                    inset += (presentationElement.getEdge() % 2) == 0 ? 0 : .5;
                    double dxAdjustment = linkStartToEnd ? presentationElement.getLinkGap() : 0;

                    double windHalfEdgeAdj = presentationElement.getEdge() / 2.;
                    windHalfEdgeAdj = showReversed() ? -windHalfEdgeAdj : windHalfEdgeAdj;
                    if (showVertical()) {
                        dx = cellRect.getMinX() - dxAdjustment + inset;
                        if (showReversed()) {
                            dy = cellRect.y - presentationElement.getMargin() - dxAdjustment
                                    + inset;
                            double dyEnd = cellRectEnd.getMaxY() + dxAdjustment + presentationElement.getMargin() - inset;
                            PaintUtil.drawVertLine(g2d, linkSource.x, linkSource.y, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, dyEnd - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dyEnd, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertArrow(g2d, linkSource.x, dyEnd - windHalfEdgeAdj, edge.y2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = dy + windHalfEdgeAdj;
                            edge.y2 = linkSource.y;
                        } else {
                            dy = cellRect.getMaxY() + presentationElement.getMargin() + dxAdjustment - inset;
                            double dyEnd = cellRectEnd.y - dxAdjustment - presentationElement.getMargin() + inset;
                            PaintUtil.drawVertLine(g2d, linkSource.x, linkSource.y, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, dyEnd - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dyEnd, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertArrow(g2d, linkSource.x, dyEnd - windHalfEdgeAdj, edge.y2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = dy + windHalfEdgeAdj;
                            edge.y2 = linkSource.y;
                        }
                    } else {
                        dy = cellRect.getMaxY() + dxAdjustment - inset;
                        double dxEnd;
                        if (showReversed()) {
                            dx = cellRect.x - presentationElement.getMargin() - dxAdjustment
                                    + inset;
                            dxEnd = cellRectEnd.getMaxX() + dxAdjustment + presentationElement.getMargin() - inset;
                            PaintUtil.drawHorzLine(g2d, linkSource.y, linkSource.x, dx + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dxEnd - windHalfEdgeAdj, dx + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dxEnd, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzArrow(g2d, linkSource.y, dxEnd - windHalfEdgeAdj, edge.x2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = linkSource.x;
                            edge.y2 = dx + windHalfEdgeAdj;
                        } else {
                            dx = cellRect.getMaxX() + presentationElement.getMargin() + dxAdjustment
                                    - inset;
                            dxEnd = cellRectEnd.x - dxAdjustment - presentationElement.getMargin() + inset;
                            PaintUtil.drawHorzLine(g2d, linkSource.y, linkSource.x, dx + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dxEnd - windHalfEdgeAdj, dx + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dxEnd, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzArrow(g2d, linkSource.y, dxEnd - windHalfEdgeAdj, edge.x2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = linkSource.x;
                            edge.y2 = dx + windHalfEdgeAdj;
                        }
                    }
                } else if (edge.back && srcLoc.column == 0 && trgLoc.column == numCols) {
                    Rectangle cellRect = findNodeAt(srcRow, srcCol, state);
                    Rectangle cellRectEnd = findNodeAt(trgRow, trgCol, state);
                    double dx, dy;
                    double inset = presentationElement.getEdge();
                    inset += (presentationElement.getEdge() % 2) == 0 ? 0 : .5;

                    double windHalfEdgeAdj = presentationElement.getEdge() / 2.;
                    if (showVertical()) {
                        dx = cellRectEnd.getMinX() + inset;
                        if (showReversed()) {
                            dy = cellRectEnd.y - presentationElement.getMargin() + inset;
                            double dyEnd = cellRect.getMaxY() + presentationElement.getMargin() - inset;
                            PaintUtil.drawVertLine(g2d, linkSource.x, linkSource.y, dyEnd - windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dyEnd, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, dyEnd - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertArrow(g2d, linkSource.x, dy + windHalfEdgeAdj, edge.y2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = linkSource.x;
                            edge.y2 = dyEnd - windHalfEdgeAdj;
                        } else {
                            dy = cellRectEnd.getMaxY() + presentationElement.getMargin() - inset;
                            double dyEnd = cellRect.y - presentationElement.getMargin() + inset;
                            PaintUtil.drawVertLine(g2d, linkSource.x, linkSource.y, dyEnd - windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dyEnd, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, dyEnd - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dx - windHalfEdgeAdj, linkSource.x + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertArrow(g2d, linkSource.x, dy + windHalfEdgeAdj, edge.y2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = linkSource.x;
                            edge.y2 = dyEnd - windHalfEdgeAdj;
                        }
                    } else {
                        dy = cellRectEnd.getMaxY() - inset;
                        double dxEnd = cellRectEnd.getMaxX() + presentationElement.getMargin() - inset;
                        dx = cellRect.x - presentationElement.getMargin() + inset;
                        if (showReversed()) {
                            dxEnd = cellRectEnd.x - presentationElement.getMargin() + inset;
                            dx = cellRect.getMaxX() + presentationElement.getMargin() - inset;
                            PaintUtil.drawHorzLine(g2d, linkSource.y, dx - windHalfEdgeAdj, linkSource.x, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dx - windHalfEdgeAdj, dxEnd + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dxEnd, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzArrow(g2d, linkSource.y, dxEnd + windHalfEdgeAdj, edge.x2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = dx - windHalfEdgeAdj;
                            edge.y2 = linkSource.y;
                        } else {
                            PaintUtil.drawHorzLine(g2d, linkSource.y, dx - windHalfEdgeAdj, linkSource.x, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dx, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzLine(g2d, dy, dx - windHalfEdgeAdj, dxEnd + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawVertLine(g2d, dxEnd, linkSource.y - windHalfEdgeAdj, dy + windHalfEdgeAdj, presentationElement.getEdge());
                            PaintUtil.drawHorzArrow(g2d, linkSource.y, dxEnd + windHalfEdgeAdj, edge.x2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                            edge.x2 = dx - windHalfEdgeAdj;
                            edge.y2 = linkSource.y;
                        }
                    }
                } else {
                    PaintUtil.drawArrow(g2d, linkSource.x, linkSource.y, edge.x2, edge.y2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                }
            } else {
                Color eventInListColor = firstNodeField ? Color.black : (sameRow ? sameRowLinkColor : normalLinkColor);
                g2d.setColor(eventInListColor);
                Composite oldComp = g2d.getComposite();
                edge.x1 = linkSource.x;
                edge.y1 = linkSource.y;
                if (srcLoc.equals(trgLoc)) {
                    edge.x2 = edge.x1 + 1;
                    edge.y2 = edge.y1;
                } else if (showVertical()) {
                    edge.x2 = trgLoc.row < srcLoc.row ? trgRect.getMaxX() : trgRect.getMinX();
                    edge.y2 = trgRect.getCenterY();
                } else {
                    edge.x2 = trgRect.getCenterX();
                    edge.y2 = trgLoc.row < srcLoc.row ? trgRect.getMaxY() : trgRect.getMinY();
                }
                g2d.setComposite(createAnimateBar());
                PaintUtil.drawArrow(g2d, linkSource.x, linkSource.y, edge.x2, edge.y2, presentationElement.getEdge(), presentationElement.getArrowHeadWidth());
                g2d.setComposite(oldComp);
            }
        }
    }

    private Rectangle getSlotRect(int row, int col) {
        return findNodeAt(row, col, null);
    }

    @Override
    public Rectangle getNodeRect(NodeData node, AnimatingLinkedView.State state) {
        LLNodeLoc loc = (LLNodeLoc) node.getLocation();
        return findNodeAt(loc.row, loc.column, state);
    }

    @Override
    public Point2D.Double getLinkTarget(int headerRow, NodeData oNodeData, AnimatingLinkedView.State state) {
        Rectangle rect = getNodeRect(oNodeData, state);
        Rectangle rendRect = presentationElement.getNodeRect(rect);
        Point2D.Double p = null;
        int row = ((LLNodeLoc) oNodeData.getLocation()).row;
        if (headerRow == row) {
            p = presentationElement.getRightLinkSource(rect);
        } else {
            p = new Point2D.Double();
        }
        if (headerRow == row) {
            if (showVertical()) {
                if (showReversed()) {
                    p.y = rendRect.getMaxY();
                } else {
                    p.y = rendRect.y;
                }
            } else {
                if (showReversed()) {
                    p.x = rendRect.getMaxX();
                } else {
                    p.x = rendRect.x;
                }
            }
        } else {
            if (showVertical()) {
                p.x = headerRow > row ? rendRect.getMaxX() : rendRect.x;
                p.y = rendRect.getCenterY();
            } else {
                p.x = rendRect.getCenterX();
                p.y = headerRow > row ? rendRect.getMaxY() : rendRect.y;
            }
        }
        return p;
    }

    @Override
    public Point2D.Double getLVLinkSource(int row, AnimatingLinkedView.State state) {
        Rectangle refSlot = findNodeAt(row, -1, state);
        Point2D.Double linkSource = presentationElement.getRightLinkSource(refSlot);
        int psq = presentationElement.getSquareSpace();
        if (showVertical()) {
            if (showReversed()) {
                linkSource.y = refSlot.getMaxY() + initObjectColors() + presentationElement.getMargin() + psq / 2;
            } else {
                linkSource.y = refSlot.y - initObjectColors() - presentationElement.getMargin() - psq / 2;
            }
        } else {
            if (showReversed()) {
                linkSource.x = refSlot.getMaxX() + initObjectColors() + (presentationElement.getMargin() + 1) / 2 + psq / 2;
            } else {
                linkSource.x = refSlot.x - initObjectColors() - (presentationElement.getMargin() + 1) / 2 - psq / 2;
            }

        }
        return linkSource;
    }

    @Override
    protected Rectangle getTextRect(int row, Rectangle2D r, AnimatingLinkedView.State state) {
        Rectangle refSlot = findNodeAt(row, -1, state);
        int h = (int) (r.getHeight() + 0.5);
        int x, y, w;
        if (showVertical()) {
            if (showReversed()) {
                y = (int) refSlot.getMaxY() + initObjectColors() + presentationElement.getSquareSpace() + presentationElement.getMargin() + presentationElement.getBorder();
            } else {
                y = refSlot.y - initObjectColors() - presentationElement.getMargin() - presentationElement.getSquareSpace()
                        - presentationElement.getBorder() - h;
            }
            x = refSlot.x;
            w = refSlot.width;
        } else {
            w = (int) (r.getWidth() + 0.5);
            if (showReversed()) {
                x = (int) refSlot.getMaxX() + initObjectColors() + (presentationElement.getMargin() + 1) / 2
                        + presentationElement.getSquareSpace() + presentationElement.getBorder();
            } else {
                x = presentationElement.getLabelRightOffset() - w;
            }
            Point2D.Double linkSource = presentationElement.getRightLinkSource(refSlot);
            y = (int) linkSource.y - h / 2;
        }
        return new Rectangle(x, y, w, h);
    }

    /**
     * Rectangle will always be fresh
     */
    private Rectangle findNodeAt(int row, int col, AnimatingLinkedView.State state) {
        if (row < 0) {
            return new Rectangle(0, 0, 0, 0);
        }

        int rowDyn = col;
        AnimatingLinkedView.State stateDyn = state;
        int dynWdStatic = showReversed() && stateDyn != null ? ((LLStructData)
                stateDyn.getCurrentData()).maxRowLength : 0;
        boolean dynamicWidth = showReversed() && stateDyn != null;
        if (rowDyn < 0) {
            rowDyn = 0;
            stateDyn = null;
        }

        int margin = presentationElement.getMargin(), leadSpace = initObjectColors();
        int entryColHeight = row > 0 ? presentationElement.getFontHeight() : 0;

        int w = presentationElement.getElementWidth();
        int h = presentationElement.getElementHeight();
        int x, y;
        if (showVertical()) {
            x = entryColHeight + leadSpace + margin / 2 + row * (w + leadSpace);
        } else {
            if (dynamicWidth) {
                x = leadSpace + (margin + 1) / 2 + (dynWdStatic - 1 - rowDyn) * w;
            } else if (presentationElement.noLabels()) {
                x = leadSpace + (margin + 1) / 2 + rowDyn * w;
            } else {
                x = presentationElement.getLabelRightOffset() + leadSpace + margin
                        + presentationElement.getSquareSpace() + rowDyn * w;
            }
        }
        int horzFramesHts = presentationElement.getFieldsAreaHeight();
        if (showVertical()) {
            if (dynamicWidth) {
                y = horzFramesHts + leadSpace + (margin + 1) / 2 + (dynWdStatic - 1 - rowDyn) * h;
            } else if (presentationElement.noLabels()) {
                y = horzFramesHts + leadSpace + (margin + 1) / 2 + rowDyn * h;
            } else {
                y = horzFramesHts + leadSpace + (margin + 1) / 2 + presentationElement.getFontHeight()
                        + presentationElement.getSquareSpace() + margin
                        + rowDyn * h;
            }
        } else {
            y = horzFramesHts + entryColHeight + (margin + 1) / 2 + row * (h + leadSpace);
        }
        Rectangle r = new Rectangle(x, y, w, h);
        if (stateDyn != null && stateDyn.getAnimationStep() != 0) {
            LLStructData sd2 = (LLStructData) stateDyn.getCurrentData();
            NodeData nodeData = (NodeData) sd2.nodesByRow[row].get(rowDyn);
            LLNodeLoc fromLoc = (LLNodeLoc) nodeData.getPreviousLocation();
            int dynWdStatic2 = ((LLStructData) stateDyn.getPreviousData()).maxRowLength;
            if (fromLoc == null || (fromLoc.row == row && fromLoc.column == rowDyn
                    && (!dynamicWidth || dynWdStatic2 == dynWdStatic))) {
                return r;                        // Didn't move
            }
            int entryColHeight2 = fromLoc.row > 0 ? presentationElement.getFontHeight() : 0;
            int x2, y2;
            if (showVertical()) {
                x2 = entryColHeight2 + leadSpace + margin / 2 + fromLoc.row * (w + leadSpace);
            } else {
                if (dynamicWidth) {
                    x2 = leadSpace + (margin + 1) / 2 + (dynWdStatic2 - 1 - fromLoc.column) * w;
                } else if (presentationElement.noLabels()) {
                    x2 = leadSpace + (margin + 1) / 2 + fromLoc.column * w;
                } else {
                    x2 = presentationElement.getLabelRightOffset() + leadSpace + margin
                            + presentationElement.getSquareSpace() + fromLoc.column * w;
                }
            }

            if (showVertical()) {
                if (dynamicWidth) {
                    y2 = horzFramesHts + leadSpace + (margin + 1) / 2 + (dynWdStatic2 - 1 - fromLoc.column) * h;
                } else if (presentationElement.noLabels()) {
                    y2 = horzFramesHts + leadSpace + (margin + 1) / 2 + fromLoc.column * h;
                } else {
                    y2 = horzFramesHts + leadSpace + (margin + 1) / 2 + presentationElement.getFontHeight()
                            + presentationElement.getSquareSpace() + margin + fromLoc.column * h;
                }
            } else {
                y2 = horzFramesHts + entryColHeight2 + (margin + 1) / 2 + fromLoc.row * (h + leadSpace);
            }
            double percentageLeft = stateDyn.getAnimationStep() / (stateDyn.getNumAnimationSteps() + 1.);
            r.x = x + (int) ((x2 - x) * percentageLeft);
            r.y = y + (int) ((y2 - y) * percentageLeft);
        }
        return r;
    }

    private int initObjectColors() {
        int extraVertSpaceRequired = 0;
        if(linkStartToEnd || linkEndToStart) {
            extraVertSpaceRequired = presentationElement.getMargin();
        }
        if(linkStartToEnd && linkEndToStart) {
            extraVertSpaceRequired += Math.ceil(presentationElement.getLinkGap());
        }
        return extraVertSpaceRequired;
    }

    private boolean isAdjacent(LLNodeLoc srcLoc, LLNodeLoc trgLoc, boolean backLink, int numCols) {
        if (srcLoc.row != trgLoc.row) {
            return false;
        }
        if (backLink) {
            return (srcLoc.column == trgLoc.column + 1) || ((srcLoc.column == 0) && (trgLoc.column == numCols) && linkStartToEnd);
        } else {
            return (srcLoc.column == trgLoc.column - 1) || ((srcLoc.column == numCols) && (trgLoc.column == 0) && linkEndToStart);
        }
    }

    @Override
    public int getSizeLimit() {
        return sizeLimit;
    }

    @Override
    public void changeSizeLimit() {
        String s = messages[0] + sizeLimit + ".";
        int newLim = getNewSizeLimit(s, sizeLimit * 4, 10);
        if (newLim > 0) {
            setSizeLimit(newLim);
            initData.update();
            updateGui();
        }
    }

    @Override
    public Dimension getMainSize() {
        return mainSize;
    }

    @Override
    protected NodeData findNodeData(NodeLocation loc, StructureData sd) {
        return findNodeData((LLNodeLoc) loc, (LLStructData) sd);
    }

    protected NodeData findNodeData(LLNodeLoc loc, LLStructData sd) {
        if (loc.row >= sd.nodesByRow.length) {
            return null;
        }
        List nodesForRRow = sd.nodesByRow[loc.row];
        if (loc.column >= nodesForRRow.size()) {
            return null;
        }
        return (NodeData) nodesForRRow.get(loc.column);
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        if (presentationElement == null) {
            return 1;
        }
        int ret;
        if (orientation == SwingConstants.VERTICAL) {
            if (!showVertical()) {
                return Math.max(1, presentationElement.getElementHeight() / 2);
            }
            int margin = presentationElement.getMargin();
            int leadSpace = initObjectColors();
            int horzFramesHts = presentationElement.getFieldsAreaHeight();
            int y;
            if (showReversed() || presentationElement.noLabels()) {
                y = horzFramesHts + leadSpace + (margin + 1) / 2;
            } else {
                y = horzFramesHts + leadSpace + (margin + 1) / 2 + presentationElement.getFontHeight()
                        + presentationElement.getSquareSpace() + margin;
            }
            int h = presentationElement.getElementHeight();
            ret = direction < 0 ? ((((visibleRect.y - y - 1) % h) + h) % h) + 1 : (h - ((((visibleRect.y - y) % h) + h) % h));
        } else {
            if (showVertical()) {
                return Math.max(1, presentationElement.getElementWidth() / 2);
            }
            int margin = presentationElement.getMargin(), leadSpace = initObjectColors();
            int x;
            if (showReversed() || presentationElement.noLabels()) {
                x = leadSpace + (margin + 1) / 2;
            } else {
                x = presentationElement.getLabelRightOffset() + leadSpace + margin
                        + presentationElement.getSquareSpace();
            }
            int w = presentationElement.getElementWidth();
            ret = direction < 0 ? ((((visibleRect.x - x - 1) % w) + w) % w) + 1 : (w - ((((visibleRect.x - x) % w) + w) % w));
        }
        return ret;
    }

    @Override
    public StructureData update(Value object, ViewerUpdateData data, DebugContext context) throws ViewerException {
        return buildStructure(object, data, context);
    }

    protected static class LLStructData extends StructureData {
        private boolean hasObjects;
        List[] nodesByRow;
        private String[] rowNames;
        private List firstNodes;
        private List edges;
        private int maxRowLength;
        private String errorMessage;
        private boolean sizeExceeded;

        @Override
        public Iterator getNodeIterator() {
            return new NodeDataIterator2(this);
        }

        @Override
        public boolean sizeLimitExceeded() {
            return sizeExceeded;
        }
    }

    protected class LLNodeLoc implements NodeLocation, Locatable {
        private int row;
        private String rowId;
        public Object scopeId;
        private int column;

        public LLNodeLoc(int row, String rowId, Object scopeId, int column) {
            this.row = row;
            this.rowId = rowId;
            this.scopeId = scopeId;
            this.column = column;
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
            if (labelMode == LABELS_NONE) {
                return null;
            }
            String ret = getEntryDescription();
            if (labelMode == LABELS_ZERO_INDEX_BRACKETED) {
                ret = "<" + ret + ">";
            }
            return ret;
        }

        public String getEntryDescription() {
            int entryNum = column;
            if(labelMode == LABELS_ZERO_INDEXED_WITH_DUMMY && row == 0) {
                --entryNum;
            }
            return entryNum < 0 ? "-" : String.valueOf(entryNum);
        }

        public boolean isMoved(LLNodeLoc other) {
            return row == other.row && column != other.column;
        }

        public boolean isRepositioned(LLNodeLoc other) {
            return false;
        }

        public boolean isMoved(NodeLocation other) {
            return isMoved((LLNodeLoc) other);
        }

        public boolean isRepositioned(NodeLocation other) {
            return isRepositioned((LLNodeLoc) other);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof LLNodeLoc)) {
                return false;
            }
            LLNodeLoc loc = (LLNodeLoc) obj;
            return row == loc.row && column == loc.column;
        }

        @Override
        public int hashCode() {
            return (row << 16) + column;
        }

        @Override
        public String toString() {
            return row + ":" + column;
        }
    }

    private static char[] z(String str) {
        char[] cs = str.toCharArray();
        int l = cs.length;
        if(l == 1) { cs[0] = (char) (cs[0] ^ 45); }
        return cs;
    }

    private static String z(char[] cs) {

        for (int i = 0, l = cs.length; i < l; i++) {
            int k;
            switch (i % 5) {
                case 0: k = 65; break;
                case 1: k = 34; break;
                case 2: k = 122; break;
                case 3: k = 115; break;
                default: k = 45;
            }
            cs[i] = (char) (cs[i] ^ k);
        }

        return new String(cs).intern();
    }
}
