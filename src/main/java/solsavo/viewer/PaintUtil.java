package solsavo.viewer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

/**
   Utility routines for painting assistance, particularly for regular
   and round rectangle outlines and fills, and for lines with arrowheads.

   <p>The round rectangle routines can draw filled and outlined
   rounded rectangles.
*/
public class PaintUtil
{
   /**
      Invoke the int version of drawRect with the bounds of the rectangle.
   */
   public static void drawRect( Graphics g, Rectangle r, int w )
   {
      drawRect( g, r.x, r.y, r.width, r.height, w );
   }

   
   /**
      Draw a rectangle with the given width and height located
      at the given coordinates.  The line will be drawn w pixels wide.
   */
   public static void drawRect( Graphics g, int x, int y, int rwidth, int rheight, int w )
   {
      // The left and right bars span the full height. The top and bottom bars fit between them, so
      // no pixel is painted twice. Example: x=0, rwidth=10, w=2 gives bars at 0..2 and 8..10, with
      // the top and bottom bars from 2 to 8.
      g.fillRect( x,
                  y,
                  w,
                  rheight );

      g.fillRect( x + w,
                  y,
                  rwidth - w - w,
                  w );

      g.fillRect( x + w,
                  y + rheight - w,
                  rwidth - w - w,
                  w );

      g.fillRect( x + rwidth - w,
                  y,
                  w,
                  rheight );
   }

   
   /**
      Draw a round rectangle with the given double dimensions and
      border width and color.
   */
   public static void drawOutlinedRoundRect( Graphics g,
                                             double x,
                                             double y,
                                             double width,
                                             double height,
                                             double borderWidth,
                                             double arcRadius, // x-axis
                                             Color fillColor,
                                             Color borderColor )
   {
      g.setColor( borderColor );

      // When two borders fill the whole width or height, no interior is left. The shape is then
      // drawn entirely in the border color.
      if( width <= borderWidth + borderWidth  ||
          height <= borderWidth + borderWidth ) {
         fillRoundRect( g, 
                        x,
                        y,
                        width,
                        height,
                        arcRadius );
         return;
      }

      // The whole shape is filled in the border color first. The fill color then paints over the
      // inside, so swapping the two fills would hide the interior.
      fillRoundRect( g, 
                     x,
                     y,
                     width,
                     height,
                     arcRadius );
      
      g.setColor( fillColor );

      // The inner arc radius shrinks by the border width, plus 0.4 more, so the inner curve
      // follows the outer one.
      fillRoundRect( g, 
                     x + borderWidth,
                     y + borderWidth,
                     width - borderWidth - borderWidth,
                     height - borderWidth - borderWidth,
                     arcRadius - borderWidth - 0.4 ); 
   }

   
   /**
      Fill a round rectangle with the given double dimensions in the
      current color.
   */
   public static void fillRoundRect( Graphics g,
                                     double x,
                                     double y,
                                     double width,
                                     double height,
                                     double arcRadius ) // x-axis
   {
      GeneralPath path = new GeneralPath( );

      appendRoundRectPath( path, x, y, width, height, arcRadius );

      // This requires a Graphics2D. Any other Graphics fails with a ClassCastException.
      Graphics2D g2d = (Graphics2D) g;
      g2d.fill( path );
   }


   /**
    * Builds a closed outline clockwise from the upper-left corner. Arc2D angles are in degrees
    * with 0 at three o'clock, and a negative extent sweeps clockwise on screen, so each arc covers
    * a quarter turn of its corner. Arcs meet cleanly only while 2 * arcRadius is no more than
    * width and height.
    */
   private static void appendRoundRectPath( GeneralPath path,
                                            double x,
                                            double y,
                                            double width,
                                            double height,
                                            double arcRadius )
   {
      // Upper left corner:
      Arc2D.Double arc = new Arc2D.Double( x,
                                           y,
                                           2 * arcRadius,   // x axis
                                           2 * arcRadius,   // y axis
                                           180.,        // start angle
                                           -90.,        // angular extent
                                           Arc2D.OPEN );

      // Not connected, so the path starts a new subpath at the left end of the upper-left arc.
      path.append( arc, false );

      // Upper right corner:
      arc = new Arc2D.Double( x + width - 2 * arcRadius, // x upper left
                              y,                         // y upper left
                              2 * arcRadius,             // x axis
                              2 * arcRadius,             // y axis
                              90.,                // start angle
                              -90.,               // angular extent
                              Arc2D.OPEN );

      // Connecting the arc to the end of the previous one adds the straight top edge. The later
      // connected appends add the right and bottom edges.
      path.append( arc, true );


      // Lower right corner:
      arc = new Arc2D.Double( x + width - 2 * arcRadius, // x upper left
                              y + height - 2 * arcRadius, // y upper left
                              2 * arcRadius,             // x axis
                              2 * arcRadius,             // y axis
                              0,                   // start angle
                              -90.,                // angular extent
                              Arc2D.OPEN );

      path.append( arc, true );


      // Lower left corner:
      arc = new Arc2D.Double( x,                          // x upper left
                              y + height - 2 * arcRadius, // y upper left
                              2 * arcRadius,              // x axis
                              2 * arcRadius,              // y axis
                              -90,                   // start angle
                              -90.,                  // angular extent
                              Arc2D.OPEN );

      path.append( arc, true );

      // Closing adds the straight left edge back to the start of the first arc.
      path.closePath( );
   }


