package unnamed;

class SelectionListener5 implements GridSpecListener {
	final DocumentFrame2 owner;

	SelectionListener5(DocumentFrame2 owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(GridSpec s) {
		// An unchanged type leaves the dirty flag alone and causes no repaint.
		if (owner.editorPanel.getType().equals(s)) {
			return;
		}
		owner.setDirty(true);
		owner.editorPanel.setType(s);
		owner.editorPanel.repaint();
	}
}
