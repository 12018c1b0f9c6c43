package unnamed;

class UpdateTask implements Runnable {
	UpdateTask(DeferredNotifier notifier, TreeNodeModel updateNode, TreeNodeModel newNode) {
		this.notifier = notifier;
		this.updateNode = updateNode;
		this.newNode = newNode;
	}
	public void run() {
		notifier.objectTree.updating = true;
		TreeUpdateEvent e = new TreeUpdateEvent(
			notifier.objectTree.source, notifier.objectTree, null, null
		);
		updateNode.applyUpdate(newNode, e);
		// ツリーモデルを再作成し、更新中のマークを消す
		notifier.objectTree.treeModel =
			notifier.objectTree.rootNode.createTreeModel();
		notifier.objectTree.updating = false;
	}
	final DeferredNotifier notifier;
	final TreeNodeModel updateNode;
	final TreeNodeModel newNode;
}
