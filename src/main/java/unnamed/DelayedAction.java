package unnamed;

class DelayedAction implements Runnable {

  final SongEventListener owner;

  final boolean isObject;
  final boolean isNull;

  final ValueWatch watch;

  DelayedAction(SongEventListener owner, boolean isObject, boolean isNull, ValueWatch watch) {
    this.owner = owner;
    this.isObject = isObject;
    this.isNull = isNull;
    this.watch = watch;
  }

  public void run() {
    owner.owner.setValueKind(isObject, isNull, watch);
  }
}
