package unnamed;

class UpdateTask implements Runnable {
	UpdateTask(DeferredNotifier notifier, TreeNodeModel updateNode, TreeNodeModel newNode) {
		this.notifier = notifier;
		this.updateNode = updateNode;
		this.newNode = newNode;
	}
	public void run() {
		// a watch row taken out while the session read it has no root left to update
		if (notifier.treeView.rootNode == null)
			return;
		notifier.treeView.suppressEvents = true;
		TreeModelForwarder forwarder = new TreeModelForwarder(
			notifier.treeView.treeModel, notifier.treeView, null, null
		);
		updateNode.syncFrom(newNode, forwarder);
		// The root's model node is read again before the updating mark is cleared.
		notifier.treeView.nodeModel =
			notifier.treeView.rootNode.getUserObject();
		notifier.treeView.suppressEvents = false;
	}
	final DeferredNotifier notifier;
	final TreeNodeModel updateNode;
	final TreeNodeModel newNode;
}
