package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VersionMenuListener implements ActionListener
{
	final GraphLayoutPanel panel;

	VersionMenuListener(GraphLayoutPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event)
	{
		panel.onMenuAction(event);
	}
}
