package solsavo.viewer.text;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

/**
 * Button that reports a zero preferred size while it is not visible, so it
 * takes no space when hidden.
 *
 */
class CollapsibleButton
	extends JButton
{
	public CollapsibleButton(Icon icon, int index)
	{
		super(icon);
		this.index = index;
	}

	@Override
	public Border getBorder()
	{
		return StringListView.getCompoundBorder();
	}

	@Override
	public Dimension getPreferredSize()
	{
		if(this.isVisible())
		{
			return super.getPreferredSize();
		}
		else
		{
			return new Dimension(0, 0);
		}
	}

	int getAmount()
	{
		return this.index;
	}

	int index;
}
