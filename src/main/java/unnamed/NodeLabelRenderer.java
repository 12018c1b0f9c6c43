package unnamed;

import java.awt.Color;

class NodeLabelRenderer extends BaseRenderer {

	private NodeLabelRenderer() {
	}

	public void configureItem (Object nodeObject, boolean isSelected, boolean expanded, boolean leaf) {
		SelectableItem jut = null;

		if (nodeObject != null) {
			jut = (SelectableItem) ((TreeNodeModel) nodeObject).getUserObject();
		}

		if (jut == null) {
			setText("");
		} else {
			setText(jut.toString());

			if (jut instanceof Checkable)
				setIcon(TreeNodeIcon.forKindWithColor(IconKind.THREAD, getRowHeight() - 2, ((Checkable) jut).isActive() ? Color.green : Color.red));
			else
				setIcon(TreeNodeIcon.forKindWithColor(IconKind.THREAD_GROUP, getRowHeight() - 2, Color.blue));
		}
	}

	NodeLabelRenderer(EdtEventForwarder forwarder) {
		this();
	}
}
