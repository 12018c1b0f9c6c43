package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Shows the viewer picked in the canvas's viewer combo box for the active watch; a change the
 * panel makes itself, while it refills the combo box, is ignored.
 */
class ComboBoxListener implements ActionListener {
	final MainPanel mainPanel;

	ComboBoxListener(MainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (mainPanel.changed || mainPanel.activeTarget == null) return;
		Item item = (Item) ((JComboBox) e.getSource()).getSelectedItem();
		if (item == null) return;
		mainPanel.activeTarget.activateView(item);
		mainPanel.refreshMonitor();
	}
}
