package unnamed;

import java.awt.event.ActionEvent;

class ApplyActionListener implements java.awt.event.ActionListener {
    ApplyActionListener(ToolMenu menu) {
        owner = menu;
    }
	public void actionPerformed(final ActionEvent event) {
                final MainFrame mainWindow = MainFrame.getInstance();
		mainWindow.applyTool(owner.tool);
	}
    final ToolMenu owner;
}
