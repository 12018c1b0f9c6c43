package unnamed;

import javax.swing.JRootPane;

class OpaqueRootPane extends JRootPane
{
	final MenuInternalFrame menuFrame;
	final MainPanel mainPanel;

	OpaqueRootPane(MenuInternalFrame menuFrame, MainPanel mainPanel)
	{
		this.menuFrame = menuFrame;
		this.mainPanel = mainPanel;
	}
	
	public boolean isOpaque()
	{
		return menuFrame.isOpaque();
	}
	
}
