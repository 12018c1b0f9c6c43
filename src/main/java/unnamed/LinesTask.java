package unnamed;

class LinesTask implements Runnable {
  final String[] lines;
  final StringsForwarder loader;

  LinesTask(StringsForwarder loader, String[] lines) {
    this.loader = loader;
    this.lines = lines;
  }

  public void run() {
    loader.owner.openNewEditWindow2(lines);
  }
}
