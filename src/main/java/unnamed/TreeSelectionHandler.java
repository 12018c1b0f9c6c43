package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler implements TreeSelectionListener {
    TreeSelectionHandler(ObjectTree tree) {
        objectTree = tree;
    }

    public void valueChanged(TreeSelectionEvent e) {
        objectTree.syncSelection();
    }
    final ObjectTree objectTree;
}
