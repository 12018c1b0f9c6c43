package unnamed;

import java.util.Collection;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.aspectj.runtime.reflect.Factory;

class TreeNodeRefresher implements ChangeHandler {
	final Collection changed;
	final ObjectTree tree;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

	static {
		try {
			Factory factory = new Factory("dy.java", TreeNodeRefresher.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
					3);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	TreeNodeRefresher(ObjectTree tree, Collection changed) {
		this.tree = tree;
		this.changed = changed;
	}

	public void onEvent(TreeNodeModel node) {
		if (changed.contains(node.getUserObject())) {
			DefaultTreeModel model = tree.treeModel;
			TreeNode treeNode = (TreeNode) node;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
					ajc$tjp_0);
			model.nodeChanged(treeNode);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
