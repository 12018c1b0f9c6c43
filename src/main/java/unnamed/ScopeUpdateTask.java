package unnamed;

import solsavo.viewer.jgrdi.Scope;

class ScopeUpdateTask
    implements Runnable
{

    final DebuggerViewCallbacks currentDm;
    final TreeNodeModel result;
    final Scope newScope;
    final ViewRefreshListener listener;
    // the root the refresh was copied from: a root put in since (a watch entered) is not refreshed from it
    final ObjectTreeNode root;

    ScopeUpdateTask(
            ViewRefreshListener viewrefreshlistener,
            DebuggerViewCallbacks debugmodel,
            TreeNodeModel treenodemodel,
            Scope scope,
            ObjectTreeNode root)
    {
        listener = viewrefreshlistener;
        currentDm = debugmodel;
        result = treenodemodel;
        newScope = scope;
        this.root = root;
    }

    public void run()
    {
        if(currentDm != listener.treeView.callbacks || root != listener.treeView.rootNode)
        {
            return;
        } else
        {
            listener.treeView.suppressEvents = true;
            TreeModelForwarder treemodelforwarder = new TreeModelForwarder(listener.treeView.treeModel, listener.treeView, null, null);
            listener.treeView.rootNode.syncFrom(result, treemodelforwarder);
            listener.treeView.nodeModel = result.getUserObject();
            listener.treeView.suppressEvents = false;
            listener.treeView.scope = newScope;
            return;
        }
    }
}
