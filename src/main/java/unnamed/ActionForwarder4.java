package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder4 implements ActionListener
{
	final EditorViewport viewport;

	public void actionPerformed(ActionEvent e)
	{
		for (int i = 0; i < this.viewport.editor.listenerCount; i++)
			this.viewport.editor.listeners[i].repaintAll();
	}

	ActionForwarder4(EditorViewport viewport)
	{
		this.viewport = viewport;
	}
}
