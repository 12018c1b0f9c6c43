package unnamed;

class UiUpdatingComponent extends HistoryComboBox {

	final FindPanel panel;

	UiUpdatingComponent(FindPanel findPanel, boolean flag) {
		// Assigned first: the super constructor already calls updateUI().
		panel = findPanel;
		super(flag);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		FindPanel.access$300(panel, this);
	}
}
