package unnamed;

import flgl.graph.Edge;

import java.awt.event.ActionListener;

class EdgeActionHandler extends TargetPopupMenu {
	
	private Edge edge;
	
	public EdgeActionHandler(Object objects[], ActionListener actionlistener) {
		super(objects, actionlistener);
	}
}
