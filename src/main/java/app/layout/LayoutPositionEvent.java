package app.layout;

import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.util.DPoint3;

/**
 * This event class contains the mouse position as well as the selected node and edge of the layout.
 */
public class LayoutPositionEvent {

	private boolean mouseInWindow;
	private DPoint3 mousePosition;
	private Node selectedNode;
	private Edge selectedEdge;

	public LayoutPositionEvent(boolean mouseInWindow, DPoint3 mousePosition, Node selectedNode, Edge selectedEdge) {
		this.mouseInWindow = mouseInWindow;
		this.mousePosition = mousePosition;
		this.selectedNode = selectedNode;
		this.selectedEdge = selectedEdge;
	}

	/**
	 * Indicates whether the mouse pointer is currently inside window.
	 * @return 'true' if the mouse pointer is currently inside window.
	 */
	public boolean isMouseInWindow() {
		return mouseInWindow;
	}

	/**
	 * Returns the position of the mouse pointer.
	 * @return The mouse pointer position.
	 */
	public DPoint3 getMousePosition() {
		return mousePosition;
	}

	/**
	 * Returns the selected node.
	 * @return The selected node.
	 */
	public Node getSelectedNode() {
		return selectedNode;
	}

	/**
	 * Returns the selected edge.
	 * @return The selected edge.
	 */
	public Edge getSelectedEdge() {
		return selectedEdge;
	}
}
