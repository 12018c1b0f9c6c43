package unnamed;

class UiUpdatingComponent extends HistoryComboBox {

	final FindPanel panel;

	UiUpdatingComponent(FindPanel findPanel, boolean flag) {
		super(flag);
		panel = findPanel;
		panel.attachKeyListener(this);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// The super constructor calls updateUI before panel is set; the constructor attaches then.
		if (panel != null) {
			panel.attachKeyListener(this);
		}
	}
}
