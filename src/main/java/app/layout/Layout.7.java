package app.layout;

import flgl.algorithm.GraphAlgorithm;
import flgl.algorithm.GraphUpdate;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DDimension;
import flgl.util.DPoint;
import flgl.util.DPoint3;
import flgl.util.Matrix44;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A <code>Layout</code> shows a graph in one or more views and keeps track of
 * the selected nodes and edges.
 */

public class Layout  {

    private static final int MODE_NONE = 0;
    private static final int MODE_SELECT = 1;
    private static final int MODE_ADD_NODE = 2;

    private static final int MARGIN = 3;
    private static final int MODE_BEND = 4;
    private static final int MODE_EDGE_BEND = 5;
    
    private static final int ALIGN_NONE = 0;
    private static final int ALIGN_CENTER = 1;

    private static Line2D.Double scratchLine;

    private LayoutFactory layoutFactory = new DefaultLayoutFactory(this);

    private List views = new ArrayList();

    private CCPU clipboardHandler;

    double contentWidth;
    double offsetY;

    Graph graph;

    private Object anchorItem;
    Node selectedNode;
    Edge selectedEdge;

    private double anchorZ;

    private List createdNodes = new ArrayList();
    private List createdEdges = new ArrayList();
    private List pendingBends = new ArrayList();

    int hoverLabelLength;

    private GraphUpdate graphListener = new GraphUpdateHandler(this);
    List auxiliaryNodes = new ArrayList();

    private PopupObserver popupObserver;

    private boolean dirty;

    private Set selectedNodes = new HashSet();
    private Set selectedEdges = new HashSet();

    double globalScale = 1.0;



    /**
     * Position listeners are kept in createdNodes.
     */
    public void addPositionListener(LayoutPositionListener layoutPositionListener) {
        createdNodes.add(layoutPositionListener);
    }

    public void removePositionListener(LayoutPositionListener layoutPositionListener) {
        createdNodes.remove(layoutPositionListener);
    }

    /**
     * The event carries the current selectedNode and selectedEdge at the time it fires.
     */
    private void firePositionChanged(double x, double y, double z, boolean first) {
        LayoutPositionEvent layoutPositionEvent = new LayoutPositionEvent(first, new DPoint3(x,y,z), selectedNode, selectedEdge);
        Iterator i = createdNodes.iterator();

        while (i.hasNext()) {
            LayoutPositionListener layoutPositionListener = (LayoutPositionListener) i.next();
            layoutPositionListener.positionChanged(layoutPositionEvent);
        }
    }

    /**
     * Double-click observers are kept in createdEdges.
     */
    public void addDoubleClickObserver(LayoutDoubleClickObserver layoutDoubleClickObserver) {
        createdEdges.add(layoutDoubleClickObserver);
    }

    public void removeDoubleClickObserver(LayoutDoubleClickObserver layoutDoubleClickObserver) {
        createdEdges.remove(layoutDoubleClickObserver);
    }

    /**
     * Selection observers are kept in pendingBends.
     */
    public void addSelectionObserver(LayoutSelectionObserver layoutSelectionObserver) {
        pendingBends.add(layoutSelectionObserver);
    }

    public void removeSelectionObserver(LayoutSelectionObserver layoutSelectionObserver) {
        pendingBends.remove(layoutSelectionObserver);
    }


    public void addScrollControl(ScrollControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.getScrollHandler().addScrollControl(sc);
    }

    public void removeScrollControl(ScrollControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.getScrollHandler().removeScrollControl(sc);
    }

    public void setViewOffsets(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        // x is negated and both axes are scaled by this view's node scale. For example, x 10 at
        // scale 2 gives offset -20.
        ec.setOffsets(-x * ec.getNodeScale(), y * ec.getNodeScale());
        ec.getComponent().repaint();
    }

    public void setPosition(double x, double y, Component source, ScrollControl ignore) {
        Viewport ec = findViewState(source);
        ec.getScrollHandler().setPosition(x, y, ignore);
        // Marks this view to use the origin set here.
        ec.useOrigin = true;
    }

