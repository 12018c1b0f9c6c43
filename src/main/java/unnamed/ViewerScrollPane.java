package unnamed;

import javax.swing.JScrollPane;
import javax.swing.border.Border;

class ViewerScrollPane extends JScrollPane {
   

   ViewerScrollPane(MainPanel owner, ComponentState state) {
      super();
      this.owner = owner;
      this.viewerData = state;
   }
   
   @Override
   public boolean isValidateRoot() {
      return false;
   }

   @Override
   public void setViewportBorder(Border border) {
      //don't replace border...
   }

   @Override
   public Border getBorder() {
      Border border = super.getBorder();
      // viewerData is still unset while the superclass constructor asks.
      if (border == null || viewerData == null) {
         return border;
      }
      viewerData.border.setBorder(border);
      return viewerData.border;
   }
   
   final ComponentState viewerData;
   final MainPanel owner;
}
