package unnamed;

class SubViewerBinding implements EditorActions {
	final DocumentFrame2 window;
	SubViewerBinding(DocumentFrame2 window) {
		this.window = window;
	}
	public void reset() {
		window.close(true);
	}
	public void applyEntry(String key, String value, boolean global) {
		window.updateStatus(key, value, global);
	}
	public void close() {
		window.setDirty(true);
	}
	public boolean isReady() {
		return window.pendingAction == null;
	}
	public void setEnabledState(boolean enabled) {
		window.hidden = enabled;
		window.subviewerButton.setIcon(TreeNodeIcon.forKind(enabled ? IconKind.SHOW_SUBVIEWER_ACTIVE : IconKind.SHOW_SUBVIEWER, 0xa, 0));
		window.subviewerButton.setSelectedIcon(TreeNodeIcon.forKind(enabled ? IconKind.HIDE_SUBVIEWER_ACTIVE : IconKind.HIDE_SUBVIEWER, 0xa, 0));
		window.subviewerButton.repaint();
		window.subviewerButton.repaint();
	}
	public String getLabelText() {
		return FileUtils.buildTitle(window.displayPath, window.file, "", null);
	}
	public void refresh() {
		boolean wrap = window.editorPanel.isShowTests();
		if (window.wrapItem.isSelected() == wrap) return;
		window.wrapItem.setSelected(wrap);
	}
}
