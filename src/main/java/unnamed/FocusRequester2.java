/*
 * Moves keyboard focus to the main frame's console whenever this task is run.
 */
package unnamed;

class FocusRequester2
  implements Runnable {
  FocusRequester2(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  final MainFrame mainFrame;

  public void run() {
    mainFrame.console.requestFocus();
  }
}
