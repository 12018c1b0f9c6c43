package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Views the active watch's value as the type picked in the canvas's type combo box (the typed
 * entries refreshItemCombo fills in); a change the panel makes itself, while it refills the
 * combo box, is ignored.
 */
class ComboBoxListener implements ActionListener {
	final MainPanel mainPanel;

	ComboBoxListener(MainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (mainPanel.suppressEvents || mainPanel.activeTarget == null) return;
		TypedEntry entry = (TypedEntry) ((JComboBox) e.getSource()).getSelectedItem();
		if (entry == null) return;
		mainPanel.activeTarget.selectChoice(entry);
		mainPanel.refreshMonitor();
	}
}