    public void setFractionalViewOffsets(double x, double y, double width, double height, Component c) {
        Viewport ec = findViewState(c);
        ec.setOffsets(-x * ec.getNodeScale(), y * ec.getNodeScale(), width, height);
        ec.useOrigin = true;
    }


    /**
     * Return value is as a fraction of view size.
     */
    public DPoint getFractionalPosition(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        DPoint3 dp = new DPoint3(x,y,0);
        dp.transform(ec.getTransform());
        // Dividing by the view size makes 0..1 span the view. For example, 400 in an 800-wide view
        // gives 0.5.
        return new DPoint(dp.x / ec.getViewSize().width, dp.y / ec.getViewSize().height);
    }

    public DPoint fromFractionalPosition(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        DPoint3 dp = new DPoint3(x * ec.getWidth(), y * ec.getHeight(),0);
        dp.transform(ec.getInverseTransform());
        return new DPoint(dp.x, dp.y);
    }


    /**
     * Return value is as a fraction of view size.
     */
    public DDimension getFractionalSize(double width, double height, Component c) {
        Viewport ec = findViewState(c);
        // Graph sizes are scaled to view units first, so width 50 at scale 2 in a 400-wide view
        // gives 0.25.
        return new DDimension(width * ec.getNodeScale() / ec.getViewSize().width,
                              height * ec.getNodeScale() / ec.getViewSize().height);
    }

    /**
     * Converts a screen position into graph coordinates.
     */
    public DPoint fromScreenPosition(double x, double y, Component c) {
        Viewport ec = findViewState(c);
        DPoint3 dp = new DPoint3(x,y,0);
        dp.transform(ec.getInverseTransform());
        return new DPoint(dp.x, dp.y);
    }

    /**
     * factor sets how much of the node must lie inside the view. 1 needs the whole node, 0.5 only
     * its centre, and below 0.5 part may stick out. Example: a node 0.1 wide at x 0.96 with factor
     * 1 gives 0.96 + 0.05 = 1.01, so it is not visible.
     */
    public boolean isVisible(Node node, Component c, double factor) {
        DPoint dp = getFractionalPosition(node.getX(), node.getY(), c);
        DDimension dd = getFractionalSize(node.getWidth(), node.getHeight(), c);
        double halfWidth = dd.width * (factor - 0.5);
        double halfHeight = dd.height * (factor - 0.5);


        // Strict comparisons, so touching the view edge counts as not visible.
        return (dp.x - halfWidth > 0 &&
                dp.x + halfWidth   < 1 &&
                dp.y - halfHeight > 0 &&
                dp.y + halfHeight < 1);
    }


    public void addAngleControl(AngleControl ac, Component c) {
        Viewport ec = findViewState(c);
        ec.getAngleHandler().addAngleControl(ac);
    }

    public void removeAngleControl(AngleControl ac, Component c) {
        Viewport ec = findViewState(c);
        ec.getAngleHandler().removeAngleControl(ac);
    }

    public void addScaleControl(ScaleControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.getScaleHandler().addScaleControl(sc);
    }

    public void removeScaleControl(ScaleControl sc, Component c) {
        Viewport ec = findViewState(c);
        ec.getScaleHandler().removeScaleControl(sc);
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
        // Bounds always come from the first view, whichever component is painted.
        if (force || dirty) {
          updateBoundsFromFirstView(g);
        
        }
        // With a null component, g is not painted into and all views are repainted.
        if (c != null) {
            Viewport vs = findViewState(c);
            g.setFont(c.getFont());
            paintPanel(vs, g);
        } else {
            repaint();

        }
    }

    private void refreshAllViews() {
        for (int i=0; i<views.size(); i++) {
           Viewport vs = (Viewport) views.get(i);
            vs.refresh();
        }
    }

    public String applyAlgorithm(GraphAlgorithm la) {


        // The graph is packed and bounds refreshed through the first view before the algorithm
        // runs. The algorithm reports its changes through graphListener, and all views are
        // repainted afterwards.
        graph.pack();

        Viewport vs = findViewState(null);

        JComponent c = vs.getComponent();
        Graphics2D g = (Graphics2D) c.getGraphics();
        setPureStroke(g);
        updateBoundsFromFirstView(g);
        String result =  la.compute(graph, graphListener);
        repaintViews(true);
        return result;
    }








