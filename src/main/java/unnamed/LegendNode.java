/*
 * Draws a graph legend as a box with a coloured swatch and name for each node category and a line
 * sample with an arrowhead and name for each edge style, and sizes that box to fit the text.
 * scaleBounds measures the names with font metrics, counts visible rows and stores the model-space
 * bounding box, the widest node label in labelWidth and whether nothing is visible. draw calls
 * scaleBounds first and relies on those three results to place its columns. Bits of
 * graphPanel.flags choose stacked or side-by-side columns, visibility filtering, font size and
 * weight, line widths and label antialiasing.
 */
package unnamed;

import flgl.util.DDimension;
import flgl.util.DPoint3;
import flgl.util.Matrix44;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import solsavo.viewer.flgl.MutableShapeNode;

/**
   This class is responsible for drawing the legend box and its items.
   It also computes the size of the box.
*/
class LegendNode extends MutableShapeNode {

  //-------------------------------------------------------------
  private static final double SMALL_FONT_SCALE = 0.7;

  //-------------------------------------------------------------
  int labelWidth;
  /**
   * Set by scaleBounds when no row is visible; draw then paints only the background box.
   */
  boolean empty;

  final GraphLayoutPanel graphPanel;

  //-------------------------------------------------------------

  public LegendNode(GraphLayoutPanel graphPanel)
  {
    super(1, graphPanel.nodeProperties);
    this.graphPanel = graphPanel;
    setBackground(Color.white);
  }


  //-------------------------------------------------------------

