/*
 * Calls ThreadChecker's two before-advice methods directly with join point static parts built by
 * AspectJ's runtime Factory, and reads what they print to System.err. The Swing advice stays quiet
 * on the event dispatch thread, reports an off-thread call with its signature and source line once
 * per call site, passes repaint, and reports a blank signature instead of throwing; the JDI advice
 * reports only when run on the event thread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.jupiter.api.Test;

class ThreadCheckerTest {

	/**
	 * The factory's file name becomes the source location of each static part, so reports read
	 * ThreadCheckerTest.java followed by the line number passed to call.
	 */
	private static final Factory FACTORY = new Factory("ThreadCheckerTest.java", ThreadCheckerTest.class);

	private static JoinPoint.StaticPart call(String signature, int line) {
		return FACTORY.makeSJP("method-call", FACTORY.makeMethodSig(signature), line);
	}

	/** Runs the action on the event dispatch thread or on this one, and returns what it reported. */
	private static String reported(boolean onEventThread, Runnable action) throws Exception {
		PrintStream old = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		// System.err is swapped only while the action runs and is restored in finally, so a
		// failing action cannot leave later output in this buffer; the swap is process-wide, so
		// output from the event thread is caught too.
		try {
			if (onEventThread) {
				SwingUtilities.invokeAndWait(action);
			} else {
				action.run();
			}
		} finally {
			System.setErr(old);
		}
		return err.toString();
	}

	@Test
	void swingCallMustRunOnTheEventThread() throws Exception {
		JoinPoint.StaticPart setText = call("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-", 10);
		JoinPoint.StaticPart repaint = call("1-repaint-javax.swing.JComponent----void-", 11);
		Runnable advice = () -> ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setText);

		assertEquals("", reported(true, advice));
		String off = reported(false, advice);
		assertTrue(off.contains("javax.swing.JLabel.setText") && off.contains("ThreadCheckerTest.java:10"), off);
		assertEquals("", reported(false, advice), "a call site is reported once");
		assertEquals("", reported(false, () -> ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(repaint)),
				"repaint is thread-safe");
		JoinPoint.StaticPart blank = FACTORY.makeSJP("", FACTORY.makeMethodSig(""), 12);
		assertTrue(reported(false, () -> ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(blank))
				.contains("ThreadCheckerTest.java:12"), "a blank signature is reported, not thrown");
	}

	@Test
	void jdiCallMustNotRunOnTheEventThread() throws Exception {
		JoinPoint.StaticPart allThreads = call("1-allThreads-com.sun.jdi.VirtualMachine----java.util.List-", 20);
		Runnable advice = () -> ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(allThreads);

		assertEquals("", reported(false, advice));
		String on = reported(true, advice);
		assertTrue(on.contains("allThreads") && on.contains("AWT-EventQueue"), on);
	}
}
