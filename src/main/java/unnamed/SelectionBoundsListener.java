package unnamed;

import java.awt.Rectangle;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

class SelectionBoundsListener implements TreeSelectionListener {
    SelectionBoundsListener(final SelectableTree tree) {
        super();
        this.tree = tree;
    }
    
    public void valueChanged(final TreeSelectionEvent treeSelectionEvent) {
        if (this.tree.getSelectionCount() > 0) {
            final TreePath newLeadSelectionPath = treeSelectionEvent.getNewLeadSelectionPath();
            if (newLeadSelectionPath != null) {
                final Rectangle pathBounds = this.tree.getPathBounds(newLeadSelectionPath);
                if (pathBounds != null) {
                    pathBounds.width = 10;
                    SelectableTree.scrollToRect(this.tree, pathBounds);
                }
            }
        }
    }
    
    final SelectableTree tree;
}
