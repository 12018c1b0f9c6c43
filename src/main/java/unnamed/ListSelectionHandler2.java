package unnamed;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ListSelectionHandler2 implements ListSelectionListener
{
	private final LookupPanel lookupPanel;

	@Override
	public void valueChanged(ListSelectionEvent event)
	{
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(adjustingJoinPoint);
		if (!event.getValueIsAdjusting())
		{
			this.lookupPanel.fireSelection();
			JList list = this.lookupPanel.rightList;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(clearSelectionJoinPoint);
			list.clearSelection();
		}
	}

	ListSelectionHandler2(LookupPanel lookupPanel)
	{
		this.lookupPanel = lookupPanel;
	}

	static
	{
		try
		{
			Factory factory = new Factory("", ListSelectionHandler2.class);

			adjustingJoinPoint = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getValueIsAdjusting-javax.swing.event.ListSelectionEvent----boolean-"), 4);

			clearSelectionJoinPoint = factory.makeSJP("method-call",
							factory.makeMethodSig("1-clearSelection-javax.swing.JList----void-"), 1);
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	// Rethrows the given throwable unchanged, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static final JoinPoint.StaticPart adjustingJoinPoint;
	private static final JoinPoint.StaticPart clearSelectionJoinPoint;
}
