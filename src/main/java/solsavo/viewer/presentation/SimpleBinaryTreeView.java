/*
 * Turns a debugged value into rows of binary trees and draws them. buildStructure walks the main
 * tree, then each local holding a node, depth first through collect; all rows share one node count
 * capped by sizeLimit and one table of collected nodes, so a node reached twice is collected once
 * and only linked again. layout gives each node a column and a depth, in in-order or compact form,
 * and sorts each level by column. configure must run before painting or geometry calls: it builds
 * the PresentationElement they measure with, sets the preferred size, and lays out again when
 * dataDirty is set.
 */
package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

import solsavo.viewer.PaintUtil;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.LocalVariable;
import solsavo.viewer.jgrdi.LocalsNotAvailableException;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

/**
 * Base class for viewers that present binary trees. Each node shows its values and links to its
 * left and right child. Local variables of the node type point into the tree; a local that holds
 * a node outside it gets a tree of its own beside the main one. Nodes are placed in in-order
 * columns, or packed as tightly as the levels allow in the compact layout.
 */
public abstract class SimpleBinaryTreeView extends AnimatingLinkedView {

    /** The view settings plus the choice of the compact layout. */
    protected static class BTVSettings extends PresentationView.Settings {
        /**
         * Chooses the compact layout in layout(); read when a structure is built and again by
         * configure when dataDirty is set.
         */
        public boolean showCompact;
    }

    /** The trees of one update, laid out in columns and levels. */
    protected static class BTStructData extends StructureData {
        /** NodeData lists by depth, each in column order. */
        List levels = new ArrayList();
        /** The layout nodes by depth, parallel to levels. */
        TreeLayoutNode[][] nodes = new TreeLayoutNode[0][];
        /** The layout node of each NodeData. */
        Map layout = new IdentityHashMap();
        /** The layout roots of the trees, one per row that has a tree of its own. */
        List trees = new ArrayList();
        /** Every link between two shown nodes. */
        List edges = new ArrayList();
        /** Fill colors by NodeData, for nodes that have one. */
        Map colors = new IdentityHashMap();
        /** Row labels: the root field, then the local variables. */
        String[] rowNames;
        /** The node each row label points at, or null. */
        List firstNodes = new ArrayList();
        /**
         * From getArrayData, null when the view shows no array; it is painted only when present.
         */
        ArrayData arrayData;
        /**
         * Set only when some node value was counted: true if at least one value was not a
         * primitive, false if all were; with no values counted it stays true.
         */
        boolean hasObjects = true;
        /**
         * Message of the failure to read locals; its presence adds a text line above the trees in
         * treeTop.
         */
        String errorMessage;
        /**
         * Set when collect stopped at sizeLimit, so some nodes of this update are not shown.
         */
        boolean sizeExceeded;
        /** Number of columns and of levels the layout takes. */
        double width;
        /**
         * Zero when no tree was collected, which leaves the level arrays empty.
         */
        int depth;

        public Iterator getNodeIterator() {
            return new NodeDataIterator(this);
        }

        /**
         * One row per root tried, including rows whose root was no node or a node already shown in
         * an earlier row.
         */
        public Object rowDimension() {
            return Integer.valueOf(rowNames.length);
        }

        public boolean sizeLimitExceeded() {
            return sizeExceeded;
        }
    }

    /** Where a node stands: its row, its path of left and right steps, and its layout slot. */
    protected static class BTNodeLoc implements NodeLocation, Locatable {
        /**
         * Index into the update's roots: 0 for the main tree, then the kept locals in order.
         */
        final int row;
        /**
         * "#" for the main tree, the local's name otherwise.
         */
        final String rowId;
        final Object scopeId;
        /**
         * The L and R steps from the row's root to this node; empty for the root.
         */
        final String path;
        /**
         * Starts as the path length; layout sets it again from the layout level, which holds the
         * same number.
         */
        int depth;
        /**
         * Set by layout; in the compact layout it can fall on half columns, such as 0.5.
         */
        double column;

