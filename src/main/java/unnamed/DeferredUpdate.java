package unnamed;

class DeferredUpdate implements Runnable
{
  final EdtEventForwarder forwarder;
  final ValueEntry2 entry;

  DeferredUpdate(EdtEventForwarder parent, ValueEntry2 entry) {
    super();

    this.forwarder = parent;
    this.entry = entry;
  }

  public void run() {
    forwarder.tree.handleEvent(entry);
  }
}
