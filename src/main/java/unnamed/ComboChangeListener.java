package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ComboChangeListener implements ItemListener {
	final InvocationPickerDialog owner;

	ComboChangeListener(InvocationPickerDialog owner) {
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == 1) {
			JComboBox combo = this.owner.groupCombo;
			InvocationPickerDialog.defaultSortIndex = combo.getSelectedIndex();
			this.owner.refreshList();
		}

	}
}
