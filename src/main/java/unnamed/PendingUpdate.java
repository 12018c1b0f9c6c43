package unnamed;

 class PendingUpdate implements ViewerEventListener {
	private String name;
	private boolean enabled;
	private int index;
	
	final MainFrame frame;
	
	public PendingUpdate(MainFrame frame, String name, boolean enabled, int index) {
		super();
		this.frame = frame;
		this.name = name;
		this.enabled = enabled;
		this.index = index;
	}

	public void onModelChanged(DebuggerViewCallbacks source) {
		frame.updateStatusPanel(name, enabled, index);
	}
	
	public void onCleared() {
		frame.statusPanel.getController().endRequest(index, false);
	}
}
