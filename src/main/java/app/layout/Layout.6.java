package app.layout;

import flgl.algorithm.GraphUpdate;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DPoint3;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

public class Layout
{
    private static Object lock;

    private static final int MODE_NONE     = 0;
    private static final int MODE_SELECT   = 1;
    private static final int MODE_ADD_NODE = 2;

    private static final int MARGIN = 3;

    private static final int ALIGN_NONE   = 0;
    private static final int ALIGN_CENTER = 1;

    private static Line2D.Double scratchLine;

    private List views = new ArrayList();

    double contentWidth;
    double contentHeight;

    Graph graph;

    private GraphUpdate graphListener = new GraphUpdateHandler(this);

    private Object anchorItem;

    Edge bendEdge;

    int pageIndex;

    private int pressX, pressY;
    private int dragY, anchorX2;
    private int bendIndex2;
    private int anchorY3;

    private Viewport activeView;
    private boolean dragging;

    private boolean dirty;

    int mode;

    private Set selectedNodes = new HashSet();

    private Set selectedEdges = new HashSet();

    Node selectedNode;
    Edge selectedEdge;
    int  bendIndex = -1;

    double hSpacing = 30.0;
    double nodeHeight = 40.0;

    Font font;

    private static String[] labels;

    // Returns the visible edge whose segment lies nearest to (x, y) in view
    // coordinates; the index of that segment is stored in hit.
    private Edge findEdgeAt(double x, double y, Viewport view, BendHit hit)
    {
        DPoint3 b = new DPoint3(), e = new DPoint3();
        int bestIndex = -1;
        Edge best = null;
        double bestDist = contentWidth + contentHeight;
        // Pick tolerance in pixels, taken from the truncated x scale and never below 1; scalex 0.5
        // gives 1, scalex 2.7 gives 2.
        int extra = (int)Viewport.getTransform(view).scalex;
        if (extra < 1) extra = 1;

        for (Iterator j = graph.getEdges(); j.hasNext(); ) {
            Edge ed = (Edge)j.next();
            if (ed.isVisible()) {
                int n = ed.getNumBends();
                // An edge with n bends has n+1 segments. Segment k runs from the tail (k==0) or
                // bend k-1 to bend k or the head (k==n).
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
                    b.transform(Viewport.getTransform(view));
                    b.fit(extra);
                    e.transform(Viewport.getTransform(view));
                    e.fit(extra);
                    // The end segments are shortened to the points returned by
                    // intersectWithLineTo, so they end at the node and not at its centre.
                    if (k == 0) {
                        b = ed.getTail().intersectWithLineTo(e, true, Viewport.getTransform(view), null, 0);
                    }
                    if (k == n) {
                        e = ed.getHead().intersectWithLineTo(b, true, Viewport.getTransform(view), null, 0);
                    }
                    // Cheap bounding-box test, widened by extra and valid for either direction of
                    // the segment, before any distance is computed.
                    if ((x >= b.x-extra && x <= e.x+extra || x >= e.x-extra && x <= b.x+extra) &&
                        (y >= b.y-extra && y <= e.y+extra || y >= e.y-extra && y <= b.y+extra)) {
                        double dx = e.x-b.x;
                        double dy = e.y-b.y;
                        double dist;
                        // An axis-parallel segment that passed the widened box test above counts
                        // as a direct hit at distance 0; this also avoids dividing by zero.
                        if (dx == 0 || dy == 0) {
                            dist = 0;
                        } else {
                            // Uses the smaller of the horizontal and vertical offsets from the
                            // line through b and e, not the perpendicular distance. For dx=10,
                            // dy=5, b=(0,0) and a click at (4,4), the offsets are |8-4|=4 and
                            // |2-4|=2, so dist is 2.
                            dist = Math.min(Math.abs(dx/dy*(y-b.y)+b.x - x), Math.abs(dy/dx*(x-b.x)+b.y - y));
                        }
                        // Selected edges get a 0.2 penalty, so where a selected and an unselected
                        // edge overlap, the unselected one is picked.
                        if (isSelected(ed)) {
                            dist += 0.2;
                        }
                        // Hits farther than 3*extra are ignored. bestDist only starts the
                        // comparison; with no hit, best stays null.
                        if (dist < 3.0*extra && dist < bestDist) {
                            best = ed;
                            bestDist = dist;
                            bestIndex = k;
                        }
                    }
                }
            }
        }
        // hit.index is -1 when no edge was found.
        if (hit != null) {
            hit.index = bestIndex;
        }

