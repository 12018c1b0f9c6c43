package unnamed;

import java.util.List;

class ProjectEventHandler implements FrameEventListener
{
	@Override
	public void onChange(TextEvent event)
	{
	}
	
	
	@Override
	public void onOpen(TextEvent event)
	{
		if (MainFrame.instance.statusPanel.isReady())
		{
			for (String msg : (List<String>) event.getMessages())
			{
				MainFrame.instance.statusPanel.insertText(msg, 64);
			}
		}
		if (window.project != null)
		{
			window.project.refreshState();
		}
	}
	
	
	@Override
	public void onClose(TextEvent event)
	{
	}
	
	
	final MainFrame window;
	
	
	ProjectEventHandler(MainFrame window)
	{
		this.window = window;
	}
}
