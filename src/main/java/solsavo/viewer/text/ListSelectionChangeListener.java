package solsavo.viewer.text;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("unchecked")
class ListSelectionChangeListener implements ListSelectionListener {
    
    final StringListView listView;
    
    ListSelectionChangeListener(StringListView listView) {
        this.listView = listView;
    }
    
    public void valueChanged(ListSelectionEvent e) {
        JList comp = listView.list;
        int sel = comp.getSelectedIndex();
        if (sel == listView.anchor) {
            return;
        }
        listView.anchor = sel;
        listView.getVIData().update();
    }
    
}