        BTNodeLoc(int row, String rowId, Object scopeId, String path) {
            this.row = row;
            this.rowId = rowId;
            this.scopeId = scopeId;
            this.path = path;
            this.depth = path.length();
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

        /**
         * The root, whose path is empty, is described as "-".
         */
        public String getEntryDescription() {
            return path.length() == 0 ? "-" : path;
        }

        /**
         * True only within one row, for a node now reached by another path of that row; across
         * rows this is false.
         */
        public boolean isMoved(NodeLocation other) {
            BTNodeLoc loc = (BTNodeLoc) other;
            return row == loc.row && !path.equals(loc.path);
        }

        /**
         * Compares layout slots, not paths, so a node on the same path still counts when a new
         * sibling subtree shifts its column.
         */
        public boolean isRepositioned(NodeLocation other) {
            BTNodeLoc loc = (BTNodeLoc) other;
            return column != loc.column || depth != loc.depth;
        }

        /**
         * Row and path only; column and depth are left out so a location matches its counterpart
         * in the previous update even after the layout moves it, as findNodeData relies on.
         */
        public boolean equals(Object obj) {
            if (!(obj instanceof BTNodeLoc)) {
                return false;
            }
            BTNodeLoc loc = (BTNodeLoc) obj;
            return row == loc.row && path.equals(loc.path);
        }

        /**
         * Uses the same two fields as equals.
         */
        public int hashCode() {
            return row * 31 + path.hashCode();
        }

        public String toString() {
            return row + ":" + path;
        }
    }

    /**
     * Static, so one limit holds for every instance; it caps the nodes collected in one update
     * over all rows together.
     */
    private static int sizeLimit = 100;

    /** Set when the layout must be computed again, as after the compact toggle. */
    boolean dataDirty;
    /**
     * Kept so changeSizeLimit can ask for a new update.
     */
    ViewerInitData initData3;
    /**
     * The viewed expression, compared with local names to drop the local the view's own value came
     * from.
     */
    private String expression;
    private JToggleButton compactToggle;
    /**
     * Built anew by each configure and null before the first; the geometry methods dereference it,
     * and paintMainView returns early while it is null.
     */
    private PresentationElement presentationElement;
    /**
     * The size set by the last final-stage configure, null before it; returned by getMainSize.
     */
    private Dimension mainSize;

    public SimpleBinaryTreeView(int columns) {
        super(columns, ROUND);
    }

    private static void setSizeLimit(int limit) {
        sizeLimit = limit;
    }

    /**
     * The toggle starts from the saved showCompact setting.
     */
    public void build(ViewerInitData init, Element element) {
        super.build(init, element);
        initData3 = init;
        expression = init.getExpression();
        compactToggle = new SmallToggle("", "", "", "");
        compactToggle.setSelected(((BTVSettings) getSettings()).showCompact);
        compactToggle.addActionListener(new CompactToggleListener(this, compactToggle));
        addToolBarButton(compactToggle);
    }

    protected Settings createSettings() {
        return new BTVSettings();
    }

    /** Trees grow downwards unless the user turns them. */
    public boolean isVertical() {
        return true;
    }

    public String getViewName() {
        return "";
    }

    public int getPriority(ViewerPriorityData priorityData) {
        return 26;
    }

    // ------------------------------------------------------------------ the tree of a value

    /** @return the root node of the tree the value holds */
    public abstract Value getRoot(Value object, DebugContext context) throws ViewerException;

    /**
     * The result of getLeft and getRight goes through isNoNode, so a missing child may come back
     * as null, a negative index or the dummy node.
     */
    public abstract Value getLeft(Value object, Value node, DebugContext context) throws ViewerException;

    public abstract Value getRight(Value object, Value node, DebugContext context) throws ViewerException;

    /**
     * Called with index 0 up to getColumnCount() - 1; the result must not be null, since isNull is
     * called on it.
     */
    public abstract Value getNodeValue(Value object, Value node, int index, DebugContext context)
            throws ViewerException;

    /**
     * Called only for values that are not null.
     */
    public String getNodeValueText(Value object, Value node, Value nodeValue, int index,
                                   DebugContext context) throws ViewerException {
        return nodeValue.toString(context);
    }

    /** @return the node that stands for "no node" in this tree, as a sentinel does, or null */
    public Value getDummyNode(Value object, DebugContext context) throws ViewerException {
        return null;
    }

    /** @return the RGB fill color of the node, or null for the default */
    public Integer getNodeColor(Value object, Value node, Value[] nodeValues, DebugContext context)
            throws ViewerException {
        return null;
    }

    /** @return the name of the field that holds the root, or null */
    public String getRootNodeField() {
        return null;
    }

    /** @return the array to show above the tree, or null */
    public ArrayData getArrayData(Value object, ViewerUpdateData updateData, DebugContext context)
            throws ViewerException {
        return null;
    }

