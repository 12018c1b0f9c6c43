package unnamed;

import javax.swing.SwingUtilities;

class LaterEventDispatcher extends KrbAdapter {
   final MainPanel owner;

   LaterEventDispatcher(MainPanel owner) {
      this.owner = owner;
   }

   @Override
   public void onRemove(TaggedNode node) {
      DebuggerViewCallbacks scene = this.owner.scene;
      SwingUtilities.invokeLater(new RefreshTask2(this, scene));
   }

}
