package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionSourceListener implements ActionListener {
	final MainFrame frame;
	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		try {
			Factory factory = new Factory("bs.java", ActionSourceListener.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 1);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	ActionSourceListener(MainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		ObjectMenuItem mi = (ObjectMenuItem)e.getSource();
				String file = (String) mi.getValue();
		DocumentFrame opened = DocumentFrame.openFile(file, -1, 516, null, 0L);
				if (opened == null) {
			MainFrame.removeItems(frame.fileMenu2, file, frame.fileMenuListener);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
