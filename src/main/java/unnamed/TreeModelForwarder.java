package unnamed;

import java.util.Collection;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeModelForwarder implements TreeChangeListener {

	private static int[] indices = new int[1];
	private static Object[] children = new Object[1];
	private DefaultTreeModel treeModel;
	private JTree tree;
	private Collection visibleKeys;
	private Map nodesByKey;

	public TreeModelForwarder(DefaultTreeModel treeModel, JTree tree, Collection visibleKeys, Map nodesByKey) {
		this.treeModel = treeModel;
		this.tree = tree;
		this.visibleKeys = visibleKeys;
		this.nodesByKey = nodesByKey;
	}

	public void removeNodes(TreeNodeModel parent, int index, TreeNodeModel child) {
		indices[0] = index;
		children[0] = child;
		treeModel.nodesWereRemoved((TreeNode) parent, indices, children);
	}

	public void insertNodes(TreeNodeModel parent, int index, TreeNodeModel child) {
		if (nodesByKey != null)
			nodesByKey.put(child.getUserObject(), child);
		indices[0] = index;
		treeModel.nodesWereInserted((TreeNode) parent, indices);
		if (parent.isEditable()) {
			TreeNode[] nodes = treeModel.getPathToRoot((TreeNode) parent);
			TreePath path = new TreePath(nodes);
			boolean expanded = tree.isExpanded(path);
			if (!expanded) {
				TreePath parentPath = path.getParentPath();
				expanded = parentPath == null || tree.isExpanded(parentPath);
				//expand the node when it is the root or its parent is expanded
				if (expanded) {
					tree.expandPath(path);
				}
			}
			if (expanded && child.isEditable()) {
				TreePath tt = path.pathByAddingChild(child);
				tree.expandPath(tt);
			}
		}
	}

	public void updateNode(TreeNodeModel parent, int index, TreeNodeModel child) {
		if (nodesByKey != null)
			nodesByKey.put(child.getUserObject(), child);
		if (visibleKeys == null || visibleKeys.contains(child.getUserObject())) {
			treeModel.nodeChanged((TreeNode) child);
		}
	}

	public void refreshNode(TreeNodeModel target) {
		if (nodesByKey != null)
			nodesByKey.put(target.getUserObject(), target);
		if (visibleKeys == null || visibleKeys.contains(target.getUserObject())) {
			treeModel.nodeChanged((TreeNode) target);
		}
	}
}
