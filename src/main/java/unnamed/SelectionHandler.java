package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* Listens for changes to list selection.
*/
class SelectionHandler implements ListSelectionListener
{
  final ConfigDialog2 owner;
  
  SelectionHandler(ConfigDialog2 owner)
  {
    this.owner = owner;
  }
  
  public void valueChanged(ListSelectionEvent e)
  {
    owner.updateButtons((ClassEntry) owner.table.getSelectedValue());
  }
}
