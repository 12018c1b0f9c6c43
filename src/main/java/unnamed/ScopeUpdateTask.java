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
        if(currentDm != listener.mainPanel.entryComparator)
        {
            return;
        } else
        {
            listener.mainPanel.buttonEntry = true;
            TreeModelForwarder treemodelforwarder = new TreeModelForwarder(listener.mainPanel.firstComparator, listener.mainPanel, null, null);
            listener.mainPanel.defaultStyle.a(result, treemodelforwarder);
            listener.mainPanel.backgroundColor = result;
            listener.mainPanel.buttonEntry = false;
            listener.mainPanel.cacheMap = newScope;
            return;
        }
    }
}