   /**
      Invoke the int version of this function.
   */
   public static void outlineRect( Graphics g,
                                   Rectangle r,
                                   int offset,
                                   int thickness )
   {
      outlineRect( g, r.x, r.y, r.width, r.height, offset, thickness );
   }


   /**
      Outline a rectangle at the given point with the given width,
      height, offset and thickness.
      The <i>offset</i> is how big the empty space between the inside
      of the rectangle and the outline is close to the rectangle.
      The <i>thickness</i> is how big the outline stroke is.
   */
   public static void outlineRect( Graphics g,
                                   int x,
                                   int y,
                                   int width,
                                   int height,
                                   int offset,
                                   int thickness )
   {
      // Outer rectangle:
      drawRect( g, x - thickness, 
                   y - thickness, 
                   width + thickness + thickness,
                   height + thickness + thickness,
                   thickness );

      // Inner rectangle:
      drawRect( g, x + offset,
                   y + offset,
                   width - offset - offset,
                   height - offset - offset,
                   thickness );
   }


   /**
      Invoke the double version of outlineEllipse.
   */
   public static void outlineEllipse( Graphics2D g,
                                      RectangularShape ellipse,
                                      int offset,
                                      int thickness )
   {
      outlineEllipse( g,
                      ellipse.getX( ),
                      ellipse.getY( ),
                      ellipse.getWidth( ),
                      ellipse.getHeight( ),
                      offset, 
                      thickness );
   }
   

   /**
      Draw a double outline of an ellipse or circle.  The outlines are
      offset by <i>offset</i> units and the thickness of the double
      ring line is <i>thickness</i>.
    */
   public static void outlineEllipse( Graphics2D g,
                                      double x,
                                      double y,
                                      double width,
                                      double height,
                                      int offset,
                                      int thickness )
   {
      double multiplier = 1.5;

      // The rings are pushed apart by a further three quarters of the stroke thickness. Example:
      // offset 4 and thickness 2 give 5.5.
      double recordedOffset = offset + thickness * ( multiplier / 2. );

      Stroke oldStroke = g.getStroke( );
      Stroke newStroke = new BasicStroke( thickness );
      g.setStroke( newStroke );

      // The size grows by the full recordedOffset, half on each side. The stroke is centered on
      // this path.
      Ellipse2D sizer = new Ellipse2D.Double( 
         x -  recordedOffset / 2.,
         y -  recordedOffset / 2.,
         width + recordedOffset,
         height + recordedOffset );

      g.draw( sizer );
      
      sizer = new Ellipse2D.Double( 
         x + recordedOffset / 2.,
         y + recordedOffset / 2.,
         width - recordedOffset,
         height - recordedOffset );

      g.draw( sizer );

      // The caller's stroke is restored so later drawing is not affected.
      g.setStroke( oldStroke );    
   }


   /**
      Write a vertical line in the current color between the points given
      by the input arguments with the width given by w and centered
      on the line at the x value.
   */
   public static void drawVertLine( Graphics2D g,
                                    double x,
                                    double y1,
                                    double y2,
                                    int w )
   {
      // Using min and abs lets y1 and y2 come in either order. The bar is centered on x.
      Rectangle2D.Double sizer = new Rectangle2D.Double( x - w / 2.,
                                                         Math.min( y1, y2 ),
                                                         w, 
                                                         Math.abs( y2 - y1 ) );
      g.fill( sizer );
   }


