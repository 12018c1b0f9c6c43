package app.layout;

import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DDimension;
import flgl.util.DPoint;
import flgl.util.DPoint3;
import flgl.util.Matrix44;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

public class Layout {
  private static final int DRAG_NONE = 0;
  private static final int DRAG_MOVE = 1;
  private static final int DRAG_RESIZE = 2;
  private static final int DRAG_RESIZE_HEIGHT = 3;
  private static final int DRAG_RESIZE_WIDTH = 4;
  private static final int ALIGN_NONE = 0;
  private static final int ALIGN_HORIZONTAL = 1;
  private static final int ALIGN_VERTICAL = 2;
  private static Line2D.Double tempLine;
  private List views = new ArrayList<>();
  double contentWidth;
  double contentHeight;
  double minX;
  double minY;
  double maxX;
  double maxY;
  Graph graph;
  private Object anchorItem;
  Node pressedNode;
  Node anchorNode;
  double depth;
  private double centerX;
  private double centerY;
  Edge bendEdge;
  int bendIndex = -1;
  private int dragMode = 0;
  int mode = 0;
  Edge draggedEdge;
  private int pressX;
  private int pressY;
  private int dragX;
  private int dragY;
  double startX;
  double startY;
  private double bendDepth;
  private double halfWidth;
  private double halfHeight;
  int labelLength;
  Cursor savedCursor;
  Component cursorComponent;
  boolean dragging;
  private int edgeDragX;
  private int edgeDragY;
  private Viewport edgeDragView;
  private boolean bounds3d;
  private boolean dirty;
  private Set selectedNodes = new HashSet<>();
  private Set selectedEdges = new HashSet<>();

