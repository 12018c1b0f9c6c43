package unnamed;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

class TreeClickListener extends PopupMouseAdapter {
	final MainFrame mainFrame;
	public JTree tree;

	public TreeClickListener(MainFrame mainFrame,
			JTree tree) {
		this.mainFrame = mainFrame;
		this.tree = tree;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
			mainFrame.openNode(selPath);
		} else if (e.getClickCount() == 1) {
			// plain click (no shift or ctrl) outside any node clears the selection
			if ((e.getModifiers() & (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) == 0) {
				TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
				if (selPath == null)
					mainFrame.fileTree.clearSelection();
			}
		}
	}

	@Override
	public void onPopup(Component invoker, int x, int y) {
		mainFrame.showTreePopup(x, y);
	}
}
