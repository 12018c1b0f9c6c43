package unnamed;

import java.awt.Component;

/**
 * An adapter that forwards click events to the embedded panel
 */
class ForwardingAdapter extends PopupMouseAdapter {
	final DualColumnPanel panel;
	
	/**
	 * ForwardingAdapter constructor.
	 * 
	 * @param panel is the DualColumnPanel
	 */
	ForwardingAdapter(DualColumnPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Handle a resize event
	 * 
	 * @param target is the component that originated the resize event
	 * @param x is the X coordinate of the click event
	 * @param y is the Y coordinate of the click event
	 */
	@Override
	public void onPopup(Component target, int x, int y) {
		panel.handleClick(x, y);
	}
}
