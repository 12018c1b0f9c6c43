package unnamed;

import solsavo.viewer.jgrdi.Value;

class EnableCollectionTask implements Runnable {

  final ValueWatch watch;
  final Value value;

  EnableCollectionTask(ValueWatch watch, Value value) {
    this.watch = watch;
    this.value = value;
  }

  public void run() {
    value.enableCollection();
  }
}