    public StructureData update(Value object, ViewerUpdateData updateData, DebugContext context)
            throws ViewerException {
        // Builds a whole new structure on each update.
        return buildStructure(object, updateData, context);
    }

    public BTStructData buildStructure(Value object, ViewerUpdateData updateData, DebugContext context)
            throws ViewerException {
        BTStructData result = new BTStructData();
        // Looked up once and used for every node of every row.
        Value dummy = getDummyNode(object, context);

        // The main tree comes first, then the locals that hold a node
        List roots = new ArrayList();
        List names = new ArrayList();
        List ids = new ArrayList();
        // The main tree always takes row 0, even when its root is no node; its label then points
        // at nothing.
        roots.add(getRoot(object, context));
        String rootField = getRootNodeField();
        // An empty label when there is no root field; hasLabels then decides whether the label
        // column takes room.
        names.add(rootField == null ? "" : rootField);
        ids.add("#");
        String nodeType = getNodeType();
        // With no node type, only the main tree is shown.
        if (nodeType != null) {
            LocalVariable[] locals = null;
            try {
                locals = context.getLocalVariables();
            } catch (LocalsNotAvailableException e) {
                // The rows then hold only the main tree, and the message is shown above it.
                result.errorMessage = e.getMessage();
            }
            if (locals != null) {
                for (int i = 0; i < locals.length; i++) {
                    LocalVariable local = locals[i];
                    Value v = context.getValue(local);
                    // A null local still gets a row, with no node, when its declared type is the
                    // node type.
                    if (v.isNull()) {
                        // a declared type whose class is not loaded yet is none: no node then
                        if (local.getType(context) == null || !local.getType(context).isInstanceOf(context, nodeType)) {
                            continue;
                        }
                    } else if (!v.isInstanceOf(context, nodeType)) {
                        continue;
                    }
                    // Skips the local that matchesLocal pairs with the expression when it holds
                    // the viewed object itself, so the viewed value does not come back as an extra
                    // row.
                    if (matchesLocal(expression, local.getName()) && object.equals(v)) {
                        continue;
                    }
                    roots.add(v);
                    names.add(local.getName());
                    ids.add(local.getName());
                }
            }
        }

        // Stored in every location of this update.
        String scope = context.getContextScope().getId();
        // One-element array so the recursive collect calls share one count over all rows; kinds
        // counts non-primitive values in slot 0 and primitive ones in slot 1.
        int[] counter = new int[1];
        int[] kinds = new int[2];
        for (int row = 0; row < roots.size(); row++) {
            Value root = (Value) roots.get(row);
            NodeData first = null;
            if (!isNoNode(root, dummy, context)) {
                // A root already collected in an earlier row gets no tree of its own: a local
                // holding the main root's left child finds that NodeData here, and its label
                // points at it.
                first = result.nodeToNodeData(root.getNativeValue());
                if (first == null) {
                    TreeLayoutNode tree = collect(object, root, dummy, null, 0,
                            new BTNodeLoc(row, (String) ids.get(row), scope, ""), result, counter, kinds, context);
                    // Null when the size limit was reached before this root.
                    if (tree != null) {
                        result.trees.add(tree);
                        first = tree.nodeData;
                    }
                }
            }
            // Kept parallel to the row names, with null for rows that show no node.
            result.firstNodes.add(first);
        }
        result.rowNames = (String[]) names.toArray(new String[names.size()]);
        if (kinds[0] > 0 || kinds[1] > 0) {
            result.hasObjects = kinds[0] > 0;
        }
        result.arrayData = getArrayData(object, updateData, context);
        // Laid out with the setting in force now; configure lays out again when dataDirty is set.
        layout(result, ((BTVSettings) getSettings()).showCompact);
        return result;
    }

    /** A null, a negative index (as the list and hash views take it) or the dummy node is no node. */
    private static boolean isNoNode(Value node, Value dummy, DebugContext context) {
        // The dummy is compared by native value and ignored when it is null or holds a null value.
        return node == null || SimpleLinkedListView.isNullOrNegative(node, context)
                || (dummy != null && !dummy.isNull() && dummy.getNativeValue().equals(node.getNativeValue()));
    }

