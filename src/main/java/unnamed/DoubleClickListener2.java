package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JList;

class DoubleClickListener2 extends PopupMouseAdapter
{
	final GraphLayoutPanel panel;
	
	DoubleClickListener2 (GraphLayoutPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void mouseClicked (MouseEvent e)
	{
		if (e.getClickCount() == 2)
		{
			JList list = panel.nodeList;
			int index = list.locationToIndex (e.getPoint());
			if (index < 0)
				return;
			Object value = list.getModel().getElementAt (index);
			ConfigEntry config;
			if (value instanceof ConfigEntry)
				config = (ConfigEntry) value;
			else
			{
				NodeReference node = (NodeReference) value;
				if (node.childCount > 0)
					return;
				config = node.entry;
			}

			if (config.hidden)
				return;
				
			panel.showVersionMenu (config);
		}
	}


	@Override
	public void onPopup (Component component, int offsetX, int offsetY)
	{
		panel.onRightClick (offsetX, offsetY);
	}
}
