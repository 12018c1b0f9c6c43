package unnamed;

class ForwardingListener5 implements ArrayCallback {
	final GraphLayoutPanel panel;
	
	ForwardingListener5(GraphLayoutPanel panel) {
		this.panel = panel;
	}

	public void accept(NamePair[] namePairs) {
		panel.setMenuItems(namePairs);
	}
}
