package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimpleToggleListener implements ActionListener
{
	final PresentationView f;
	
	SimpleToggleListener(PresentationView aview)
	{
		f = aview;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (f.getSettings().showSimple == f.simpleToggle.isSelected())
			return;
			
		f.getSettings().showSimple = f.simpleToggle.isSelected();
		f.getGlobalSettings().showSimple   = f.getSettings().showSimple;
		f.configure();
		f.initData.stateChanged();
	}
}
