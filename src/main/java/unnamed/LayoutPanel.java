package unnamed;

import flgl.gui_util.GBLPanel;

class LayoutPanel extends GBLPanel {
	@Override
	public void doLayout() {
		super.doLayout();
		super.doLayout();
	}
}
