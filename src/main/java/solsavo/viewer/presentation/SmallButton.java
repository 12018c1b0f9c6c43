package solsavo.viewer.presentation;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

import solsavo.viewer.gui.ViewIcons;

public class SmallButton extends JButton
{
	private static Border sharedBorder;
	
	public SmallButton(String tip, String icon)
	{
		setMargin(new Insets(0,0,0,0));
		setBorder(sharedBorder);
		setToolTipText(tip);
		setIcon(ViewIcons.getIcon(icon));
	}

	@Override
	public Border getBorder()
	{
		return sharedBorder;
	}
	
	static
	{
		Border etched = BorderFactory.createEtchedBorder();
	
		Border empty = BorderFactory.createEmptyBorder(2,2,2,2);
		sharedBorder = BorderFactory.createCompoundBorder(etched, empty);
	}
}