    /** Adds the node and the nodes below it that are not shown yet, depth first. */
    private TreeLayoutNode collect(Value object, Value node, Value dummy, TreeLayoutNode parent, int side,
                                   BTNodeLoc loc, BTStructData result, int[] counter, int[] kinds,
                                   DebugContext context) throws ViewerException {
        // Checked before counting: with a limit of 100 the 100th node is collected and the 101st
        // returns null, which sets the flag and makes the parent drop that link.
        if (counter[0] >= sizeLimit) {
            result.sizeExceeded = true;
            return null;
        }
        counter[0]++;

        int columns = getColumnCount();
        Value[] values = new Value[columns];
        boolean[] nulls = new boolean[columns];
        String[] texts = new String[columns];
        for (int col = 0; col < columns; col++) {
            values[col] = getNodeValue(object, node, col, context);
            nulls[col] = values[col].isNull();
            texts[col] = nulls[col] ? null : getNodeValueText(object, node, values[col], col, context);
            // Slot 1 for primitives, slot 0 for the rest; read at the end of buildStructure.
            kinds[values[col].isPrimitive() ? 1 : 0]++;
        }
        // Both link flags start true; the loop below clears the one of each child that exists.
        NodeData nodeData = new NodeData(node, values, texts, nulls, new boolean[]{true, true}, loc);
        // Registered before the children are visited, so a link back to this node or to any node
        // seen earlier finds it in nodeToNodeData and ends the recursion.
        result.addNode(node.getNativeValue(), nodeData);
        Integer color = getNodeColor(object, node, values, context);
        if (color != null) {
            result.colors.put(nodeData, new Color(color.intValue()));
        }

        TreeLayoutNode layoutNode = new TreeLayoutNode();
        layoutNode.nodeData = nodeData;
        layoutNode.parent = parent;
        // 0 for a left child, 1 for a right child; a root's value is not used, as it has no
        // parent.
        layoutNode.siblingIndex = side;
        layoutNode.level = loc.depth;
        result.layout.put(nodeData, layoutNode);

        Value[] children = {getLeft(object, node, context), getRight(object, node, context)};
        for (int i = 0; i < 2; i++) {
            if (isNoNode(children[i], dummy, context)) {
                continue;
            }
            // link 0's mark is painted at the right link source, link 1's at the left
            nodeData.setNullLink(1 - i, false);
            // A child already collected, shared or on a cycle, gets an edge but no layout node of
            // its own, so the layout parents still form a tree.
            NodeData target = result.nodeToNodeData(children[i].getNativeValue());
            if (target == null) {
                TreeLayoutNode child = collect(object, children[i], dummy, layoutNode, i,
                        new BTNodeLoc(loc.row, loc.rowId, loc.scopeId, loc.path + (i == 0 ? 'L' : 'R')),
                        result, counter, kinds, context);
                if (child == null) {
                    continue;
                }
                target = child.nodeData;
            }
            // back marks the right link, which starts at the right link source when painted.
            result.edges.add(new Edge(nodeData, target, i == 1));
        }
        return layoutNode;
    }

    // ------------------------------------------------------------------ layout in columns and levels

