package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRefreshListener implements ActionListener {

	final MainFrame mainWindow;
	

	PanelRefreshListener(MainFrame a_MainWindow) {
		mainWindow = a_MainWindow;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		mainWindow.selectedProject.refreshEditorLayout();
	}
}
