package unnamed;

import java.awt.Component;

class DragAdapter extends PopupMouseAdapter {
   final VerticalListPanel owner;

   DragAdapter(VerticalListPanel owner) {
      this.owner = owner;
   }

   @Override
   public void onPopup(Component c, int x, int y) {
      this.owner.selectAt(x, y);
   }
}