    /** Places every tree of the data in columns, one tree beside the other, and fills the levels. */
    void layout(BTStructData data, boolean compact) {
        // Rebuilt from the parent pointers on each call: each parent maps to its left and right
        // layout child, either of which may be null.
        Map children = new IdentityHashMap();
        for (Iterator it = data.layout.values().iterator(); it.hasNext(); ) {
            TreeLayoutNode node = (TreeLayoutNode) it.next();
            if (node.parent != null) {
                TreeLayoutNode[] pair = (TreeLayoutNode[]) children.get(node.parent);
                if (pair == null) {
                    pair = new TreeLayoutNode[2];
                    children.put(node.parent, pair);
                }
                pair[node.siblingIndex] = node;
            }
        }

        // Column at which the next tree starts.
        double next = 0;
        int depth = 0;
        List placed = new ArrayList();
        for (Iterator it = data.trees.iterator(); it.hasNext(); ) {
            TreeLayoutNode tree = (TreeLayoutNode) it.next();
            List nodes = new ArrayList();
            if (compact) {
                contour(tree, children);
                place(tree, 0, children, nodes);
            } else {
                inOrder(tree, children, new double[1], nodes);
            }
            // Shifts the tree so its leftmost column lands on next: compact columns 0, -0.5 and
            // 0.5 with next 0 become 0.5, 0 and 1, and next moves to 2.
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (int i = 0; i < nodes.size(); i++) {
                TreeLayoutNode node = (TreeLayoutNode) nodes.get(i);
                min = Math.min(min, node.modifier);
                max = Math.max(max, node.modifier);
                depth = Math.max(depth, node.level + 1);
            }
            for (int i = 0; i < nodes.size(); i++) {
                TreeLayoutNode node = (TreeLayoutNode) nodes.get(i);
                node.modifier += next - min;
                BTNodeLoc loc = (BTNodeLoc) node.nodeData.getLocation();
                loc.column = node.modifier;
                loc.depth = node.level;
            }
            // Leaves one column free between one tree and the next.
            next += max - min + 1;
            placed.addAll(nodes);
        }
        // Total columns, used to flip the column order in the horizontal layout.
        data.width = next;
        data.depth = depth;

        // Each level is kept sorted by column by inserting every node behind the last one whose
        // column is not larger, so equal columns keep their placing order.
        List[] byLevel = new List[depth];
        for (int i = 0; i < depth; i++) {
            byLevel[i] = new ArrayList();
        }
        for (int i = 0; i < placed.size(); i++) {
            TreeLayoutNode node = (TreeLayoutNode) placed.get(i);
            List level = byLevel[node.level];
            int at = level.size();
            while (at > 0 && ((TreeLayoutNode) level.get(at - 1)).modifier > node.modifier) {
                at--;
            }
            level.add(at, node);
        }
        List levels = new ArrayList(depth);
        TreeLayoutNode[][] nodes = new TreeLayoutNode[depth][];
        for (int i = 0; i < depth; i++) {
            nodes[i] = (TreeLayoutNode[]) byLevel[i].toArray(new TreeLayoutNode[byLevel[i].size()]);
            List level = new ArrayList(nodes[i].length);
            for (int j = 0; j < nodes[i].length; j++) {
                level.add(nodes[i][j].nodeData);
            }
            levels.add(level);
        }
        // Layout nodes and NodeData lists stay parallel, level by level.
        data.nodes = nodes;
        data.levels = levels;
    }

    /** Gives each node the next column in in-order, so the columns read as the sorted order. */
    private static void inOrder(TreeLayoutNode node, Map children, double[] column, List nodes) {
        // column is a one-element array so every call advances one counter: a root with only a
        // left child puts that child in column 0 and itself in column 1.
        TreeLayoutNode[] pair = (TreeLayoutNode[]) children.get(node);
        if (pair != null && pair[0] != null) {
            inOrder(pair[0], children, column, nodes);
        }
        node.modifier = column[0]++;
        nodes.add(node);
        if (pair != null && pair[1] != null) {
            inOrder(pair[1], children, column, nodes);
        }
    }

    /**
     * Sets each child's offset from its parent (prelim) so the two subtrees keep one column apart
     * on every level they share; a lone child stands half a column to its side.
     *
     * @return the leftmost and rightmost offsets of the subtree, per level below its root
     */
    private static double[][] contour(TreeLayoutNode node, Map children) {
        // Two leaves each return arrays of length 1 holding 0, so distance stays 1 and they stand
        // at -0.5 and 0.5; two such subtrees under one node compare 0 with 0 on their top level
        // and 0.5 with -0.5 on the next, giving distance 2 and offsets -1 and 1.
        TreeLayoutNode[] pair = (TreeLayoutNode[]) children.get(node);
        double[][] left = pair == null || pair[0] == null ? null : contour(pair[0], children);
        double[][] right = pair == null || pair[1] == null ? null : contour(pair[1], children);
        double leftOffset = -0.5;
        double rightOffset = 0.5;
        if (left != null && right != null) {
            double distance = 1;
            // Only levels both subtrees reach are compared; deeper levels of one side cannot
            // clash.
            for (int k = 0; k < Math.min(left[1].length, right[0].length); k++) {
                distance = Math.max(distance, left[1][k] - right[0][k] + 1);
            }
            leftOffset = -distance / 2;
            rightOffset = distance / 2;
        }
        if (left != null) {
            pair[0].prelim = leftOffset;
        }
        if (right != null) {
            pair[1].prelim = rightOffset;
        }
        // One level for the node itself, plus the deeper of its subtrees.
        int levels = 1 + Math.max(left == null ? 0 : left[0].length, right == null ? 0 : right[0].length);
        double[][] result = new double[2][levels];
        // Slot 0 stands for the node itself and stays 0.
        for (int k = 1; k < levels; k++) {
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            if (left != null && k - 1 < left[0].length) {
                min = Math.min(min, leftOffset + left[0][k - 1]);
                max = Math.max(max, leftOffset + left[1][k - 1]);
            }
            if (right != null && k - 1 < right[0].length) {
                min = Math.min(min, rightOffset + right[0][k - 1]);
                max = Math.max(max, rightOffset + right[1][k - 1]);
            }
            result[0][k] = min;
            result[1][k] = max;
        }
        return result;
    }

