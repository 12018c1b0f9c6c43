package unnamed;

import java.io.File;

import javax.swing.JTabbedPane;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileLoadTask implements Runnable {

	final String filename;

	final FileEventHandler outer;

	FileLoadTask(FileEventHandler outer, String filename) {
		this.outer = outer;
		this.filename = filename;
	}

	@Override
	public void run() {
		outer.outer.openFile(new File(filename), outer.outer, false, true, true, true, true);
		ComponentRevealer.reveal(outer.outer.leftTabs);
		JTabbedPane jtabbedpane = outer.outer.leftTabs;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(FileLoadTask.callSite0);
        jtabbedpane.repaint();
	}

	static {
		try {
			Factory factory = new Factory("cr.java", FileLoadTask.class);
			callSite0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-repaint-javax.swing.JTabbedPane----void-"), 1);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final JoinPoint.StaticPart callSite0;

}
