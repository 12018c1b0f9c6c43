package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//******************************************************************************
//***** ToggleActionListener2
//******************************************************************************

class ToggleActionListener2 implements ActionListener
{
	ToggleActionListener2( EditorViewport viewport )
	{
		this.viewport = viewport;
	}
	final EditorViewport viewport;

	public void actionPerformed( ActionEvent e )
	{
		viewport.caretVisible = !viewport.caretVisible;
		viewport.repaintPosition( viewport.editor.caretLine, viewport.editor.caretColumn );
	}
}
