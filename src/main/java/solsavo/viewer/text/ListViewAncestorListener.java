package solsavo.viewer.text;

import java.awt.Component;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

import javax.swing.JPanel;

class ListViewAncestorListener extends HierarchyBoundsAdapter {
    
    final StringListView listView;
    
    final JPanel mainPanel;
    
    ListViewAncestorListener(StringListView listView, JPanel mainPanel) {
        this.listView = listView;
        this.mainPanel = mainPanel;
    }
    
    @Override
    public void ancestorResized(HierarchyEvent e) {
        /*
         *  Only reconfigure if the resized ancestor is the direct parent
         *  of the mainPanel.
         */
        Component parent = e.getChanged();
        if (parent != mainPanel.getParent()) {
            return;
        }
        listView.configure();
    }

}
