package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RepaintTask implements Runnable {
	final FileEventHandler handler;
	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		try {
			Factory factory = new Factory("br.java", RepaintTask.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-awb----void-"), 1);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	RepaintTask(FileEventHandler handler) {
		this.handler = handler;
	}

	public void run() {
		if (handler.outer.detached) {
			ComponentRevealer.reveal(handler.outer);
			// Forcing repaint
			final MainFrame frame = handler.outer;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
			frame.repaint();
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
