package unnamed;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

class SwingEventRelay2
	implements
		ProjectListener
{

	final DebugPanel panel;

	SwingEventRelay2(DebugPanel panel)
	{
		this.panel = panel ;
	}

	@Override
	public void onClose(TaggedNode node)
	{
		final DebuggerViewCallbacks listener = node.getCallbacks();
		SwingUtilities.invokeLater(new ApplyResultTask(this, listener, node));
	}

	@Override
	public void onOpen(TaggedNode node)
	{
		final DebuggerViewCallbacks listener = node.getCallbacks();
		SwingUtilities.invokeLater(new ResetIfCurrentTask(this, listener));
	}

	@Override
	public void onRemove(TaggedNode node)
	{
		//ignore
	}

	@Override
	public void onChange(TaggedNode node)
	{
		try
		{
			SwingUtilities.invokeAndWait(new ErrorDisplayTask(this, node));
		}
		catch(InterruptedException e)
		{
			throw new Error(e);
		}
		catch(InvocationTargetException e)
		{
			throw new Error(e);
		}
	}

	@Override
	public void onSelect(TaggedNode node)
	{
		try
		{
			SwingUtilities.invokeAndWait(new ContentUpdater(this, node));
		}
		catch(InterruptedException e)
		{
			throw new Error(e);
		}
		catch(InvocationTargetException e)
		{
			throw new Error(e);
		}
	}

}
