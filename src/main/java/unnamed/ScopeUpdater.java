package unnamed;

import javax.swing.SwingUtilities;

import solsavo.viewer.jgrdi.Scope;

class ScopeUpdater implements Runnable {
   
   ScopeUpdater(ScopeEditDialog f) {
      this.editDialog = f;
   }
   
   public void run() {
      if (editDialog.mainPanel.scene == null) {
         return;
      }
      
      Scope scope = editDialog.mainPanel.scene.getScope();
      SwingUtilities.invokeLater(new ScopeRefreshTask(this, scope));
   }
   
   final ScopeEditDialog editDialog;
}