  /**
     Recomputes the size of the legend.
     The size depends on the text in the labels, so this is a serious computation!
  */
  @Override
  public void scaleBounds(Matrix44 m, Graphics2D g)
  {
    // Font metrics need a Graphics2D, so without one the previous bounds are kept.
    if(g==null) return;

    // Bit 4 stacks edges under nodes in one column; bit 2 hides categories whose visibleMask bit
    // is clear; bit 8 shrinks the font by SMALL_FONT_SCALE.
    boolean all = (graphPanel.flags & 4) != 0;
    boolean nodes = (graphPanel.flags & 2) != 0;
    boolean tinyFont = (graphPanel.flags & 8) != 0;

    final double scalex = m.scalex;
    final double scaley = m.scaley;

    // Must match the font chosen in draw, or the measured widths will not fit the drawn text.
    final Font fontSized;
    if(tinyFont)
      fontSized = m.scaledFont(getFont(),SMALL_FONT_SCALE);
    else
      fontSized = m.scaledFont(getFont());
    RenderingHints.Key key;
    Object svalSmooth;

    key = RenderingHints.KEY_ANTIALIASING;
    svalSmooth = g.getRenderingHint(key);
    // Text is measured with antialiasing off; the previous hint is restored after the node names
    // are measured.
    g.setRenderingHint(key, RenderingHints.VALUE_ANTIALIAS_OFF);

    final FontMetrics metrics = g.getFontMetrics(fontSized);

    /* How many categories are there. */
    int rows = 0;
    int colrows = 0;
    // Six node category bits 1..32 are counted, and the edge bits 256 up (mask*256), one per edge
    // style. With bit 2 clear, every category counts.
    for(int mask = 1; mask <= 32; mask *= 2) {
      // An edge row exists only for bit positions below the number of edge styles, e.g. with 3
      // styles 1<<3 is 8, so masks 1, 2 and 4 count. Its visibility bit is the node bit shifted up
      // by 8.
      boolean edgeRow = mask < 1 << GraphLayoutPanel.edgeStyles.length
          && (!nodes || (graphPanel.visibleMask & (mask*256)) != 0);
      if(all == false) {
        if(!nodes || (graphPanel.visibleMask & mask) != 0) rows += 1;
        if(edgeRow) colrows += 1;
      } else {
        if(!nodes || (graphPanel.visibleMask & mask) != 0) rows += 1;
        if(edgeRow) rows += 1;
      }
    }
    // Side by side, the taller column sets the height, e.g. 4 node rows and 2 edge rows give 4.
    if(colrows> rows) rows = colrows;

    if(rows == 0)
      empty = true;
    else
      empty = false;

    final int fontHeight = metrics.getHeight();
    final int barHeight = fontHeight;
    final double barSep = fontHeight/2.0;
    int ncats = rows - 1;
    if(ncats<0) ncats = 0;

    // Each row is one font height plus half a height between rows, e.g. fontHeight 16 and 3 rows
    // give 48 + 2*8 = 64. This matches draw advancing 1.5 font heights per row.
    final double vertCategories = (rows * barHeight
                                   + ncats * barSep);

    double maxwNode = 0;

    // Node category idx uses visibility bit 1<<idx.
    for(int mask = 1, count = 0; count < GraphLayoutPanel.itemRenderers.length; count+=1, mask *= 2) {
      if(!nodes || (graphPanel.visibleMask & mask) != 0) {
        final String aname = GraphLayoutPanel.itemRenderers[count].name;
        Rectangle2D bounds = metrics.getStringBounds(aname,g);
        // Widths are rounded to whole pixels before the maximum is taken.
        final double wname = (int) (bounds.getWidth()+0.5);
        if(wname > maxwNode) maxwNode = wname;
      }
    }

    key = RenderingHints.KEY_ANTIALIASING;
    g.setRenderingHint(key, svalSmooth);

    // Stored before the name gap is added; draw uses it to place the edge column beside the node
    // labels.
    labelWidth = (int) maxwNode;

    final int heightHSpace = (fontHeight+2)/4;
    // One font height converted to horizontal pixels for the current aspect ratio, e.g. fontHeight
    // 16 and equal scales give 16, so SSEP is 8 and nodeName2Edge is 4.
    final int EDGELEN = (int) (fontHeight * scalex / scaley + 0.5);
    final int SSEP = (EDGELEN + 1)/2;
    final int nodeName2Edge = (EDGELEN + 2)/4;

    {
      // Adds the gap between a swatch and its name.
      maxwNode += SSEP;
    }

    double maxwEdge = 0;

    for(int mask = 256, count = 0; count < GraphLayoutPanel.edgeStyles.length; count+=1, mask *= 2) {
      if(!nodes || (graphPanel.visibleMask & mask) != 0) {
        final String aname = GraphLayoutPanel.edgeStyles[count].name;
        Rectangle2D bounds = metrics.getStringBounds(aname,g);
        final double wname = (int) (bounds.getWidth()+0.5);
        if(wname > maxwEdge) maxwEdge = wname;
      }
    }

    {
      // Adds a sample line three EDGELEN long plus the gap to its name.
      maxwEdge += EDGELEN * 3 + SSEP;
    }

    // The colour swatch is 2*EDGELEN wide.
    final double horizNodes = maxwNode  + 2 * EDGELEN;
    final double horizEdges = maxwEdge;
    double horizCategories;

    // Stacked, the wider column sets the width; side by side, both columns plus an EDGELEN gap are
    // needed, but only when an edge row exists.
    if(all) {
      if(horizEdges>horizNodes)
        horizCategories = horizEdges + 2 * nodeName2Edge;
      else
        horizCategories = horizNodes + 2 * nodeName2Edge;
    } else {
      if(colrows>0)
        horizCategories = horizNodes + 2 * nodeName2Edge + horizEdges + EDGELEN;
      else
        horizCategories = horizNodes + 2 * nodeName2Edge;
    }

    DDimension d = fitToLabel(horizCategories,  vertCategories+2 * heightHSpace);
    // Widths were computed in device pixels, so margins are scaled to match, and the sum is
    // divided back by the scale to give model units.
    d.width += getHMargin() * 2 * scalex;
    d.height += getVMargin() * 2 * scaley;

    setBoundingBox( d.width/scalex, d.height/scaley );
  }

  //-------------------------------------------------------------

