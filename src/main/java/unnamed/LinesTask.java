package unnamed;

class LinesTask implements Runnable {
  final String[] lines;
  final StringArrayDispatcher loader;

  LinesTask(StringArrayDispatcher loader, String[] lines) {
    this.loader = loader;
    this.lines = lines;
  }

  public void run() {
    loader.mainFrame.openNewEditWindow2(lines);
  }
}
