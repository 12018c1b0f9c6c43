package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class SelectionLabelListener implements ItemListener {
	SelectionLabelListener(SettingsDialog2 owner, DebugPanel debugPanel) {
		this.owner = owner;
		this.debugPanel = debugPanel;
	}

	public void itemStateChanged(ItemEvent itemEvent) {
		if (itemEvent.getStateChange() != ItemEvent.SELECTED)
			return;

		@SuppressWarnings("unchecked")
		JComboBox<String> comboBox2 = (JComboBox<String>) itemEvent.getSource();

		String item = comboBox2.getSelectedItem().toString();

		String labelValue = debugPanel.tokenize(item, true);
		owner.labelTwo.setText(labelValue);
	}

	final SettingsDialog2 owner;
	final DebugPanel debugPanel;
}