   /**
      Write an arrow from the (x,y) point at the beginning of the line
      to the endpoint in the current color with the width given by w.
      hWeight (half the weight) is the maximum half width of the point of the arrow.
      The length of the arrow head is hWeight * 3 / 2.
   */
   public static void drawVertArrow( Graphics2D g,
                                     double x,
                                     double y1,
                                     double y2,
                                     int w,          // weight
                                     int hWeight )
   {
      // Integer arithmetic: hWeight 5 gives a head length of 7.
      int arrowLength = hWeight * 3 / 2;
      GeneralPath arrow = new GeneralPath( );
      Rectangle2D.Double boringPart;

      if( y1 < y2 ) { // down

         // Going down, both ends are floored to whole pixel rows. The head runs from arrowEnd down
         // to the tip at endY.
         double beginY = Math.floor( y1 );
         double endY = Math.floor( y2 );
         double arrowEnd = endY - arrowLength;

         boringPart = new Rectangle2D.Double( x - w / 2.f,
                                              beginY, 
                                              w, 
                                              arrowEnd - beginY );
         arrow.moveTo( (float) x, (float) endY );
         arrow.lineTo( (float) (x - hWeight), (float) arrowEnd );
         arrow.lineTo( (float) (x + hWeight), (float) arrowEnd );
      }
      else { // up

         // Going up, and also when y1 equals y2, both ends are rounded up. The head lies below the
         // tip.
         double beginY = Math.ceil( y1 );
         double endY = Math.ceil( y2 );
         double arrowEnd = endY + arrowLength;

         boringPart = new Rectangle2D.Double( x - w / 2.f,
                                              arrowEnd, 
                                              w, 
                                              beginY - arrowEnd );
         arrow.moveTo( (float) x, (float) endY );
         arrow.lineTo( (float) (x - hWeight), (float) arrowEnd );
         arrow.lineTo( (float) (x + hWeight), (float) arrowEnd );
      }

      g.fill( boringPart );
      arrow.closePath( );
      g.fill( arrow );
   }


   /**
      Write a horizontal line in the current color between the points given
      by the input arguments with the width given by w and centered
      on the line at the y value.
   */
   public static void drawHorzLine( Graphics2D g,
                                    double y,
                                    double x1,
                                    double x2,
                                    int w )
   {
      // Using min and abs lets x1 and x2 come in either order. The bar is centered on y.
      Rectangle2D.Double sizer = new Rectangle2D.Double( Math.min( x1, x2 ),
                                                         y - w / 2.,
                                                         Math.abs( x2 - x1 ), 
                                                         w );
      g.fill( sizer );
   }


   /**
      Write an arrow from the (x,y) point at the beginning of the line
      to the endpoint in the current color with the width given by w.
      hWeight (half the weight) is the maximum half width of the point of the arrow.
      The length of the arrow head is hWeight * 3 / 2.
   */
   public static void drawHorzArrow( Graphics2D g,
                                     double y,
                                     double x1,
                                     double x2,
                                     int w,          // weight
                                     int hWeight )
   {
      int arrowLength = hWeight * 3 / 2;
      GeneralPath arrow = new GeneralPath( );
      Rectangle2D.Double boringPart;

      if( x1 < x2 ) { // right

         // Going right, both ends are floored to whole pixel columns. The shaft stops at arrowEnd,
         // where the head begins.
         double beginX = Math.floor( x1 );
         double endX = Math.floor( x2 );
         double arrowEnd = endX - arrowLength;

         boringPart = new Rectangle2D.Double( beginX, 
                                              y - w / 2.f,
                                              arrowEnd - beginX, 
                                              w );

         arrow.moveTo( (float) (endX), (float) y );
         arrow.lineTo( (float) (arrowEnd), (float) (y - hWeight ) );
         arrow.lineTo( (float) (arrowEnd), (float) (y + hWeight ) );
      }
      else { // left

         // Going left, and also when x1 equals x2, both ends are rounded up.
         double beginX = Math.ceil( x1 );
         double endX = Math.ceil( x2 );
         double arrowEnd = endX + arrowLength;

         boringPart = new Rectangle2D.Double( arrowEnd, 
                                              y - w / 2.f,
                                              beginX - arrowEnd, 
                                              w );

         arrow.moveTo( (float) (endX), (float) y );
         arrow.lineTo( (float) (arrowEnd), (float) (y - hWeight ) );
         arrow.lineTo( (float) (arrowEnd), (float) (y + hWeight ) );
      }

      g.fill( boringPart );
      arrow.closePath( );
      g.fill( arrow );
   }


