/*
 * Selects the tree path given at construction in the main frame's file tree each time it is run.
 */
package unnamed;

import javax.swing.tree.TreePath;

public class TreeSelectionSetter
  implements Runnable {
  public TreeSelectionSetter(MainFrame mainFrame, TreePath path) {
    this.mainFrame = mainFrame;
   this. path = path;
  }

  private TreePath path;
  final MainFrame mainFrame;
  public void run() {
      mainFrame.fileTree.setSelectionPath(path);
  }
}
