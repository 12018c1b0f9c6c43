package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener4 implements ItemListener {

	final InvocationPickerDialog parent;

	SelectionListener4(InvocationPickerDialog invocationpickerdialog)
	{
		parent = invocationpickerdialog;
	}

	public void itemStateChanged(ItemEvent itemevent)
	{
		if(itemevent.getStateChange() != 1)
		{
			return;
		} else
		{
			parent.refreshList();
			return;
		}
	}
}
