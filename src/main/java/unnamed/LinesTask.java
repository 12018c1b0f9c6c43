package unnamed;

class LinesTask implements Runnable {
  final String[] lines;
  final LinesLoader loader;

  LinesTask(LinesLoader loader, String[] lines) {
    this.loader = loader;
    this.lines = lines;
  }

  public void run() {
    MainFrame.access$9200(loader.window, lines);
  }
}
