package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class PopupMenuHandler extends PopupMouseAdapter {

	@Override
	public void onPopup(Component component, int i, int j) {
		owner.toggleMenuItem.setVisible(owner
				.getParent() instanceof DockLayoutPane);
		owner.contextMenu
				.show(component, i, j);
	}

	@Override
	public void mouseEntered(MouseEvent mouseevent) {
		owner.scheduleExpand();
	}

	@Override
	public void mouseExited(MouseEvent mouseevent) {
		owner.scheduleCollapse();
	}

	PopupMenuHandler(OwnerPanel ownerpanel) {
		owner = ownerpanel;
	}

	final OwnerPanel owner;
}
