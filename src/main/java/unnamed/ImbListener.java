/*
 * Applies a grid setting chosen for a window's editor panel, marking the document changed only
 * when the setting differs.
 */
package unnamed;

class ImbListener implements GridSpecListener {
	final DocumentFrame2 owner;

	ImbListener(DocumentFrame2 owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(GridSpec s) {
		if (owner.editorPanel.getType().equals(s)) {
			return;
		}
		owner.setDirty(true);
		owner.editorPanel.setType(s);
		owner.editorPanel.repaint();
	}
}
