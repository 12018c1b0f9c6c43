package unnamed;

import flgl.graph.Edge;

import java.awt.event.ActionListener;

class EdgeActionHandler extends TargetPopupMenu {
	
	Edge edge;
	
	public EdgeActionHandler(Object objects[], ActionListener actionlistener) {
		super(objects, actionlistener);
	}

	Edge getEdge() {
		return edge;
	}
}
