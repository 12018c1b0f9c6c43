package unnamed;

class EnabledStateListener implements UpdateListener {

	final HelpFrame helpFrame;

	EnabledStateListener(HelpFrame helpFrame) {
		this.helpFrame = helpFrame;
	}

	public void onUpdate(PaneUpdateEvent e) {
		HistoryEditorPane pane = e.getPane();
		helpFrame.viewButton.setEnabled(pane.canGoBack());
		helpFrame.sourceButton.setEnabled(pane.canGoForward());
	}
}
