package unnamed;

class DeferredLoadTask implements Runnable
  {
    public void run()
      {
        dispatcher.entryRow.tree.setRootNode(new ObjectTreeNode(ti, null, true,
          false));
        dispatcher.entryRow.tree.refresh();
      }

    final ExpressionOptions ti;
    final UpdateDispatcher dispatcher;
    DeferredLoadTask(UpdateDispatcher dispatcher, ExpressionOptions ti)
      {
        super();
        this.dispatcher = dispatcher;
        this.ti = ti;
      }
  }
