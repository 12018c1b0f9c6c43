package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossHandler extends FocusAdapter
{
	final DualColumnPanel dualPanel;
	final EntryRow entryRow;
	
	FocusLossHandler(EntryRow entryRow, DualColumnPanel dualPanel)
	{
		this.entryRow = entryRow;
		this.dualPanel = dualPanel;
	}
	
	
	public void focusLost(FocusEvent e)
	{
		entryRow.update(false);
	}

}
