package unnamed;

class ResultsHandler implements ArrayCallback {
	final FileChooserPanel2 panel;

	ResultsHandler(FileChooserPanel2 panel) {
		this.panel = panel;
	}

	public void accept(NamePair[] entries) {
		panel.setContextMenuItems(entries);
	}
}
