package unnamed;

import javax.swing.tree.TreePath;

class SelectionPathTask implements Runnable {
    final TreePath path;
    final TreeView treeView;

    SelectionPathTask(TreeView treeView, final TreePath path) {
        this.treeView = treeView;
        this.path = path;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.treeView.setSelectionPath(this.path);
    }
}