    /**
     * Copies the current selection to the clipboard.
     */
    public void copySelected() {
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
        // With no views the scale is 1.
        if (vp == null) return 1;
        return vp.getNodeScale();
    }

    public void setLayoutFactory(LayoutFactory layoutFactory) {
        this.layoutFactory = layoutFactory;
    }

     public DPoint3 screenFractionToGraph(double sx, double sy, Component c) {
        Viewport ec = findViewState(c);
        // Fractions are taken of the view size before the inverse transform, so 0.5 of an 800-wide
        // view is 400.
        sx *= ec.getViewSize().width;
        sy *= ec.getViewSize().height;
        DPoint3 dp = new DPoint3(sx, sy, 0);
        dp.transform(ec.getInverseTransform());
        return dp;
     }

     public void setFontScaled(boolean state, Component source) {
        Viewport vp = findViewState(source);
        vp.getTransform().setFontScaled(state);
        vp.getComponent().repaint();
     }

    /**
     * Applies to every view and repaints each one.
     */
    public void setFontScaled(boolean state) {
        for (int i=0; i<views.size(); i++) {
            Viewport vp = (Viewport) views.get(i);
            vp.getTransform().setFontScaled(state);
            vp.getComponent().repaint();
        }
    }

    public boolean isFontScaled() {
        return isViewFontScaled(getFirstView());
    }

    public boolean isFontScaled(Component c) {
        return isViewFontScaled(findViewState(c));
    }

    private boolean isViewFontScaled(Viewport vp) {
        return vp.getTransform().isFontScaled();
    }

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
     * Selecting makes the node both selectedNode and the anchor. The node's label must be non-null
     * for hoverLabelLength. Deselecting clears those references only when they point at this node.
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
     * The anchor is cleared only if it was the selected node, so an anchored edge survives
     * clearing nodes.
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
     * The last array element ends up as selectedNode and anchor. Duplicates collapse in the set.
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
     * Order follows the HashSet, not the order of selection.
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

    public Object getSelectedObject() {
        return anchorItem;
    }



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

