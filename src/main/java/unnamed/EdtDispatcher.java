package unnamed;

import javax.swing.SwingUtilities;

class EdtDispatcher implements NodePairHandler {
	final TreeView treeView;

	EdtDispatcher(TreeView treeView) {
		this.treeView = treeView;
	}

	public void handle(TreeNodeModel a, TreeNodeModel b) {
		SwingUtilities.invokeLater(new ExpandPathTask(this, a, b));
	}
}
