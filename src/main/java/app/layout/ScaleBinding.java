package app.layout;

class ScaleBinding extends ScaleElement {

	final Layout layout;
	final Viewport viewport;

	ScaleBinding(Viewport vp, Layout l) {
		viewport = vp;
		layout = l;
	}

	@Override
	public void setScale(double m) {
		viewport.setZoom(m);
		viewport.updateScroll();
	}

	@Override
	public void setAdjusting(boolean adj) {
		viewport.toggleMode(adj);
	}

}
