package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemSelectListener implements ActionListener {
	final MainPanel mainPanel;

	ItemSelectListener(MainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	public void actionPerformed(ActionEvent e) {

		if (mainPanel.changed) return;

		// find the selection
		ObjectMenuItem item = (ObjectMenuItem)e.getSource();
		Item key = (Item)item.getValue();
		mainPanel.activeTarget.activateView(key);

		// refresh
		mainPanel.refreshMonitor();
	}

}
