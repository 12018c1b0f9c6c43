package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/** when following the selection is switched on, scrolls back to the top row and repaints */
class SelectedToggleListener implements ActionListener {
	final PlotViewerDialog owner;
  SelectedToggleListener(PlotViewerDialog pvd) {owner=pvd;}
	
	public void actionPerformed(ActionEvent e)	{
		JCheckBox opt = owner.optionCheckBox;
		owner.followSelection = opt.isSelected();
		if (owner.followSelection && (owner.scrollRow !=owner.topRow && owner.scrollRow != owner.topRow)) {
			owner.scrollRow = owner.topRow;
			owner.plotCanvas.repaint();
		}
    }
}
