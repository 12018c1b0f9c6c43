package unnamed;

import java.io.File;

class FileLoadTask2 implements Runnable {
  private File file;
  private int code;
  private String name;
  private int size;
  final MainFrame mainFrame;

  public FileLoadTask2(MainFrame mainFrame, File file, int code, String name, int size) {
    this.mainFrame = mainFrame;
    this.file = file;
    this.code = code;
    this.name = name;
    this.size = size;
  }

  @Override
  public void run() {
    mainFrame.actionLog.openFileAt(file, mainFrame.commandBus, code, name, size);
    file = null;
    name = null;
  }
}
