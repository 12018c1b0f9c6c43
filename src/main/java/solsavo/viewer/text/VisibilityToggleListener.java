package solsavo.viewer.text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

final class VisibilityToggleListener
	implements ActionListener
{
	VisibilityToggleListener(StringTableView view, JComponent toolBar, AbstractButton toggle)
	{
		this.view = view;
		this.toolBar = toolBar;
		this.toggle = toggle;
	}

	public void actionPerformed(ActionEvent event)
	{
		this.toolBar.setVisible(this.toggle.isSelected());
	}

	final JComponent toolBar;
	final AbstractButton toggle;
	final StringTableView view;
}
