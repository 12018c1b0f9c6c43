package unnamed;

import java.awt.Frame;

import solsavo.tool.SolsaVoDialog;

class HidingDialog extends SolsaVoDialog
{
	HidingDialog(GraphLayoutPanel panel, Frame parent)
	{
		super(parent);
		this.panel=panel;
	}
	@Override
	public void setVisible(boolean state)
	{
		if (state == false && isVisible() == true) {
			panel.fireStateChanged(false);
		}
		super.setVisible(state);
	}
	final GraphLayoutPanel panel;
}