    /**
     * Same rule as for nodes: an anchored node survives clearing edges.
     */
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
     * Bit 1 of direction walks from head to tail (down) and bit 2 from tail to head (up). Hidden
     * edges are not followed.
     */
    public void selectAttached(int direction, boolean nested) {
        boolean down = ((direction & 1) != 0);
        boolean up = ((direction & 2) != 0);
        boolean done;

        do {
            done = true;
            // New nodes are gathered first and selected after the pass, so one pass extends the
            // selection by exactly one edge step. With nested set, passes repeat until a pass adds
            // nothing. This ends because the selection only grows.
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
                // Each added node becomes the anchor and selectedNode in turn, so which one ends
                // up as the anchor follows set iteration order.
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
        Iterator ec = graph.getEdges();
        while (ec.hasNext()) {
            Edge e = (Edge) ec.next();
            boolean e_sel = isSelected(e);
            // Bends are replaced by an empty array rather than null.
            if (e_sel == selected) e.setBends(new DPoint3[0]);
        }

        paintLayout(null, null);
    }

    /**
     * Convenience method to hide the selected nodes, or all unselected nodes.
     * @param selected if true, action applies to selected.
     */
    public void hideNodes(boolean selected) {
        Node n = graph.firstNode();
        while (n != null) {

            if (selected && isSelected(n)) {
                n.setHidden(true);
            }

            if (!selected && !isSelected(n)) {
                n.setHidden(true);
            }

            // The next node is fetched after this node is handled, walking the graph's own node
            // order.
            Node next = graph.nextNode(n);
            n = next;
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

    private void fireNodeDoubleClicked(Node node) {

        for (Iterator i = createdEdges.iterator(); i.hasNext();) {
            LayoutDoubleClickObserver ldco = (LayoutDoubleClickObserver) i.next();
            ldco.nodeDoubleClicked(node);
        }

    }

    private void fireEdgeDoubleClicked(Edge edge) {
        for (Iterator i = createdEdges.iterator(); i.hasNext();) {
            LayoutDoubleClickObserver ldco = (LayoutDoubleClickObserver) i.next();
            ldco.edgeDoubleClicked(edge);
        }
    }


    /**
     * Every call in this class passes false.
     */
    final void notifySelectionObservers(boolean changed) {
        for (Iterator i = pendingBends.iterator(); i.hasNext();) {
            LayoutSelectionObserver lso = (LayoutSelectionObserver) i.next();
            lso.selectionsChanged(changed);
        }
    }

    /**
     * Each side is padded by MARGIN. A node 10 wide at x 50 spans 42 to 58. Touching the box
     * counts as intersecting.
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
        Font f = UIManager.getFont (labels[19]);
        double thisScale = 1.0;
        if (f==null) globalScale = 1.0;
        else {
             Font nf = f.deriveFont(12);
             thisScale = ((double) nf.getSize()) / 12.0;             
        }

        // Changes under 0.1% of the current scale are ignored, so views reconcile only on a real
        // change.
        if (Math.abs(globalScale - thisScale) < globalScale * 0.001) return;
        globalScale = thisScale;
        for (int i=0; i<views.size(); i++) {
            Viewport vp = (Viewport) views.get(i);
            vp.reconcileScaledElements();
        }
     }

     /**
      * Drops graph, observer and auxiliary references. Selection and double-click notification use
      * pendingBends and createdEdges, which become null here.
      */
     public void clean() {
        graph = null;

        popupObserver = null;
        pendingBends = null;
        createdEdges = null;
       
        auxiliaryNodes = null;
     }

    private static char[] toMaskedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xe;
        }
        return chars;
    }

    // XORs the characters with a repeating five-value key.
    private static String unmask(char[] chars) {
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
          // Both axes use the smaller resolution, so pixels stay square. For example, 600 and 300
          // both become 300.
          this.horizontalResolution = Math.min(horizontalResolution,verticalResolution);
          this.verticalResolution = this.horizontalResolution;
          this.landscape = landscape;

          double denom, frac;

          // frac is the share of the final page: 2.5 pages gives denom 2, frac 0.5, and 2.0 pages
          // gives frac 1.0, a full last page. denom is then reused for the usable page width.
          denom = Math.ceil(horizontalPageCount) - 1;
          frac = horizontalPageCount - denom;
          // what remains is the fraction of the final page
          denom = pageWidth - this.pageMargin - this.pageMargin;
          // Every page before the last adds its usable width less the gap. Example: width 8.5,
          // margin 0.5, gap 0.25, count 2.5 gives (7.5 - 0.25) * 2 = 14.5, then plus 7.5 * 0.5 =
          // 18.25.
          horizontalExtent =  (denom - pageGap) * (Math.ceil(horizontalPageCount) - 1);

          // Operator precedence groups this as count < 1 || (frac * denom > pageGap && frac >
          // 0.01), so a count below one always adds its fractional page. Example: 0.5 pages of 7.5
          // adds 3.75.
          if (horizontalPageCount < 1 || frac * denom > pageGap && frac > 0.01)
            horizontalExtent += (denom * frac);



          denom = Math.ceil(verticalPageCount) - 1;
          frac = verticalPageCount - denom;
          // what remains is the fraction of the final page
          denom = pageHeight - this.pageMargin - this.pageMargin;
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

        public int getHorizontalResolution() {
            // Rounds half up, so 299.5 gives 300.
            return (int) (horizontalResolution+0.5);
        }

         public int getVerticalResolution() {
            return (int) (verticalResolution+0.5);
        }

        public boolean isLandscape() {
            return landscape;
        }
    }

    public interface PopupObserver {
        void flglNodePopup(Node node, Component context, int x, int y);
        void flglEdgePopup(Edge edge, Component context, int x, int y);
        void flglBackgroundPopup(Component context, int x, int y);
    }

    private static String[] labels;

}
