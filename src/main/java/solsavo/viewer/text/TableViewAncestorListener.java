package solsavo.viewer.text;

import java.awt.Container;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

import javax.swing.JPanel;

class TableViewAncestorListener extends HierarchyBoundsAdapter {
    
    final StringTableView tableView;
    
    final JPanel mainPanel;
    
    TableViewAncestorListener(StringTableView tableView, JPanel mainPanel) {
        this.tableView = tableView;
        this.mainPanel = mainPanel;
    }
    
    @Override
    public void ancestorResized(HierarchyEvent e) {
        /*
         *  Only reconfigure if the resized ancestor is the direct parent
         *  of the mainPanel.
         */
        Container parent = mainPanel.getParent();
        if (parent == null || e.getChanged() != parent) {
            return;
        }
        tableView.configure();
        JPanel tableMainPanel = tableView.getMainPanel();
        tableMainPanel.repaint();
        tableView.rowHeader.repaint();
        tableView.columnHeader.repaint();
    }
    
}
