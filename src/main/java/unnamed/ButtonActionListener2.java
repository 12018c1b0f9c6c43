package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ButtonActionListener2 implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent event) {

		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		IconTextButton.getSpec((IconTextButton) event.getSource()).reset();
	}
	private static final JoinPoint.StaticPart ajc$tjp_0;
	static {
		try {
			Factory factory = new Factory("",
					ButtonActionListener2.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 0);
		}
		catch (Throwable ajc$t) {
			throw rethrow$(ajc$t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
		throw (T) x;
	}
}
