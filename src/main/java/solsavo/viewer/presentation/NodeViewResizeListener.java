package solsavo.viewer.presentation;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NodeViewResizeListener extends ComponentAdapter
{
	final PresentationNodeView f;
	
	NodeViewResizeListener(PresentationNodeView aview)
	{
		f = aview;
	}
	
	@Override
	public void componentResized(ComponentEvent e)
	{
		f.positionLabels();
	}
}