  @Override
  public void draw(Component c, Graphics2D g, Matrix44 m, int mode)
  {
    Stroke savedStroke = g.getStroke();;
    final float lineWidth;
    final float scaledLineWidth;
    {
      float t = 1;
      // Bit 0x40 doubles the box line width. The scaled width is rounded and never thinner than
      // the base, e.g. scalex 0.3 rounds to 0 and is raised to 1, while scalex 2.4 with base 2
      // gives 5.
      if((graphPanel.flags & 0x40) != 0) t = 2;
      lineWidth = t;
      t = Math.round(m.scalex*t);
      if(t<lineWidth) t = lineWidth;
      scaledLineWidth = t;
    }

    BasicStroke stroke;
    stroke = new BasicStroke(scaledLineWidth);
    g.setStroke(stroke);

    // Java2D centres a stroke on the outline, so shapes are shifted by half the width.
    final float hScaledLineWidth = scaledLineWidth/2;

    boolean all = (graphPanel.flags & 4) != 0;
    boolean nodes = (graphPanel.flags & 2) != 0;
    boolean tinyFont = (graphPanel.flags & 8) != 0;
    final double scalex = m.scalex;
    final double scaley = m.scaley;
    /* Recompute the size of the legend before drawing it. */
    scaleBounds(m, g);

    /* Compute base position and draw the background of the legend.
       Then, if there are categories and mode>0, draw the categories.
     */
    DPoint3 p = getPosition3();
    p.transform(m);
    // The transformed position is the centre of the legend, so half the scaled size is subtracted
    // to reach the top-left corner.
    double x = p.x - getWidth()*scalex/2;
    double y = p.y - getHeight()*scaley/2;

    drawNode(c, g, x, y, getWidth() * scalex, getHeight() *scaley, mode);

    if(empty) {
      g.setStroke(savedStroke);
      return;
    }

    if(mode>0) {
      /* Now this is the hard stuff.  We have to write labels. */
      final Font fontSized;
      // Same font choice and same derived sizes as in scaleBounds, so rows land where space was
      // reserved.
      if(tinyFont)
        fontSized = m.scaledFont(getFont(), SMALL_FONT_SCALE);
      else
        fontSized = m.scaledFont(getFont());
      final FontMetrics metrics = g.getFontMetrics(fontSized);

      /* Determine the height of the text, so that we compute where to put a line. */
      final int fontHeight = metrics.getHeight();
      final int halfHeight = (fontHeight+1)/2;

      final int heightHSpace = (fontHeight+2)/4;

      final int EDGELEN = (int) (fontHeight * scalex / scaley + 0.5);
      final int nodeName2Edge = (EDGELEN + 2)/4;
      final int edgeName2Edge = (EDGELEN + 1)/2;

      final Font savedFont = g.getFont();
      g.setFont(fontSized);

      /* The x coord of the legend, where we draw the squares with colour and the edge samples. */
      double bx = x + (getHMargin() * scalex + nodeName2Edge);
      // The first row starts inside the margin plus a quarter font height, the same padding
      // scaleBounds adds above and below.
      double by = y + (getVMargin() * scaley + heightHSpace);

      /* The y coord of the first row. */
      final double y1 = by;

      // Node labels start after the 2*EDGELEN swatch and a half-EDGELEN gap.
      int x1 = (int) bx + EDGELEN * 2 + edgeName2Edge;
      // Stacked, edges share the node column; otherwise they start after the widest node label
      // plus an EDGELEN gap.
      int x0 = (int) (all ? bx : (x1 + labelWidth+ EDGELEN));
      int x1b = x0 + EDGELEN * 3 + edgeName2Edge;

      // Base of the arrowhead; its tip lies edgeName2Edge further right at x0 + 3*EDGELEN, e.g. x0
      // 100, EDGELEN 16 gives base 140 and tip 148.
      final double dx5 = x0 + EDGELEN * 3 - edgeName2Edge;

      final int ascent = metrics.getAscent();
      {
        int mask;
        int idx;

        for(mask = 1, idx = 0; idx < GraphLayoutPanel.itemRenderers.length; mask *= 2, idx++) {
          if(!nodes || (graphPanel.visibleMask & mask) != 0) {
            // The shared static rectangle is overwritten for each swatch, one font height tall.
            GraphLayoutPanel.clipBounds.setRect(Math.round(bx) + hScaledLineWidth, Math.round(by) + hScaledLineWidth,
                                          EDGELEN*2 - lineWidth, fontHeight - lineWidth);
            g.setColor(GraphLayoutPanel.itemRenderers[idx].color);
            g.fill(GraphLayoutPanel.clipBounds);
            g.setColor(Color.black);
            g.draw(GraphLayoutPanel.clipBounds);

            drawLabel2(g, GraphLayoutPanel.itemRenderers[idx].name, x1, (int) by + ascent);
            by += fontHeight * 1.5;
          }
        }
        // Stacked mode keeps by, so edge rows continue below the node rows.
        if(!all) by = y1; /* Edges go beside the nodes, so start again at the top. */

        /* Now draw the edge samples. */
        float edgeLineWidth = 1;
        // Bit 0x20 doubles edge sample width, scaled and clamped like the box line.
        if((graphPanel.flags & 0x20) != 0) edgeLineWidth = 2;
        float t = Math.round(m.scalex*edgeLineWidth);
        if(t<edgeLineWidth) t = edgeLineWidth;
        final float scaledEdgeLineWidth = t;

        BasicStroke thickStroke = new BasicStroke(scaledEdgeLineWidth);
        g.setStroke(thickStroke);
        final float hScaledEdgeLineWidth = scaledEdgeLineWidth/2;

        Stroke st = null;
        for(mask = 256, idx = 0; idx < GraphLayoutPanel.edgeStyles.length; mask *= 2, idx++) {
          if(!nodes || (graphPanel.visibleMask & mask) != 0) {
            LegendEntry proc = GraphLayoutPanel.edgeStyles[idx];

            g.setColor(proc.color);

            // The dash pattern copies the current stroke's width, caps, joins and miter limit,
            // with dashes and gaps of three line widths each; st keeps the plain stroke for
            // restoring.
            if(proc.dashed) {
              st = g.getStroke();
              if(st instanceof BasicStroke) {
                BasicStroke b = (BasicStroke) st;

                float w = b.getLineWidth();
                int endcap = b.getEndCap();
                int linejoin = b.getLineJoin();
                float miterlimit = b.getMiterLimit();
                float dash[] = new float[2];

                dash[0] = 3 * w;
                dash[1] = 3 * w;
                BasicStroke dashStroke = new BasicStroke(w, endcap, linejoin, miterlimit, dash, 0);
                g.setStroke(dashStroke);
              }
            }
            double dx1 = x0 + EDGELEN * 3;
            // A closed arrow's shaft stops at the arrowhead base so it does not poke through; an
            // open arrow's shaft runs to the tip.
            if(!proc.openArrow) dx1 -= edgeName2Edge;
            dx1 = Math.round(dx1);
            // Row centre, rounded so horizontal lines fall on whole pixels.
            double ty = Math.round(by + halfHeight );

            GraphLayoutPanel.scratchLine.setLine(
                                           x0 + hScaledEdgeLineWidth, ty + hScaledEdgeLineWidth,
                                           dx1 + hScaledEdgeLineWidth, ty + hScaledEdgeLineWidth);
            g.draw(GraphLayoutPanel.scratchLine);

            if(proc.dashed) {
              g.setStroke(st);
            }
            // The two arrowhead sides run from a quarter font height above and below the centre to
            // the tip; the arrowhead is always drawn solid.
            GraphLayoutPanel.scratchLine.setLine(
                                           dx5 + hScaledEdgeLineWidth, ty + hScaledEdgeLineWidth - heightHSpace,
                                           dx5 + hScaledEdgeLineWidth + edgeName2Edge, ty + hScaledEdgeLineWidth);
            g.draw(GraphLayoutPanel.scratchLine);

            GraphLayoutPanel.scratchLine.setLine(
                                           dx5 + hScaledEdgeLineWidth, ty + hScaledEdgeLineWidth + heightHSpace,
                                           dx5 + hScaledEdgeLineWidth + edgeName2Edge, ty + hScaledEdgeLineWidth);
            g.draw(GraphLayoutPanel.scratchLine);

            // The vertical base closes the triangle for closed arrows.
            if(!proc.openArrow) {
              GraphLayoutPanel.scratchLine.setLine(
                                             dx5 + hScaledEdgeLineWidth, ty + hScaledEdgeLineWidth - heightHSpace,
                                             dx5 + hScaledEdgeLineWidth, ty + hScaledEdgeLineWidth + heightHSpace);
              g.draw(GraphLayoutPanel.scratchLine);
            }

            g.setColor(Color.black);
            drawLabel2(g, proc.name, x1b, (int) by + ascent);
            by += fontHeight * 1.5;
          }
        }
      }
      g.setFont(savedFont);
    }

    // Restored on every path, including the empty return, so callers keep their stroke.
    g.setStroke(savedStroke);
  }

  //-------------------------------------------------------------

  private void drawLabel2(Graphics2D g, String text, int by1, int y2)
  {
    // Bit 0x80 turns label antialiasing on; otherwise labels are drawn without it, and the
    // previous hint is restored afterwards. by1 is the x position and y2 the baseline.
    boolean smallFont = (graphPanel.flags & 0x80) != 0;

    RenderingHints.Key key;
    Object svalSmooth;
    key = RenderingHints.KEY_ANTIALIASING;
    svalSmooth = g.getRenderingHint(key);
    g.setRenderingHint(key, smallFont ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);

    g.drawString(text, by1, y2);
    key = RenderingHints.KEY_ANTIALIASING;
    g.setRenderingHint(key, svalSmooth);
  }

  //-------------------------------------------------------------

  @Override
  public Font getFont()
  {
    Font f = super.getFont();
    // Always 12 points from the inherited font's family and style, made bold when bit 0x10 is set;
    // callers scale it through the matrix.
    f = f.deriveFont(12.0f);
    if((graphPanel.flags & 0x10) == 0) {
      return f;
    } else {
      return f.deriveFont(Font.BOLD);
    }
  }

}