        return best;
    }

    private void paintViews(boolean full)
    {
        // Nothing is drawn when nothing is selected.
        if (selectedNodes.isEmpty() && selectedEdges.isEmpty()) return;

        for (int i = 0; i < views.size(); ++i) {
            Viewport v = (Viewport)views.get(i);
            final JComponent edgeComponent = Viewport.getComponent(v);
            Edge.initColors(edgeComponent.getBackground());
            final JComponent nodeComponent = Viewport.getComponent(v);
            Node.initColors(nodeComponent.getBackground());
            Graphics2D g = Viewport.getOverlayGraphics(v);
            if (!full) {
                final java.awt.RenderingHints.Key antialiasKey = RenderingHints.KEY_ANTIALIASING;
                final Object antialiasValue = RenderingHints.VALUE_ANTIALIAS_ON;
                g.setRenderingHint(antialiasKey, antialiasValue);
                final java.awt.RenderingHints.Key metricsKey = RenderingHints.KEY_FRACTIONALMETRICS;
                final Object metricsValue = RenderingHints.VALUE_FRACTIONALMETRICS_ON;
                g.setRenderingHint(metricsKey, metricsValue);
            }

            final JComponent component = Viewport.getComponent(v);
            // The mask keeps the high four bits of each colour channel. It is zero only when every
            // channel is below 16, so a near-black background such as 0x0a0b0c gets white ink;
            // 0x101010 already gets black.
            if (!((component.getBackground().getRGB() & 0xf0f0f0) != 0)) {
                final java.awt.Color white = Color.white;
                g.setColor(white);
            } else {
                final java.awt.Color black = Color.black;
                g.setColor(black);
            }
            g.setPaintMode();
            final Image buffer = Viewport.getBuffer(v);
            // The saved buffer is drawn first, which wipes the previous overlay before the layer
            // is drawn again.
            g.drawImage(buffer, 0, 0, null);
            // Wireframe is forced to the value of full only for this draw, then restored to the
            // view's own setting.
            boolean wf = Viewport.setWireframe(v, full);
            drawLayer(true, g, v, Viewport.getLayer(v));
            Viewport.setWireframe(v, wf);
            g.dispose();
        }
    }

    public double getScale(Component optView)
    {
        Viewport view = findViewState(optView);
        return Viewport.getScale(view);
    }

    public Graph getGraph()
    {
        return graph;
    }

    public void setGraph(Graph graph)
    {
        // The contents are copied into the existing graph object; the field itself is not
        // replaced.
        this.graph.copy(graph);
        graphListener.update(true);
    }

    public void deleteSelected()
    {
        if (!selectedNodes.isEmpty() || !selectedEdges.isEmpty()) {
            boolean nodesRemoved = false;
            if (!selectedEdges.isEmpty()) {
                for (Iterator i = selectedEdges.iterator(); i.hasNext(); ) {
                    final Edge edge = (Edge)i.next();
                    // If a bend of the selected edge is chosen, only that bend is removed and the
                    // edge is deselected. Otherwise the whole edge is removed, each case only when
                    // areAllowed permits it.
                    if (edge == selectedEdge && bendIndex >= 0 && edge.areAllowed(16)) {
                        edge.removeBend(bendIndex);
                        setEdgeSelected(edge, false);
                    } else if (edge.areAllowed(1)) {
                        removeEdge(edge);
                    }
                }
            }
            if (!selectedNodes.isEmpty()) {
                // Nodes are collected first and removed only after the loop over selectedNodes
                // ends.
                final List removable = new java.util.ArrayList();
                for (Iterator i = selectedNodes.iterator(); i.hasNext(); ) {
                    final Node node = (Node)i.next();
                    if (node.areAllowed(8)) {
                        // selectedNode and anchorItem are cleared so they never refer to a removed
                        // node.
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
                // Set whenever nodes were selected, even if none could be removed, so the repaint
                // marks the views dirty.
                nodesRemoved = true;
            }
            notifySelectionObservers(false);
            repaintViews(nodesRemoved);
        } else if (mode == MODE_ADD_NODE) {
            if (bendEdge.getNumBends() == 0) {
                mode = MODE_NONE;
                bendEdge = null;
                activeView = null;
                repaint();
            } else {
                bendEdge.removeBend();
                repaintImmediately();
                // Redraws the edge being placed from the anchor after the last bend was dropped.
                paintEdgeDrag(anchorX2, anchorY3, activeView, false);
            }
        }
    }

    public void unselectItems()
    {
        if (selectedNodes.isEmpty() && selectedEdges.isEmpty()) return;

        clearNodeSelections();
        clearEdgeSelections();
        notifySelectionObservers(false);
        repaint();
    }

    public void setScaledBounds(boolean enable)
    {
        dragging = enable;
    }

    public boolean getScaledBounds()
    {
        return dragging;
    }

    public void setDirected(boolean directed)
    {
        graph.setDirected(directed);
        repaint();
    }

    // Draws the labelled X, Y and Z axes near the top left corner of the view.
    private void drawAxes(Graphics2D g, Viewport view)
    {
        if (!Viewport.isAxesVisible(view)) return;

        FontMetrics fm = g.getFontMetrics();
        final JComponent component = Viewport.getComponent(view);
        if (!((component.getBackground().getRGB() & 0xf0f0f0) != 0)) {
            final java.awt.Color white = Color.white;
            g.setColor(white);
        } else {
            final java.awt.Color black = Color.black;
            g.setColor(black);
        }

        DPoint3 p = new DPoint3();
        // Axis lines are 25 units long and labels sit at 32, just past each tip. The origin is 40
        // pixels in from the view offset.
        p.move(25, 0, 0);
        p.transform(Viewport.getRotation(view));
        p.transform(Viewport.getProjection(view));
        int x0 = 40+Viewport.getOffsetX(view);
        int y0 = 40+Viewport.getOffsetY(view);
        g.drawLine(x0, y0, x0+(int)p.x, y0+(int)p.y);
        p.move(32, 0, 0);
        p.transform(Viewport.getRotation(view));
        p.transform(Viewport.getProjection(view));
        String s = "X";
        // Centres the label on the projected point: half its width to the left, half its ascent
        // down.
        g.drawString(s, x0+(int)(p.x-fm.stringWidth(s)/2.0), y0+(int)(p.y+fm.getAscent()/2.0));
        p.move(0, 25, 0);
        p.transform(Viewport.getRotation(view));
        p.transform(Viewport.getProjection(view));
        g.drawLine(x0, y0, x0+(int)p.x, y0+(int)p.y);
        p.move(0, 32, 0);
        p.transform(Viewport.getRotation(view));
        p.transform(Viewport.getProjection(view));
        s = "Y";
        g.drawString(s, x0+(int)(p.x-fm.stringWidth(s)/2.0), y0+(int)(p.y+fm.getAscent()/2.0));
        p.move(0, 0, 25);
        p.transform(Viewport.getRotation(view));
        p.transform(Viewport.getProjection(view));
        g.drawLine(x0, y0, x0+(int)p.x, y0+(int)p.y);
        p.move(0, 0, 32);
        p.transform(Viewport.getRotation(view));
        p.transform(Viewport.getProjection(view));
        s = "Z";
        g.drawString(s, x0+(int)(p.x-fm.stringWidth(s)/2.0), y0+(int)(p.y+fm.getAscent()/2.0));
    }

    // Restores the view from its buffer and draws the rubber-band rectangle over it.
    private void drawSelectionBox(Viewport view)
    {
        final JComponent drawingComponent = Viewport.getComponent(view);
        final Graphics2D g = (Graphics2D)drawingComponent.getGraphics();
        setPureStroke(g);
        final JComponent component = Viewport.getComponent(view);
        if (!((component.getBackground().getRGB() & 0xf0f0f0) != 0)) {
            final java.awt.Color white = Color.white;
            g.setColor(white);
        } else {
            final java.awt.Color black = Color.black;
            g.setColor(black);
        }
        // The corners are normalised so width and height are never negative, whichever way the
        // mouse was dragged.
        int x = Math.min(pressX, bendIndex2);
        int y = Math.min(pressY, dragY);
        int width = (int)Math.abs(pressX - bendIndex2);
        int height = (int)Math.abs(pressY - dragY);
        // bendIndex2 == -1 means no box is active; the buffer is redrawn to erase the previous
        // rectangle.
        if (bendIndex2 != -1) {
            final Image buffer = Viewport.getBuffer(view);
            g.drawImage(buffer, 0, 0, null);
            g.drawRect(x, y, width, height);
        }
        g.dispose();
    }

    // Selects the nodes and edges that lie inside the rubber-band rectangle.
    private void selectInBox(Viewport view)
    {
        if (bendIndex2 == -1) return;

        double minX = Math.min(pressX, bendIndex2);
        double minY = Math.min(pressY, dragY);
        double maxX = Math.max(pressX, bendIndex2);
        double maxY = Math.max(pressY, dragY);

        // Nodes are tested only when pageIndex has a bit of 0x220 set, and edges below only for
        // 0x440.
        if ((pageIndex & 0x220) != 0) {
            DPoint3 pc = new DPoint3();
            for (NodeIterator i = new NodeIterator(this); i.hasNext(); ) {
                Node n = i.next();
                n.getPosition3(pc);
                pc.transform(Viewport.getTransform(view));
                if (pc.x >= minX && pc.x <= maxX && pc.y >= minY && pc.y <= maxY) {
                    setNodeSelected(n, true);
                }
            }
        }
        if ((pageIndex & 0x440) != 0) {
            Iterator j = graph.getEdges();
            boolean dir = graph.isDirected();
            DPoint3 p1 = new DPoint3();
            DPoint3 p2 = new DPoint3();
            for (; j.hasNext(); ) {
                Edge e = (Edge)j.next();
                // In an undirected graph, only edges whose tail index is not above the head index
                // are tested.
                if (!dir && e.getTail().getIndex() > e.getHead().getIndex()) {
                    continue;
                }
                e.getTail().getPosition3(p1);
                p1.transform(Viewport.getTransform(view));
                e.getHead().getPosition3(p2);
                p2.transform(Viewport.getTransform(view));

                // An edge is selected only when both of its end nodes lie inside the box; bends
                // are not checked.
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
        Viewport.setWireframe(view, full);
    }

    public void setQuality(int level, Component optView)
    {
        Viewport view = findViewState(optView);
        Viewport.setQuality(view, level);
    }

    public void removeEdgeBends()
    {
        graph.removeEdgeBends();
        repaint();
    }

    final void repaint()
    {
        repaintViews(false);
    }

    // Without a component the first view is used.
    private Viewport findViewState(Component optView)
    {
        Viewport first = getFirstView();
        Component view = optView;
        if (view == null) {
            if (first != null) {
                return first;
            }
            System.err.println(labels[18]);
            return null;
        }
        // Views are matched by their drawing component, so a LayoutView is replaced by its drawing
        // component first.
        if (view instanceof LayoutView) {
            view = ((LayoutView)view).getDrawingComponent();
        }
        for (int i = 0; i < views.size(); i++) {
            Viewport vs = (Viewport)views.get(i);
            if (Viewport.getComponent(vs) == view) {
                return vs;
            }
        }
        // An unknown component gives null after the message is printed.
        System.err.println(labels[17]);
        return null;
    }

    private void repaintViews(boolean modified)
    {
        // Repainting can mark the views dirty but never clears the flag.
        if (modified) dirty = true;
        for (int i = 0; i < views.size(); ++i) {
            final JComponent component = Viewport.getComponent((Viewport)views.get(i));
            component.repaint();
        }
    }

    private void repaintImmediately()
    {
        repaintImmediately(false);
    }

    private void repaintImmediately(boolean modified)
    {
        if (modified) dirty = true;
        for (int i = 0; i < views.size(); ++i) {
            JComponent view = Viewport.getComponent((Viewport)views.get(i));
            int w = view.getWidth();
            int h = view.getHeight();
            // Paints synchronously, unlike repaintViews, which only queues a repaint.
            view.paintImmediately(0, 0, w, h);
        }
    }

}
