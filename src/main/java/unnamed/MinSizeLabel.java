package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MinSizeLabel extends JLabel {

	public MinSizeLabel(String s) {
		super(s);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		Factory factory = new Factory("", MinSizeLabel.class);
		ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredSize-kwb----java.awt.Dimension-"), 1);
	}
}
