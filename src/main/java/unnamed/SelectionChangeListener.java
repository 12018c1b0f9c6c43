package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {

  final ListPanel listPanel;

  SelectionChangeListener(ListPanel listpanel) {
    listPanel = listpanel;
  }

  @Override
    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting())
            listPanel.notifySelection();
    }

}
