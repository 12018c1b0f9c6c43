package unnamed;

import solsavo.viewer.jgrdi.Scope;

class ScopeUpdateTask
    implements Runnable
{

    final DebuggerViewCallbacks currentDm;
    final TreeNodeModel result;
    final Scope newScope;
    final ViewRefreshListener listener;

    ScopeUpdateTask(
            ViewRefreshListener viewrefreshlistener,
            DebuggerViewCallbacks debugmodel,
            TreeNodeModel treenodemodel,
            Scope scope)
    {
        listener = viewrefreshlistener;
        currentDm = debugmodel;
        result = treenodemodel;
        newScope = scope;
    }

    public void run()
    {
        if(currentDm != listener.treeView.callbacks)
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
