package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

class TreeEnterKeyListener extends KeyAdapter {
    final MainFrame mainFrame;

    TreeEnterKeyListener(final MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            final TreePath[] selectionPaths = mainFrame.fileTree.getSelectionPaths();
            if (selectionPaths == null) {
                return;
            }
            for (int i = 0; i < selectionPaths.length; i++) {
                mainFrame.openNode(selectionPaths[i]);
            }
        }
    }
}