    /**
     * Pre-order: the root takes the given column and each child adds its prelim to its parent's;
     * columns may go negative, which layout corrects.
     */
    private static void place(TreeLayoutNode node, double column, Map children, List nodes) {
        node.modifier = column;
        nodes.add(node);
        TreeLayoutNode[] pair = (TreeLayoutNode[]) children.get(node);
        for (int i = 0; pair != null && i < 2; i++) {
            if (pair[i] != null) {
                place(pair[i], column + pair[i].prelim, children, nodes);
            }
        }
    }

    // ------------------------------------------------------------------ geometry

    private boolean hasLabels(BTStructData data) {
        // True if any row has a non-empty label.
        for (int i = 0; i < data.rowNames.length; i++) {
            if (data.rowNames[i].length() > 0) {
                return true;
            }
        }
        return false;
    }

    private int labelLineHeight() {
        return presentationElement.getFontHeight() + presentationElement.getMargin();
    }

    /** @return the top of the tree area, below the array, the fields and the row separator */
    private int treeTop(BTStructData data) {
        PresentationElement pe = presentationElement;
        // One more text line goes in above the trees when there are several rows or an error
        // message.
        int top = pe.getArrayAreaHeight() + pe.getFieldsAreaHeight() + pe.getMargin() / 2;
        if (data.rowNames.length > 1 || data.errorMessage != null) {
            top += pe.getFontHeight() + pe.getMargin();
        }
        return top;
    }

    private int treeLeft(BTStructData data) {
        PresentationElement pe = presentationElement;
        if (!hasLabels(data)) {
            return pe.getMargin() / 2;
        }
        // Starts right of the label column when any row has a label.
        return pe.getLabelRightOffset() + pe.getSquareSpace() * 2 + pe.getMargin();
    }

    /** @return the element bounds of the slot at the given column and depth */
    private Rectangle slot(BTStructData data, double column, int depth) {
        PresentationElement pe = presentationElement;
        int w = pe.getElementWidth();
        int h = pe.getElementHeight();
        // Reversed views draw depth 0 at the far end: with 4 levels, depth 0 takes level 3.
        int level = showReversed() ? data.depth - 1 - depth : depth;
        int x;
        int y;
        if (showVertical()) {
            // Rounded because compact columns may be halves: with an element 40 wide, column 1.5
            // starts 60 to the right.
            x = treeLeft(data) + (int) Math.round(column * w);
            y = treeTop(data) + level * (h + pe.getArrowLength());
        } else {
            x = treeLeft(data) + level * (w + pe.getArrowLength());
            // Columns run upwards here: with width 3, column 0 sits 2 element heights down and
            // column 2 at the top.
            y = treeTop(data) + (int) Math.round((data.width - 1 - column) * h);
        }
        return new Rectangle(x, y, w, h);
    }

    public Rectangle getNodeRect(NodeData node, AnimatingLinkedView.State state) {
        BTStructData data = (BTStructData) state.getCurrentData();
        BTNodeLoc loc = (BTNodeLoc) node.getLocation();
        Rectangle rect = slot(data, loc.column, loc.depth);
        BTNodeLoc from = (BTNodeLoc) node.getPreviousLocation();
        // At animation step s of n the node stands s/(n+1) of the way from its new slot back to
        // its old one, a quarter for s 1 and n 3; at step 0, or with no previous location, it
        // stands at its new slot.
        if (state.getAnimationStep() != 0 && from != null) {
            Rectangle start = slot((BTStructData) state.getPreviousData(), from.column, from.depth);
            double left = state.getAnimationStep() / (state.getNumAnimationSteps() + 1.);
            rect.x += (int) ((start.x - rect.x) * left);
            rect.y += (int) ((start.y - rect.y) * left);
        }
        return rect;
    }

