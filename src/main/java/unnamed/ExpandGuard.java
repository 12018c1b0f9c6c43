package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

class ExpandGuard
implements TreeWillExpandListener {
    final TreeView treeView;

    ExpandGuard(TreeView treeView) {
        this.treeView = treeView;
    }

    @Override
    public void treeWillExpand(TreeExpansionEvent treeExpansionEvent) throws ExpandVetoException {
        this.treeView.handleWillExpand(treeExpansionEvent);
    }

    @Override
    public void treeWillCollapse(TreeExpansionEvent treeExpansionEvent) throws ExpandVetoException {
        this.treeView.handleExpanded(treeExpansionEvent);
    }
}
