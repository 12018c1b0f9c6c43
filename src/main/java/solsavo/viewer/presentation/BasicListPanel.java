package solsavo.viewer.presentation;

import java.awt.Graphics;

import javax.swing.JPanel;

class BasicListPanel extends JPanel
{
	final BasicPresentationListView f;
	
	BasicListPanel(BasicPresentationListView aview, boolean flag)
	{
		super(flag);
		f = aview;
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
        f.paintList(f.panel, g);
	}
}