  /**
   * Handles a mouse press: starts moving or resizing selected nodes,
   * dragging edge ends or bends, or changes the selection.
   */
  final void pressed(int x, int y, int modifiers, Viewport vs) {
    dragMode = 0;
    // Clamped to at least 1 so the 4 * unit hit tolerances and the 6 * unit corner size never drop
    // to zero.
    int unit = (int) Viewport._access$7200(vs).scalex;
    if (unit < 1) {
      unit = 1;
    }
    // Nodes are tested only when something is selected and one of the 0x78 modifier bits is set.
    // There is no break, so a later node that also matches takes over pressedNode.
    if (!selectedNodes.isEmpty() && (modifiers & 0x78) != 0) {
      DPoint3 point = new DPoint3();
      DDimension dimension = new DDimension();
      for (Node node : (Set<Node>) selectedNodes) {
        if (!node.isVisible()) {
          continue;
        }
        labelLength = node.getLabel().length();
        node.scaleBounds(Viewport._access$7200(vs), null);
        node.getPosition3(point);
        node.getBoundingBox(dimension);
        point.transform(Viewport._access$7200(vs));
        double halfW = dimension.width / 2.0 * Viewport._access$5800(vs);
        double halfH = dimension.height / 2.0 * Viewport._access$5800(vs);
        double dx = Math.abs(x - point.x);
        double dy = Math.abs(y - point.y);
        // Distance from the node border, which lies one pixel outside the half size; a value under
        // 1.8 counts as a hit on that border.
        double borderDx = Math.abs(dx - halfW - 1.0);
        double borderDy = Math.abs(dy - halfH - 1.0);
        // Corner zone along the border, capped at three quarters of the half size so small nodes
        // keep an edge zone, e.g. unit 2 and halfW 10 give min(12, 7.5) = 7.5.
        double cornerW = Math.min(6.0 * unit, halfW * 0.75);
        double cornerH = Math.min(6.0 * unit, halfH * 0.75);
        // near a vertical border, a horizontal border, or inside the node
        if (borderDx < 1.8 && node.areAllowed(1)) {
          if (borderDy < cornerH) {
            dragMode = 2;
          } else if (dy < halfH + 1.8 && node.areAllowed(2)) {
            dragMode = 4;
          }
        } else if (borderDy < 1.8 && node.areAllowed(1)) {
          if (borderDx < cornerW) {
            dragMode = 2;
          } else if (dx < halfW + 1.8 && node.areAllowed(2)) {
            dragMode = 3;
          }
        } else if (dx < halfW + 1.8 && dy < halfH + 1.8 && node.areAllowed(4)) {
          dragMode = 1;
        }
        if (dragMode != 0) {
          pressedNode = node;
          anchorItem = node;
        }
      }
      if (dragMode != 0) {
        DPoint3 position3 = pressedNode.getPosition3();
        position3.transform(Viewport._access$7200(vs));
        depth = position3.z;
        centerX = position3.x;
        centerY = position3.y;
        NodeIterator ni = new NodeIterator(this);
        while (ni.hasNext()) {
          // Every node and every edge saves its state before anything moves, not only the selected
          // ones.
          ni.next().saveState();
        }
        Iterator edges = this.graph.getEdges();
        while (edges.hasNext()) {
          ((Edge) edges.next()).saveState();
        }
        startX = x;
        startY = y;
        if (dragMode != 1) {
          pressedNode.getBoundingBox(dimension);
          // Half sizes are needed only for resizing; dragged() divides the mouse offset from the
          // centre by them.
          halfWidth = dimension.width / 2.0 * Viewport._access$5800(vs);
          halfHeight = dimension.height / 2.0 * Viewport._access$5800(vs);
        }
        this.cursorComponent = Viewport._access$4800(vs);
        savedCursor = this.cursorComponent.getCursor();
        Cursor cursor = cursorFor(x, y);
        this.cursorComponent.setCursor(cursor);
        dragging = false;
      }
    }
    if (dragMode == 0 && !selectedEdges.isEmpty() && (modifiers & 0x78) != 0) {
      DPoint3 start = new DPoint3();
      DPoint3 end = new DPoint3();
      DPoint3 bend = new DPoint3();
      for (Edge edge : (Set<Edge>) selectedEdges) {
        edge.getEndPoints(start, end, Viewport._access$7200(vs), Viewport._access$8900(vs), unit);
        // Pressing near the start point clears the head, and pressing near the end point clears
        // the tail, through startEdgeEndDrag.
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
          bend.transform(Viewport._access$7200(vs));
          bend.fit(unit);
          double z = bend.z;
          if (Math.abs(bend.x - x) < 4 * unit && Math.abs(bend.y - y) < 4 * unit) {
            // A bend hit clears the selection, leaving only this edge selected.
            dragMode = 5;
            startX = x;
            startY = y;
            bendDepth = z;
            unselectNodes();
            unselectEdges();
            setEdgeSelected(edge, true);
            bendIndex = bendNo;
            this.cursorComponent = Viewport._access$4800(vs);
            savedCursor = this.cursorComponent.getCursor();
            Cursor cursor = cursorFor(x, y);
            this.cursorComponent.setCursor(cursor);
            updateSelection(true);
            refreshAllViews();
            return;
          }
        }
      }
    }
    if (dragMode == 0) {
      int handled = 0;
      Node node;
      if ((modifiers & 0x88) != 0 && (node = findNodeAt((double) x, (double) y, vs)) != null) {
        // With none of the 0x780 bits set, a click replaces the selection; with any of them it
        // toggles the clicked item.
        if ((modifiers & 0x780) == 0) {
          unselectItems();
          setNodeSelected(node, true);
        } else {
          setNodeSelected(node, !selectedNodes.contains(node));
        }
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
          // -1 means no drag position has been recorded yet; dragSelectionBox overwrites it.
          dragX = -1;
        }
      }
      if (handled != 0) {
        updateSelection(true);
      }
    } else {
      updateSelection(true);
    }
  }

  /**
   * Detaches one end of the edge so that it can be dragged to another node.
   */
  private void startEdgeEndDrag(boolean detachTail, Edge edge, Viewport vs, int x, int y) {
    mode = 2;
    draggedEdge = edge;
    removeEdge(draggedEdge);
    if (detachTail) {
      draggedEdge.setTail(null);
    } else {
      draggedEdge.setHead(null);
    }
    updateSelection(true);
    captureBackgrounds();
    drawEdgeDrag(x, y, vs, false);
  }

  /**
   * Returns the cursor that fits the current drag mode and mouse position.
   */
  private Cursor cursorFor(int x, int y) {
    // java.awt.Cursor types: 13 move, 10/11 west/east, 8/9 north/south, 6/4 north-west/south-west,
    // 7/5 north-east/south-east. Once dragging is true this always gives the move cursor.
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

  final void dragAnchorNode(int x, int y, Viewport vs) {
    DPoint3 point = new DPoint3(x, y, depth);
    point.transform(Viewport._access$4200(vs));
    anchorNode.setPosition(point);
    for (int i = 0; i < views.size(); i++) {
      Viewport view = (Viewport) views.get(i);
      Graphics2D graphics = Viewport._access$9100(view);
      JComponent component = Viewport._access$4800(view);
      Color background = component.getBackground();
      // A background gets white only if every channel is below 16, e.g. 0x0F0F0F; 0x100000 already
      // gets black.
      if ((background.getRGB() & 0xf0f0f0) != 0) {
        Color black = Color.black;
        graphics.setColor(black);
      } else {
        Color white = Color.white;
        graphics.setColor(white);
      }
      Image image = Viewport._access$2800(view);
      graphics.drawImage(image, 0, 0, null);
      anchorNode.draw(Viewport._access$4800(view), graphics, Viewport._access$7200(view), Viewport._access$6400(view));
      graphics.dispose();
    }
  }

  /**
   * Draws the dragged edge from its fixed end to the mouse position.
   */
  private void drawEdgeDrag(int edgeDragX, int edgeDragY, Viewport edgeDragView, boolean restoreBackground) {
    this.edgeDragX = edgeDragX;
    this.edgeDragY = edgeDragY;
    this.edgeDragView = edgeDragView;
    DPoint3 point = new DPoint3(edgeDragX, edgeDragY, depth);
    JComponent component = Viewport._access$4800(edgeDragView);
    Graphics2D graphics = (Graphics2D) component.getGraphics();
    setPureStroke(graphics);
    DPoint3 endPoint = draggedEdge.getEndPoint(point, Viewport._access$8900(edgeDragView), Viewport._access$7200(edgeDragView), graphics, Viewport._access$6400(edgeDragView));
    JComponent component1 = Viewport._access$4800(edgeDragView);
    Color background = component1.getBackground();
    if ((background.getRGB() & 0xf0f0f0) != 0) {
      Color black = Color.black;
      graphics.setColor(black);
    } else {
      Color white = Color.white;
      graphics.setColor(white);
    }
    // Drawing the captured image first erases the line drawn at the previous position.
    if (restoreBackground) {
      Image image = Viewport._access$2800(edgeDragView);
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
    if (dragMode == 0 && pressedNode != null && pressedNode.areAllowed(4)) {
      // The 8 pixel threshold is measured from the pressed node's projected centre, not from the
      // press point.
      DPoint3 position3 = pressedNode.getPosition3();
      position3.transform(Viewport._access$7200(vs));
      startX = position3.x;
      startY = position3.y;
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
        this.cursorComponent = Viewport._access$4800(vs);
        savedCursor = this.cursorComponent.getCursor();
        Cursor cursor = cursorFor(x, y);
        this.cursorComponent.setCursor(cursor);
      }
    }
    if (!dragging) {
      if (dragMode == 0) {
        return;
      }
      int dx = x - (int) startX;
      int dy = y - (int) startY;
      // Modes set in pressed() use the same 8 pixel threshold, measured from the press point.
      if (dx * dx + dy * dy <= 64) {
        return;
      }
      dragging = true;
      JComponent component = Viewport._access$4800(vs);
      Cursor cursor = cursorFor(x, y);
      component.setCursor(cursor);
    }
    if (dragMode == 5) {
      if (!bendEdge.areAllowed(32)) {
        return;
      }
      DPoint3 point = new DPoint3(x, y, bendDepth);
      point.transform(Viewport._access$4200(vs));
      bendEdge.setBend(bendIndex, point);
    } else if (dragMode == 1) {
      // These are the total offsets from the drag start, not the step since the last event.
      int dx = x - (int) startX;
      int dy = y - (int) startY;
      for (Node node : (Set<Node>) selectedNodes) {
        node.slide(Viewport._access$4200(vs), Viewport._access$7200(vs), dx, dy);
      }
      Iterator edges = graph.getEdges();
      while (edges.hasNext()) {
        Edge edge = (Edge) edges.next();
        // Only edges with both ends selected are slid along; an edge with one selected end is not
        // slid.
        if (selectedNodes.contains(edge.getTail()) && selectedNodes.contains(edge.getHead())) {
          edge.slide(Viewport._access$4200(vs), Viewport._access$7200(vs), dx, dy);
        }
      }
    } else if (dragMode != 0) {
      double scaleX = 1.0;
      double scaleY = 1.0;
      double scaleZ = 1.0;
      if (dragMode == 2) {
        // Uniform resize takes the larger ratio on all three axes. With halfWidth 20, halfHeight
        // 10 and the mouse 30 and 12 pixels from the centre, all three scales are max(1.5, 1.2) =
        // 1.5.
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
    paintViews(true);
  }

  final void dragSelectionBox(int x, int y, Viewport vs) {
    dragX = x;
    dragY = y;
    drawSelectionBox(vs);
  }

  private Viewport firstView() {
    if (views.size() == 0) {
      return null;
    }
    return (Viewport) views.get(0);
  }

  private void updateBoundsForFirstView(Graphics2D graphics) {
    Viewport vs = firstView();
    if (vs != null) {
      updateBounds(graphics, Viewport._access$7200(vs));
    }
  }

  /**
   * Recomputes the bounds of all visible nodes.
   */
  private void updateBounds(Graphics2D graphics, Matrix44 matrix) {
    Graphics2D g = graphics;
    if (g == null) {
      JComponent component = Viewport._access$4800(findViewState((Component) null));
      g = (Graphics2D) component.getGraphics();
      if (g == null) {
        // Without a graphics context the bounds are left unchanged and dirty is set.
        dirty = true;
        return;
      }
    }
    dirty = false;
    double oldMinX = this.minX;
    double oldMinY = this.minY;
    double oldMaxX = maxX;
    double oldMaxY = this.maxY;
    // These 0..1 defaults remain only when the iterator yields no node.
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
    if (node != null) {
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
    // Makes the bounds a square centred on the origin. x in [-2, 5] and y in [-1, 3] give [-5, 5]
    // on both axes and a 10 by 10 content size.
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
    // boundsChanged() runs only if at least one of the four bounds moved.
    if (Math.abs(maxX - oldMaxX) + Math.abs(this.minX - oldMinX) + Math.abs(this.maxY - oldMaxY) + Math.abs(this.minY - oldMinY) > 0.0) {
      boundsChanged();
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
    Node found = null;
    DPoint3 point = new DPoint3();
    DDimension dimension = new DDimension();
    // Starts above any distance a hit node can have, so the first hit is always accepted.
    double minDist = (contentWidth + contentHeight) * Viewport._access$5800(vs) + 100000.0;
    NodeIterator ni = new NodeIterator(this);
    while (ni.hasNext()) {
      Node node = ni.next();
      if (!node.isVisible()) {
        continue;
      }
      node.scaleBounds(Viewport._access$7200(vs), null);
      node.getPosition3(point);
      node.getBoundingBox(dimension);
      point.transform(Viewport._access$7200(vs));
      point.x = Math.abs(point.x - x);
      point.y = Math.abs(point.y - y);
      // Among nodes whose box, plus one pixel, contains the point, the one whose centre is closest
      // by |dx| + |dy| wins. On a tie the earlier node is kept.
      if (point.x < dimension.width / 2.0 * Viewport._access$5800(vs) + 1.0
          && point.y < dimension.height / 2.0 * Viewport._access$5800(vs) + 1.0 && point.x + point.y < minDist) {
        minDist = point.x + point.y;
        found = node;
      }
    }
    return found;
  }
}
