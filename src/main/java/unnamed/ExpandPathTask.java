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
		dispatcher.this$0.updatingTree = true;
		TreeModelForwarder forwarder = new TreeModelForwarder(dispatcher.this$0.treeModel, dispatcher.this$0, null, null);
		updateNode.updateFrom(newNode, forwarder);
		TreePath treepath = new TreePath(dispatcher.this$0.treeModel.getPathToRoot((TreeNode) updateNode));
		dispatcher.this$0.expandPath(treepath);
		dispatcher.this$0.snapshot = dispatcher.this$0.source.snapshot();
		dispatcher.this$0.updatingTree = false;
	}
}
