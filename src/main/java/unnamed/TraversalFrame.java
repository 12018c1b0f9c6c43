package unnamed;

import java.awt.FocusTraversalPolicy;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TraversalFrame extends JFrame {
	final BasePanel panel;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;

	static {
		try {
			Factory factory = new Factory("", TraversalFrame.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFocusTraversalPolicy-bwb-java.awt.FocusTraversalPolicy:-arg0:--void-"),
					0);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("21-addWindowListener-bwb-java.awt.event.WindowListener:-arg0:--void-"), 1);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	public TraversalFrame(BasePanel panel) {
		this.panel = panel;
		FocusTraversalPolicy policy = panel.focusPolicy;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		setFocusTraversalPolicy(policy);
		WindowListener listener = BasePanel.deiconifyListener;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		addWindowListener(listener);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
