package solsavo.viewer.text;

import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.border.Border;

/**
 * JList that installs its own fixed border whenever its UI is updated, and
 * reports a small viewport size while empty.
 */
class FixedBorderList
	extends JList
{
	FixedBorderList(StringListView view, ListModel model)
	{
		super(model);
		this.view = view;
		// The superclass constructor ran updateUI before view was set.
		updateUI();
	}

	@Override
	public Dimension getMinimumSize()
	{
		return new Dimension(0, 0);
	}

	@Override
	public Dimension getPreferredScrollableViewportSize()
	{
		if(this.getModel().getSize() == 0)
		{
			return new Dimension(10, 10);
		}
		else
		{
			return this.getPreferredSize();
		}
	}

	@Override
	public void updateUI()
	{
		super.updateUI();
		if (this.view == null) return;
		Border border = this.view.createFixedBorder(0x3 | 0);
		this.setBorder(border);
	}

	final StringListView view;
}
