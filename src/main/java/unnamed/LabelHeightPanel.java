package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dimension;

class LabelHeightPanel extends GBLPanel {

	final MainFrame frame;

	LabelHeightPanel(MainFrame mainframe)
	{
		frame = mainframe;
	}

	public Dimension getPreferredSize()
	{
		Dimension dimension = super.getPreferredSize();
		dimension.height = frame.statusLabel.getPreferredSize().height;
		return dimension;
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
}
