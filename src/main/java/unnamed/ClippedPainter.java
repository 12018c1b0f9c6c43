package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

//------------------------------------
// Paints the value strip
//------------------------------------
class ClippedPainter 
extends ValueStrip
{
   final PainterOwner owner;

   ClippedPainter(PainterOwner owner)
   {
      this.owner = owner;
   }

   private void paintClipped(boolean isSyntheticRow)
   {
      if (!initialized) return;
      if (!isShowing())
         return;

      Rectangle clip = new Rectangle();
      Graphics graphics;
      
      if (!owner.paintsOnTopLevel())
      {
         computeVisibleRect(clip);
         paintImmediately(clip);
      }
      else
      {
         // Compute the visible part; stop early when the check on the
         // owner's frame says so.
         computeVisibleRect(clip);
         if (owner.frame != null && SwingWindowUtils.isRegionDirty(owner.frame, this, clip))
            return;
         
         // Get the top level graphics. Calculates the translation of this
         // component in the top level ancestor. We need to add it to the
         // shape to be repainted before we can paint into those graphics.
         Component topLevel = getTopLevelAncestor();
         Point lossOfLocation = getLocationOnScreen();
         Point topLocation = topLevel.getLocationOnScreen();
         graphics  = topLevel.getGraphics();
         // Offset of this component inside the top level: a component at screen (130, 90) under a
         // top level at (100, 60) gives a shift of (30, 30).
         int shiftX = lossOfLocation.x - topLocation.x;
         int shiftY = lossOfLocation.y - topLocation.y;
         if (clip.width <= 0 || clip.height <= 0) { graphics.dispose(); return; }
         // The clip is in this component's coordinates, so it is shifted to match the top level
         // graphics.
         clip.x  += shiftX;
         clip.y  += shiftY;
         graphics.setClip(clip);
         Font font = getFont();
         graphics.setFont(font);
         
         paintCells(graphics, shiftX, shiftY, isSyntheticRow);
         // Graphics obtained from getGraphics are released here once painting is done.
         graphics.dispose();
      }
   }
}
