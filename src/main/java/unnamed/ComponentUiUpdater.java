package unnamed;

import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComponentUiUpdater implements ProjectListener2
{
	@Override
	public void updateUI()
	{
		ComboCardPanel panel = GraphLayoutPanel.viewModel;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(updateTreeJoinPoint);
		SwingUtilities.updateComponentTreeUI(panel);
	}

	static
	{
		try
		{
			Factory factory = new Factory("nf.java", ComponentUiUpdater.class);

			updateTreeJoinPoint =
							factory.makeSJP("method-call",
											factory.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"), 1);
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

	private static final JoinPoint.StaticPart updateTreeJoinPoint;
}
