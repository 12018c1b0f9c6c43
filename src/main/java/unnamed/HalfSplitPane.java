package unnamed;

import javax.swing.JSplitPane;

class HalfSplitPane extends JSplitPane
{
	private HalfSplitPane()
	{
		super();
	}

	@Override
	public void updateUI()
	{
		super.updateUI();
		
		if ((rightComponent != null) && (leftComponent != null))
		{
			setDividerLocation ((double) 0.5);
		}
	}
}
