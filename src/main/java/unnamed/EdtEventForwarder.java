package unnamed;

import javax.swing.SwingUtilities;

class EdtEventForwarder implements MessageListener {
   final ObjectTree tree;

   EdtEventForwarder(ObjectTree tree) {
      this.tree = tree;
   }

   public void handleEvent(final ValueEntry2 message) {
      SwingUtilities.invokeLater(new DeferredUpdate(this, message));
   }
}