    /** @return the point of the node a link or a label's arrow ends at */
    private Point2D.Double getEntryPoint(NodeData node, AnimatingLinkedView.State state) {
        Rectangle rect = presentationElement.getNodeRect(getNodeRect(node, state));
        if (showVertical()) {
            // Links arrive at the edge facing the parent level: the top, or the bottom when
            // reversed; in the horizontal layout the left, or the right when reversed.
            return new Point2D.Double(rect.getCenterX(), showReversed() ? rect.getMaxY() : rect.y);
        }
        return new Point2D.Double(showReversed() ? rect.getMaxX() : rect.x, rect.getCenterY());
    }

    public Point2D.Double getLinkTarget(int index, NodeData node, AnimatingLinkedView.State state) {
        return getEntryPoint(node, state);
    }

    protected Rectangle getTextRect(int index, Rectangle2D bounds, AnimatingLinkedView.State state) {
        BTStructData data = (BTStructData) state.getCurrentData();
        int w = (int) (bounds.getWidth() + 0.5);
        int h = (int) (bounds.getHeight() + 0.5);
        // Labels are right-aligned at the label offset, one line per row from the top of the
        // trees, centred on an element's height.
        int y = treeTop(data) + (presentationElement.getElementHeight() - h) / 2 + index * labelLineHeight();
        return new Rectangle(presentationElement.getLabelRightOffset() - w, y, w, h);
    }

    /** Labels stand in a column left of the trees, whichever way the trees grow. */
    protected boolean isVerticalLayout() {
        return false;
    }

    public boolean rightLabels() {
        return false;
    }

    public PresentationElement getPe(NodeData node) {
        return presentationElement;
    }

    protected Color getNodeColor2(NodeData node) {
        BTStructData data = (BTStructData) state.getCurrentData();
        // Colors are looked up by NodeData identity in the current data.
        return data == null ? null : (Color) data.colors.get(node);
    }

    protected NodeData findNodeData(NodeLocation loc, StructureData data) {
        for (Iterator it = data.getNodeIterator(); it.hasNext(); ) {
            NodeData node = (NodeData) it.next();
            // Matches by row and path, as BTNodeLoc.equals does.
            if (node.getLocation().equals(loc)) {
                return node;
            }
        }
        return null;
    }

    public void setCollectionState(StructureData data, boolean enable) {
        if (data == null) {
            return;
        }
        // Only the node each row label points at is affected, not the rest of its tree.
        List firstNodes = ((BTStructData) data).firstNodes;
        for (int i = 0; i < firstNodes.size(); i++) {
            NodeData node = (NodeData) firstNodes.get(i);
            if (node == null) {
                continue;
            }
            if (enable) {
                node.getNode().enableCollection();
            } else {
                node.getNode().disableCollection();
            }
        }
    }

    // ------------------------------------------------------------------ configure and paint

    public void configure(boolean finalStage, JPanel panel, AnimatingLinkedView.State state) {
        Graphics graphics = panel.getGraphics();
        BTStructData data = (BTStructData) state.getCurrentData();
        // getGraphics is null while the panel is not displayable; the graphics is disposed on
        // every path that got one.
        if (graphics == null || data == null) {
            if (graphics != null) {
                graphics.dispose();
            }
            return;
        }
        graphics.setFont(scaleFont(panel.getFont()));
        // Both the current and the previous data are laid out again, so the animation moves
        // between slots of the same layout.
        if (dataDirty) {
            boolean compact = ((BTVSettings) getSettings()).showCompact;
            layout(data, compact);
            if (state.getPreviousData() != null) {
                layout((BTStructData) state.getPreviousData(), compact);
            }
            dataDirty = false;
        }
        setValuesAreObjects(data.hasObjects);
        presentationElement = new PresentationElement();
        int flags = PresentationElement.NODE_LABELS | PresentationElement.TREE;
        flags |= showVertical() ? PresentationElement.VERTICAL : 0;
        flags |= showReversed() ? PresentationElement.REVERSED : 0;
        flags |= valuesAreObjects() ? PresentationElement.VALUES_ARE_OBJECTS : 0;
        flags |= showSimple() ? PresentationElement.SIMPLE : 0;
        flags |= showEmbedded() ? PresentationElement.EMBEDDED : 0;
        flags |= showRound() ? PresentationElement.ROUND : 0;
        presentationElement.configure(graphics, data.rowNames, 2, getColumnCount(), data.getFieldsData(),
                data.arrayData, 0, 0, flags, getElementChars());
        graphics.dispose();

        // Stops after measuring unless this is the final stage; only then is the size worked out.
        if (!finalStage) {
            return;
        }
        PresentationElement pe = presentationElement;
        // Starts from the slot at column 0 and depth 0, so even an empty view is at least one slot
        // large, and grows to take in every node's slot.
        Rectangle extent = slot(data, 0, 0);
        for (Iterator it = data.getNodeIterator(); it.hasNext(); ) {
            NodeData node = (NodeData) it.next();
            BTNodeLoc loc = (BTNodeLoc) node.getLocation();
            extent.add(slot(data, loc.column, loc.depth));
        }
        Dimension size = new Dimension(extent.x + extent.width + pe.getMargin() / 2,
                extent.y + extent.height + pe.getMargin() / 2);
        // The label column can reach lower than the trees, one line per row.
        int labelsBottom = treeTop(data) + data.rowNames.length * labelLineHeight() + pe.getElementHeight();
        size.height = Math.max(size.height, labelsBottom);
        size.width = Math.max(size.width, Math.max(pe.getFieldsWidth(), pe.getArrayAreaWidth()));
        // Revalidates only when the size changed from the last one computed or from the panel's
        // preferred size; it always repaints.
        boolean changed = !size.equals(mainSize);
        mainSize = size;
        if (!size.equals(panel.getPreferredSize())) {
            panel.setPreferredSize(size);
            changed = true;
        }
        if (changed) {
            panel.revalidate();
        }
        panel.repaint();
    }

