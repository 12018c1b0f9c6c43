package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

/**
 * The layout of the main frame's content pane: the centre panel fills it and the tool bars dock at
 * its edges. A tool bar added with a constraint that names no edge docks at the default edge.
 */
class ToolBarLayout extends BorderLayout {
	private final String defaultEdge;

	/**
	 * @param owner the frame whose content pane this lays out
	 * @param edge  where tool bars go when their constraint names no edge (null: the top)
	 */
	ToolBarLayout(Container owner, String edge) {
		defaultEdge = edge == null ? NORTH : edge;
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints == null || NORTH.equals(constraints) || SOUTH.equals(constraints)
				|| EAST.equals(constraints) || WEST.equals(constraints) || CENTER.equals(constraints)
				|| BEFORE_FIRST_LINE.equals(constraints) || AFTER_LAST_LINE.equals(constraints)
				|| BEFORE_LINE_BEGINS.equals(constraints) || AFTER_LINE_ENDS.equals(constraints)) {
			super.addLayoutComponent(comp, constraints);
		} else {
			super.addLayoutComponent(comp, defaultEdge);
		}
	}
}
