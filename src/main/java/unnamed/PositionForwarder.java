package unnamed;

import java.awt.Component;

class PositionForwarder extends PopupMouseAdapter {
    final TreeView tree;

    PositionForwarder(TreeView tree) { this.tree = tree; }

    @Override
    public void onResize(Component component, int width, int height) {
        tree.showPopup(width, height);
    }
}
