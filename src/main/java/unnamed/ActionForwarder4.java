package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder4 implements ActionListener
{
	final EditorViewport viewport;

	public void actionPerformed(ActionEvent e)
	{
		this.viewport.repaintAll();
	}

	ActionForwarder4(EditorViewport viewport)
	{
		this.viewport = viewport;
	}
}
