package unnamed;

import javax.swing.SwingUtilities;

class DeferredNotifier implements NodePairHandler
{
  final TreeView treeView;

  DeferredNotifier(TreeView parent) {
    super();

    treeView = parent;
  }

  public void handle(TreeNodeModel node1, TreeNodeModel node2) {
    SwingUtilities.invokeLater(new UpdateTask(this, node1, node2));
  }
}