   /**
      Write an arrow from the (x,y) point at the beginning of the line
      to the endpoint in the current color with the width given by w.
      hWeight (half the weight) is the maximum half width of the point of the arrow.
      The length of the arrow head is hWeight * 3 / 2.
   */
   public static void drawArrow( Graphics2D g,
                                 double x1,
                                 double y1,
                                 double x2,
                                 double y2,
                                 int w,          // weight
                                 int hWeight )
   {
      // Exact equality sends axis-aligned arrows to the versions that snap their ends to whole
      // pixels.
      if( y1 == y2 ) { // horizontal
         drawHorzArrow( g, y1, x1, x2, w, hWeight );
         return;
      }

      if( x1 == x2 ) { // vertical
         drawVertArrow( g, x1, y1, y2, w, hWeight );
         return;
      }

      // General case: the arrow is one polygon. It runs tail corner, tail corner, shaft back
      // corner, barb, tip, barb, and shaft back corner.
      int arrowLength = hWeight * 3 / 2;
      // Ratio of the barb half width to the shaft half width.
      double barbOffsetFactor = hWeight / ( (double) w / 2. );

      double dy = y2 - y1;  // delta
      double dx = x2 - x1;

      double arrowBeginX = x1;
      double arrowBeginY = y1;

      double arrowEndX = x2;
      double arrowEndY = y2;

      double ll = Math.sqrt( dy * dy + dx * dx ); 

      // A line shorter than the head becomes all head. The start is moved back along the same
      // direction so the head keeps its full length. Setting ll to arrowLength then makes
      // arrowBack equal the start, so the shaft has no length.
      if( ll <= arrowLength ) { // then all arrow, no boring part
         if( ll == 0. ) {
            arrowBeginX = x2 - arrowLength;
            arrowBeginY = y2;
         }
         else {
            double ratio = arrowLength / ll;
            arrowBeginX = x2 - dx * ratio;
            arrowBeginY = y2 - dy * ratio;
         }

         dy = arrowEndY - arrowBeginY;  // delta
         dx = arrowEndX - arrowBeginX;

         ll = arrowLength;
      }
      

      GeneralPath arrow = new GeneralPath( );
 
      // Perpendicular to the line, scaled to the shaft half width w / 2. Example: dx=3, dy=4
      // (ll=5), w=2 gives dyLine=0.8 and dxLine=0.6.
      double dyLine = (float) ( dy * w / 2. / ll);
      double dxLine = (float) ( dx * w / 2. / ll);

      arrow.moveTo( (float) (arrowBeginX - dyLine), 
                    (float) (arrowBeginY + dxLine) );

      arrow.lineTo( (float) (arrowBeginX + dyLine), 
                    (float) (arrowBeginY - dxLine) );

      // Point arrowLength back from the tip, where the shaft meets the head. Example: ll=10 and
      // arrowLength=3 put it 70% of the way from the start.
      double arrowBackX = arrowBeginX + dx * ( ll - arrowLength ) / ll;
      double arrowBackY = arrowBeginY + dy * ( ll - arrowLength ) / ll;

      arrow.lineTo( (float) (arrowBackX + dyLine), 
                    (float) (arrowBackY - dxLine) );

      arrow.lineTo( (float) (arrowBackX + dyLine * barbOffsetFactor), 
                    (float) (arrowBackY - dxLine * barbOffsetFactor) );

      arrow.lineTo( (float) (arrowEndX), 
                    (float) (arrowEndY) );

      arrow.lineTo( (float) (arrowBackX - dyLine * barbOffsetFactor), 
                    (float) (arrowBackY + dxLine * barbOffsetFactor) );

      arrow.lineTo( (float) (arrowBackX - dyLine), 
                    (float) (arrowBackY + dxLine) );

      arrow.closePath( );
      g.fill( arrow );
   }


