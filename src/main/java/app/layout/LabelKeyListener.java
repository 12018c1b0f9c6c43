/*
 * Edits the label of the selected node of a Layout from key presses, or deletes the selection when
 * label editing doesn't apply. Typed characters are appended, Backspace or Delete trims one
 * character from the end, and each change repaints the layout's views.
 */
package app.layout;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LabelKeyListener
   extends KeyAdapter
{
   final Layout  layout;

   LabelKeyListener(Layout layout)
   {
      this.layout = layout;
   }

   @Override
   public void keyPressed(KeyEvent ev)
   {
      int   keyCode = ev.getKeyCode();
      char  ch = ev.getKeyChar();
      // Label editing applies only when a node is selected and its areAllowed(16) check passes;
      // otherwise the key falls through to the deletion branch below.
      if (layout.selectedNode != null && layout.selectedNode.areAllowed(16)) {
         boolean chg = false;
         String  lb = layout.selectedNode.getLabel();
         // The layout's hoverLabelLength is set to the current label length first, then kept equal
         // to the new length after each edit.
         layout.hoverLabelLength = lb.length();
         String  newLabel = "";

         if (keyCode == KeyEvent.VK_BACK_SPACE || keyCode == KeyEvent.VK_DELETE) {
            // Both keys remove the last character, never one at the cursor; an empty label is left
            // as is and nothing repaints.
            chg = layout.hoverLabelLength > 0;
            if (chg)
               newLabel = lb.substring(0, --layout.hoverLabelLength);
         }
         else if (ch != KeyEvent.CHAR_UNDEFINED && (ch >= ' ')) {
            chg = true;
            newLabel = lb + ch;
            ++layout.hoverLabelLength;
         }
         if (chg) {
            layout.selectedNode.setLabel(newLabel);
            layout.repaintViews(false);
         }
         return;
      }
      if (keyCode == KeyEvent.VK_BACK_SPACE || keyCode == KeyEvent.VK_DELETE)
         layout.deleteSelected();
   }
}
