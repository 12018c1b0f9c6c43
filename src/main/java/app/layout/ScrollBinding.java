package app.layout;

class ScrollBinding extends ScrollElement {

	final Layout layout;
	final Viewport viewport;

	ScrollBinding(Viewport vp, Layout l) {
		viewport = vp;
		layout = l;
	}

	@Override
	public void setPosition(double x, double y) {
		viewport.setOffset(x, y);
	}

	@Override
	public void setAdjusting(boolean adj) {
		viewport.toggleMode(adj);
	}
}