   /**
      Draw a triangle pointing up or down centered at x with point at y.
      It's a vertical triangle or pennant.
   */
   public static void drawVertTriangle( Graphics2D g,
                                        double x,
                                        double y,
                                        int triHalfWeight,
                                        boolean up )
   {
      GeneralPath arrow = new GeneralPath( );

      // The extra half pixel moves the tip to the center of the pixel column at x.
      float fx = (float) ( x + 0.5 );
      // The base half width is 1.5 times triHalfWeight, truncated, and the height is twice it.
      // Example: 5 gives a base half width of 7 and a height of 10.
      int edgeWeight = triHalfWeight + triHalfWeight / 2;

      // With up, the base lies below the tip, so the point is the top.
      int dir = up ? 1 : -1;

      arrow.moveTo( fx, (float) y );
      arrow.lineTo( fx - edgeWeight, (float) y + triHalfWeight * 2 * dir );
      arrow.lineTo( fx + edgeWeight, (float) y + triHalfWeight * 2 * dir );
      arrow.closePath( );

      g.fill( arrow );
   }


   /**
      Draw a triangle pointing left or right centered at y with point at x.
      It's a horizontal triangle or pennant.
   */
   public static void drawHorzTriangle( Graphics2D g,
                                        double y,
                                        double x,
                                        int triHalfHeight,
                                        boolean left )
   {
      GeneralPath arrow = new GeneralPath( );

      // The extra half pixel moves the tip to the center of the pixel row at y.
      float fy = (float) ( y + 0.5 );
      int edgeWeight = triHalfHeight + triHalfHeight / 2;

      // With left, the base lies to the left of x, so the tip at x is the rightmost point.
      int dir = left ? -1 : 1;

      arrow.moveTo( (float) x, fy );
      arrow.lineTo( (float) x + triHalfHeight * 2 * dir, fy - edgeWeight );
      arrow.lineTo( (float) x + triHalfHeight * 2 * dir, fy + edgeWeight );
      arrow.closePath( );

      g.fill( arrow );
   }


   /**
      Draw a string centered in the rectangle in whatever is
      the current color.
   */
   public static void drawCenteredText( String text, Graphics2D g, Rectangle r )
   {
      FontMetrics fm = g.getFontMetrics( );
      Rectangle2D stringDim = fm.getStringBounds( text, g );

      // The bounds y is the top relative to the baseline, so this is the baseline's offset to the
      // text's vertical center. Example: y=-12 and height 16 give -4, so the text is drawn 4 below
      // the rectangle's middle.
      int baseline = (int) ( stringDim.getHeight( ) / 2. + stringDim.getY( ) );

      // A string wider than r starts left of r.x, so it stays centered.
      g.drawString( text,
                    r.x + (( r.width - (int) stringDim.getWidth( )) / 2 ),
                    r.y + ( r.height / 2 - baseline ) );
   }
   

   /**
      Draw a string horizontally centered in the given rectangle but at
      the given baseline, in whatever is the current color.
   */
   public static void drawHCenteredText( String text,
                                         Graphics2D g,
                                         Rectangle r,
                                         int baseline )
   {
      FontMetrics fm = g.getFontMetrics( );
      Rectangle2D stringDim = fm.getStringBounds( text, g );

      g.drawString( text,
                    r.x + (( r.width - (int) stringDim.getWidth( )) / 2 ),
                    baseline );
   }


   /**
      Draw a string vertically centered in the given rectangle but at
      the given x value, in whatever is the current color.
   */
   public static void drawVCenteredText( String text,
                                         Graphics2D g,
                                         Rectangle r,
                                         int x )
   {
      FontMetrics fm = g.getFontMetrics( );
      Rectangle2D stringDim = fm.getStringBounds( text, g );

      int baseline = (int) ( stringDim.getHeight( ) / 2. + stringDim.getY( ));

      g.drawString( text,
                    x,
                    r.y + ( r.height / 2 - baseline ) );
   }


   /**
      Turn on pure stroke and anti-aliasing.
   */
   public static void prepareGraphics( Graphics2D g )
   {
      // Pure stroke control keeps fractional coordinates where they are given instead of
      // normalizing them. These hints stay set on g after the call.
      g.setRenderingHint( RenderingHints.KEY_STROKE_CONTROL,
                          RenderingHints.VALUE_STROKE_PURE );

      g.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON );
   }
   

   /**
      Turn on pure stroke, Non anti-aliasing.
   */
   public static void prepareNonAAGraphics( Graphics2D g )
   {
      g.setRenderingHint( RenderingHints.KEY_STROKE_CONTROL,
                          RenderingHints.VALUE_STROKE_PURE );

      g.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_OFF );
   }
}
