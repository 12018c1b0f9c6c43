package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmbeddedToggleListener implements ActionListener
{
	final PresentationView f;
	 
	EmbeddedToggleListener(PresentationView aview)
	{
		f = aview;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (f.getSettings().showEmbedded == f.embeddedToggle.isSelected())
			return;
			
		f.getSettings().showEmbedded = f.embeddedToggle.isSelected();
		f.getGlobalSettings().showEmbedded   = f.getSettings().showEmbedded;
		f.configure();
		f.initData.stateChanged();
	}
}
