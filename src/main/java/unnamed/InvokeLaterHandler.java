package unnamed;

import javax.swing.SwingUtilities;

class InvokeLaterHandler implements NodePairHandler {
    InvokeLaterHandler(TreeView owner) { this.owner = owner; }

    public void handle(final TreeNodeModel node1, final TreeNodeModel node2) {
        SwingUtilities.invokeLater(new ExpandAndEditTask(this, node1, node2));
    }

    final TreeView owner;
}
