package unnamed;

import javax.swing.SwingUtilities;

import solsavo.viewer.jgrdi.Scope;

class ViewRefreshListener implements StateListener2
{
	final TreeView treeView;
	
	ViewRefreshListener(TreeView treeView)
	{
		this.treeView = treeView;
	}

	public boolean canProceed() 
	{
		return false;
	}
	
	public void stateChanged(AbstractDebugTask task) 
	{
		DebuggerViewCallbacks readCtx = treeView.callbacks;
		ObjectTreeNode root = treeView.rootNode;
		if (readCtx == null || root == null) return;

		Scope oldScope = (treeView.selectionEnabled?readCtx.getScope():null);
		TreeNodeModel oldSelected = root.copy();

		// update tree
		readCtx.showNode(oldSelected, false);

		SwingUtilities.invokeLater(new ScopeUpdateTask(this, readCtx, oldSelected, oldScope, root));
	}

}
