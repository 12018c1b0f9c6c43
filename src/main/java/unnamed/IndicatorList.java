package unnamed;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JList;

/**
 * A list that paints a thin bar in the foreground colour to mark the row at
 * which a dragged item would be dropped.
 */
public class IndicatorList extends JList {
   int dropIndex = -1;

   Rectangle indicatorBounds(int index) {
      if (index < 0)
         return null;
      int row = index;
      // one past the last row: draw the bar at the bottom of the last cell
      if (row == getModel().getSize())
         row--;
      Rectangle r = getCellBounds(row, row);
      if (r == null)
         return null;
      int thickness = Math.max(1, (r.height + 4) / 8);
      if (row != index) {
         r.y = r.y + r.height - thickness;
      }
      r.height = thickness;
      return r;
   }

   @Override
   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (dropIndex >= 0) {
         Rectangle r = indicatorBounds(dropIndex);
         if (r != null) {
            g.setColor(getForeground());
            g.fillRect(r.x, r.y, r.width, r.height);
         }
      }
   }

   public void updateRange(int index1, int index2) {
   }

   // rounds to the next row when the point lies in the lower half of a cell
   int indexAtPoint(Point p) {
      int index = locationToIndex(p);
      Rectangle r = getCellBounds(index, index);
      if (r != null && p.y > r.y + r.height / 2)
         index++;
      return index;
   }

   public IndicatorList() {
      new DragAndDropController(new ListDragHandler(this));
   }

}
