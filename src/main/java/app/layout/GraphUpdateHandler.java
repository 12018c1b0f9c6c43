package app.layout;

import flgl.algorithm.GraphUpdate;
import flgl.graph.Node;

/**
 * Hands a layout's spacing and selection to graph algorithms and repaints the layout for them.
 */
class GraphUpdateHandler implements GraphUpdate {
	final Layout layout;

	GraphUpdateHandler(Layout layout) {
		this.layout = layout;
	}

	public double getHSpacing() {
		return layout.hSpacing;
	}

	public double getVSpacing() {
		return layout.nodeHeight;
	}

	public boolean isSelected(Node node) {
		return layout.isSelected(node);
	}

	public void update(boolean modified) {
		layout.repaintViews(modified);
	}
}
