package unnamed;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionEnabler implements ListSelectionListener {
   final FileSelectionDialog owner;

   SelectionEnabler(FileSelectionDialog owner) {
      this.owner = owner;
   }

   public void valueChanged(ListSelectionEvent e) {
      if(!e.getValueIsAdjusting()) {
         JList theList = this.owner.itemList;
         if(theList.getSelectedIndex() >= 0 && Project.getProjectsCopy().size() != 0) {
            this.owner.confirmButton.setEnabled(true);
         } else {
            this.owner.confirmButton.setEnabled(false);
         }

      }
   }
}
