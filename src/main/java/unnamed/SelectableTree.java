package unnamed;

import java.awt.Rectangle;

public class SelectableTree extends TreeView {
   
   public SelectableTree(boolean nodeSelection, boolean rootVisible) {
      super(nodeSelection, rootVisible, true);
      
      SelectionBoundsListener listener = new SelectionBoundsListener(this);
      addTreeSelectionListener(listener);
   }
   
   @Override
   public void scrollRectToVisible(Rectangle rect) {
      //ignores scroll requests
   }
   
   // scrolls using the inherited behavior, bypassing the override above
   static void scrollToRect(SelectableTree tree, Rectangle rect) {
      tree.superScrollRectToVisible(rect);
   }
   
   private void superScrollRectToVisible(Rectangle rect) {
      super.scrollRectToVisible(rect);
   }
}
