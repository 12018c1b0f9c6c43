/*
 * Draws a scaled outline of a two-dimensional span, with a box showing where a view of a given
 * size sits inside it. setSize gives the span and view size, and setPosition gives the view's
 * offset in span units. Each setter recomputes the track and thumb rectangles in updateLayout and
 * repaints. paintComponent redoes the layout whenever the component size changes. Mouse press and
 * drag handling is registered through separate adapter objects that are given this scroller.
 */
package app.layout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class ViewportScroller
   extends JPanel
   implements ScrollControl
{
   /**
    * Starting at -1 makes the first paint differ from any real size, so layout is always computed
    * before the first draw.
    */
   private int lastWidth = -1;
   private int lastHeight = -1;
   private int insetLeft;
   private int insetTop;
   private int contentWidth;
   private int contentHeight;
   double spanX = 2;
   double spanY = 2;
   private double viewWidth = 1;
   private double viewHeight = 1;
   double posX;
   double posY;
   Rectangle thumbRect = new Rectangle();
   Rectangle trackRect = new Rectangle();
   Color trackColor;
   /**
    * Set by setTrackColor so later setBackground calls leave a chosen track color alone.
    */
   private boolean colorLocked;
   boolean pending;
   int offsetX;
   int offsetY;
   ScrollElement scrollTarget;
   MouseMotionListener dragListener;
   boolean showTrackOutline;

   public ViewportScroller(int w, int h)
   {
      this(w, h, true);
   }

   public ViewportScroller(int w, int h, boolean showTrackOutline)
   {
      this.showTrackOutline = showTrackOutline;
      addMouseListener(new ViewportPressAdapter(this));
      dragListener = new ViewportDragAdapter(this);
      addMouseMotionListener(dragListener);
      setPreferredSize(new Dimension(w, h));
      trackColor = getBackground();
   }

   public void setPosition(double x, double y)
   {
      posX = x;
      posY = y;
      updateLayout();
      repaint();
   }

   /**
    * Set the span of the space the scroller controls and the size of the view.
    *
    * @param x horizontal span
    * @param y vertical span
    * @param w view width
    * @param h view height
    */
   public void setSize(double x, double y, double w, double h)
   {
      spanX = x;
      spanY = y;
      viewWidth = w;
      viewHeight = h;
      updateLayout();
      repaint();
   }

   public void connect(ScrollElement u)
   {
      scrollTarget = u;
   }

   void setTrackColor(Color col)
   {
      trackColor = col;
      colorLocked = true;
   }

   @Override
   public void setBorder(Border border)
   {
      updateLayout();
      super.setBorder(border);
   }

   @Override
   public void paintComponent(Graphics g)
   {
      if (!isValid()) return;

      Dimension dim = getSize();

      if (dim.width != lastWidth || dim.height != lastHeight) {
         lastWidth  = dim.width;
         lastHeight = dim.height;
         updateLayout();
      }
      g.setColor(getBackground());
      g.fillRect(0, 0, lastWidth, lastHeight);

      g.setColor(trackColor);
      g.fillRect(trackRect.x, trackRect.y, trackRect.width, trackRect.height);
      // Outline is black if any color channel's upper four bits are set, otherwise white, so a
      // very dark track still gets a visible outline.
      if ((trackColor.getRGB() & 0xF0F0F0) != 0) {
         g.setColor(Color.black);
      }
      else {
         g.setColor(Color.white);
      }
      if (showTrackOutline) g.drawRect(trackRect.x, trackRect.y, trackRect.width, trackRect.height);

      g.drawRect(thumbRect.x, thumbRect.y, thumbRect.width, thumbRect.height);
   }

   private void updateLayout()
   {
      // setBorder may be called from the superclass constructor before the fields are set
      if (trackRect == null) return;
      Insets insets = getInsets();
      insetLeft = insets.left;
      insetTop = insets.top;

      contentWidth  = lastWidth  - insets.left - insets.right;
      contentHeight = lastHeight - insets.top - insets.bottom;

      if (contentWidth < 0) contentWidth = 0;
      if (contentHeight < 0) contentHeight = 0;

      // One pixel is taken off each side because drawRect covers width + 1 by height + 1 pixels.
      double w = contentWidth - 1;
      double h = contentHeight - 1;
      // With an outline the track keeps the span's aspect ratio and is centred on the short side.
      // Example: w = 200, h = 100, spanX = 4, spanY = 1 gives 200 ≤ 400, so the height is 200 × 1
      // / 4 = 50, set 25 pixels down, with width 200.
      if (!showTrackOutline) {
         trackRect.setBounds(insetLeft, insetTop, contentWidth, contentHeight);
      }
      else if (w * spanY > h * spanX) {
         int cw = (int)(h * spanX / spanY);
         trackRect.setBounds(insetLeft + (int)((w - cw) / 2), insetTop, cw, (int)h);
      }
      else {
         int ch = (int)(w * spanY / spanX);
         trackRect.setBounds(insetLeft, insetTop + (int)((h - ch) / 2), (int)w, ch);
      }
      // Pixels per span unit; in the example cellW = 200 / 4 = 50, so posX = 1 puts the thumb 50
      // pixels in and viewWidth = 1 makes it 51 wide.
      double cellW = trackRect.width / spanX;
      double cellH = trackRect.height / spanY;
      thumbRect.x = trackRect.x + (int)(posX * cellW);
      thumbRect.y = trackRect.y + (int)(posY * cellH);
      thumbRect.width = (int)(viewWidth * cellW) + 1;
      thumbRect.height = (int)(viewHeight * cellH) + 1;
      // The thumb is clamped into the track, left/top before right/bottom, so a thumb wider than
      // the track ends up shifted left of the track.
      if (thumbRect.x < trackRect.x) thumbRect.x = trackRect.x;
      if (thumbRect.y < trackRect.y) thumbRect.y = trackRect.y;
      if (thumbRect.x + thumbRect.width > trackRect.x + trackRect.width)   thumbRect.x = trackRect.x + trackRect.width - thumbRect.width;
      if (thumbRect.y + thumbRect.height > trackRect.y + trackRect.height) thumbRect.y = trackRect.y + trackRect.height - thumbRect.height;
   }

   @Override
   public void setBackground(Color col)
   {
      // The track follows the background until setTrackColor has been called once.
      if (!colorLocked) trackColor = col;
      super.setBackground(col);
   }
}
