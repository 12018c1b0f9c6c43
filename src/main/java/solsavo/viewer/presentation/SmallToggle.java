package solsavo.viewer.presentation;

import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

import solsavo.viewer.gui.ViewIcons;

public class SmallToggle extends JToggleButton
{
	private static Border sharedBorder;
	
	private String selectedToolTip;		// null if don't want any tip
	private String unselectedToolTip;	// null if don't want any tip
	
	public SmallToggle(String tipSelected, String tipUnselected, String iconSelected, String iconUnselected)
	{
		this.selectedToolTip = tipSelected;
		this.unselectedToolTip = tipUnselected;
		
		setMargin(new Insets(0,0,0,0));
		setBorder(sharedBorder);
		setIcon(ViewIcons.getIcon(iconUnselected));
		setSelectedIcon(ViewIcons.getIcon(iconSelected));
		setRolloverEnabled(false);
		
		if (tipSelected != null || tipUnselected != null)
			setToolTipText("");	// any non-null string will suffice to register with ToolTipManager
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
	
	
	@Override
	public String getToolTipText(MouseEvent e)
	{
		if (isSelected())
			return selectedToolTip;
		else
			return unselectedToolTip;
	}	
}
