package unnamed;

import java.awt.Dimension;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MinimumSizeComponent extends UndoComboBox {

	@Override
	public Dimension getPreferredSize() {

		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		return getMinimumSize();
	}

	@Override
	public Dimension getMaximumSize() {

		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		return getMinimumSize();
	}
	private static final JoinPoint.StaticPart ajc$tjp_0;

	private static final JoinPoint.StaticPart ajc$tjp_1;

	static {
		try {
			Factory factory = new Factory("", MinimumSizeComponent.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getMinimumSize-ttb----java.awt.Dimension-"), 3);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getMinimumSize-ttb----java.awt.Dimension-"), 1);
		}
		catch (Throwable ajc$t) {
			throw rethrow$(ajc$t);
		}
	}

	public MinimumSizeComponent(Object[] items) {
		super(items);
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
		throw (T) x;
	}
}
