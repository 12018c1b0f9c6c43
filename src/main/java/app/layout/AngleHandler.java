/*
 * Passes angle changes to the viewport's rotation, and switches the viewport to low detail while
 * the angles are being adjusted.
 */
package app.layout;

class AngleHandler extends AngleElement {

	final Layout layout;
	final Viewport viewport;

	AngleHandler(Viewport vp, Layout l) {
		viewport = vp;
		layout = l;
	}

	@Override
	public void setAngles(double theta, double phi) {
		viewport.setRotation(theta, phi);
	}

	@Override
	public void setAdjusting(boolean adj) {
		viewport.toggleMode(adj);
	}

}
