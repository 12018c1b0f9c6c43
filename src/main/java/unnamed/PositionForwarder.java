package unnamed;

import java.awt.Component;

class PositionForwarder extends PopupMouseAdapter {
    final TreeView tree;

    PositionForwarder(TreeView tree) { this.tree = tree; }

    @Override
    public void onPopup(Component component, int x, int y) {
        tree.showPopup(x, y);
    }
}
