package solsavo.viewer.gui;

import java.awt.Dimension;

import unnamed.TreeView;

class TreeScrollPane extends TreeView {
	final TreeViewer viewer;

	TreeScrollPane(TreeViewer viewer, boolean b1, boolean b2, boolean b3) {
            super(b1, b2, b3);
            this.viewer = viewer;
            // The superclass constructor ran updateUI before viewer was set.
            updateUI();
        }

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	@Override
	public void updateUI() {
            super.updateUI();
            if (viewer == null) return;
            setBorder(viewer.createBorder());
	}
}
