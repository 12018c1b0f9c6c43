package unnamed;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

class ExpandPathTask implements Runnable {
	final TreeNodeModel updateNode;
	final TreeNodeModel newNode;
	final EdtDispatcher dispatcher;

	ExpandPathTask(EdtDispatcher edtdispatcher, TreeNodeModel updateNode, TreeNodeModel newNode) {
		super();
		dispatcher = edtdispatcher;
		this.updateNode = updateNode;
		this.newNode = newNode;
	}

	public void run() {
		dispatcher.treeView.suppressEvents = true;
		TreeModelForwarder forwarder = new TreeModelForwarder(dispatcher.treeView.treeModel, dispatcher.treeView, null, null);
		updateNode.syncFrom(newNode, forwarder);
		TreePath treepath = new TreePath(dispatcher.treeView.treeModel.getPathToRoot((TreeNode) updateNode));
		dispatcher.treeView.expandPath(treepath);
		dispatcher.treeView.nodeModel = dispatcher.treeView.rootNode.getUserObject();
		dispatcher.treeView.suppressEvents = false;
	}
}
