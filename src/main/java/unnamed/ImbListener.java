package unnamed;

/**
 * Takes the grid chosen in a secondary window's grid dialog: the canvas gets it and the document
 * is marked changed.
 */
class ImbListener implements GridSpecListener {
	final DocumentFrame2 frame;

	ImbListener(DocumentFrame2 frame) {
		this.frame = frame;
	}

	public void onEvent(GridSpec spec) {
		frame.editorPanel.setType(spec);
		frame.setDirty(true);
	}
}
