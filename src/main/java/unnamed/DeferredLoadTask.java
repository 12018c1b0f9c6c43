package unnamed;

class DeferredLoadTask implements Runnable
  {
    public void run()
      {
        MenuController._access$000(dispatcher.menuController).showNode(new ObjectTreeNode(ti, null, true,
          false));
        MenuController._access$000(dispatcher.menuController).refresh();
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
