package unnamed;

class UiUpdater implements ProjectListener2 {
	public void updateUI() {
		BasePanel.refreshUi();
	}
}
