package unnamed;

import java.awt.event.MouseAdapter;

class ScopeFrameMouseAdapter extends MouseAdapter {
	final ScopeFrame frame;

	ScopeFrameMouseAdapter(ScopeFrame frame) {
		super();
		this.frame = frame;
	}
}