    public void paintMainView(Graphics graphics, JPanel panel, AnimatingLinkedView.State state) {
        if (presentationElement == null || state == null || state.getCurrentData() == null) {
            return;
        }
        PresentationElement pe = presentationElement;
        BTStructData data = (BTStructData) state.getCurrentData();
        boolean animating = state.getAnimationStep() > 0;
        Graphics2D g2 = (Graphics2D) graphics;
        PaintUtil.prepareGraphics(g2);
        g2.setFont(scaleFont(panel.getFont()));

        if (data.arrayData != null) {
            paintArray(pe, g2);
        }
        paintNodes(state, g2, Color.black);

        // The links: solid from a node to the children placed under it, faded to nodes placed elsewhere
        for (int i = 0; i < data.edges.size(); i++) {
            Edge edge = (Edge) data.edges.get(i);
            NodeData from = (NodeData) edge.from;
            NodeData to = (NodeData) edge.to;
            // While animating, links to or from a node that has no previous location are left out.
            if (animating && (from.getPreviousLocation() == null || to.getPreviousLocation() == null)) {
                continue;
            }
            Rectangle source = getNodeRect(from, state);
            Point2D.Double start = edge.back ? pe.getRightLinkSource(source) : pe.getLeftLinkSource(source);
            Point2D.Double end = getEntryPoint(to, state);
            edge.x1 = start.x;
            edge.y1 = start.y;
            edge.x2 = end.x;
            edge.y2 = end.y;
            TreeLayoutNode child = (TreeLayoutNode) data.layout.get(to);
            // A link is solid only when its target's layout parent is its source; links to shared
            // or cyclic targets are drawn with the createAnimateBar composite.
            boolean treeLink = child.parent != null && child.parent.nodeData == from;
            Composite saved = g2.getComposite();
            if (!treeLink) {
                g2.setComposite(createAnimateBar());
            }
            g2.setColor(Color.black);
            PaintUtil.drawArrow(g2, edge.x1, edge.y1, edge.x2, edge.y2, pe.getEdge(), pe.getArrowHeadWidth());
            // Restored so the next link and the labels paint with the normal composite.
            g2.setComposite(saved);
        }

        // Labels are painted last, their area starting half a margin above the trees.
        paintLabel(state, g2, data.rowNames, data.firstNodes, data.errorMessage,
                treeTop(data) - pe.getMargin() / 2, pe);
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    /**
     * A positive answer becomes the limit for every instance and triggers a new update and a GUI
     * refresh; any other answer changes nothing.
     */
    public void changeSizeLimit() {
        int limit = getNewSizeLimit(String.valueOf(sizeLimit), sizeLimit * 4, 10);
        if (limit > 0) {
            setSizeLimit(limit);
            initData3.update();
            updateGui();
        }
    }

    public Dimension getMainSize() {
        return mainSize;
    }
}
