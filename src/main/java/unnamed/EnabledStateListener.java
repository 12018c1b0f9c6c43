package unnamed;

class EnabledStateListener implements UpdateListener {

	final HelpFrame helpFrame;

	EnabledStateListener(HelpFrame helpFrame) {
		this.helpFrame = helpFrame;
	}

	public void onUpdate(HistoryStateEvent e) {
		HistoryEditorPane pane = e.getEditorPane();
		helpFrame.viewButton.setEnabled(pane.canGoBack());
		helpFrame.sourceButton.setEnabled(pane.canGoForward());
	}
}
