package unnamed;

import javax.swing.Icon;

class ToolbarButton2 extends FlatToolButton
{
	final DebugPanel panel;

	ToolbarButton2(DebugPanel panel, String name, String tip, Icon icon, int shortcut)
	{
		super(name, tip, icon, shortcut);
		this.panel = panel;
	}
}
