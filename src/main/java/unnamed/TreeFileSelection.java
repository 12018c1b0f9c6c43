/*
 * Supplies the files behind the leaf nodes currently selected in a MainFrame's file tree,
 * returning null rather than an empty list when nothing qualifies.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * An extension that provides a concrete implementation for a <code>SourceMarker</code>. This class
 * provides the list of selected files in the file tree.
 */
class TreeFileSelection implements SourceMarker {
    final MainFrame mainWindow;

    TreeFileSelection(MainFrame mw) {
        this.mainWindow = mw;
    }

    /**
     * Implements SourceMarker.
     */
    public List getItems() {
        TreePath[] paths;
        JTree tree = mainWindow.fileTree;
        paths = tree.getSelectionPaths();
        if (paths == null || paths.length == 0) return null;
        List list = new ArrayList();
        for (int i = 0; i < paths.length; i++) {
            JTree.DynamicUtilTreeNode node22;
            TreePath path22 = paths[i];
            TreePath path = path22;
            // Each selected node is cast to DynamicUtilTreeNode, so any other node type in the
            // tree would throw ClassCastException.
            node22 = (JTree.DynamicUtilTreeNode) path.getLastPathComponent();
            JTree.DynamicUtilTreeNode node2 = node22;
            // Inner nodes and leaves with non-File user objects are skipped, and the list keeps
            // the order of the selection paths.
            if (node2.isLeaf()) {
                Object obj = node2.getUserObject();
                if (obj instanceof File) {
                    File file = (File) node2.getUserObject();
                    list.add(file);
                }
            }
        }

        // A selection made only of skipped nodes, for example two inner nodes, also yields null.
        if (list.size() == 0) return null;
        return list;
    }
}
