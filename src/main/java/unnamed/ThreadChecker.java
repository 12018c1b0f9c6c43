package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;

/**
 * The thread-check aspect. Its advice is woven in before two kinds of calls:
 * <ul>
 * <li>advice 1, before Swing and AWT calls: these must run on the event dispatch thread, except
 * the calls Swing makes thread-safe ({@code repaint} and {@code revalidate});</li>
 * <li>advice 2, before com.sun.jdi calls: these may block on the target VM, so they must not run
 * on the event dispatch thread.</li>
 * </ul>
 * A call on the wrong thread is reported once per call site on standard error, with the call's
 * type and name, its source location and the thread it ran on; the call itself still goes ahead.
 */
public class ThreadChecker {

	private static final ThreadChecker ajc$perSingletonInstance = new ThreadChecker();

	/** Call sites already reported, so a call in a loop is reported only once. */
	private final Set<JoinPoint.StaticPart> reported = new HashSet<JoinPoint.StaticPart>();

	public static ThreadChecker aspectOf() {
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return true;
	}

	/** Before a Swing or AWT call: reports it if it runs off the event dispatch thread. */
	public void ajc$before$ThreadChecker$1$56d43edd(JoinPoint.StaticPart joinPoint) {
		String name = joinPoint.getSignature().getName();
		if (!SwingUtilities.isEventDispatchThread() && !name.equals("repaint")
				&& !name.equals("revalidate")) {
			report(joinPoint, "Swing call off the event dispatch thread");
		}
	}

	/** Before a JDI call: reports it if it runs on the event dispatch thread. */
	public void ajc$before$ThreadChecker$2$2298172e(JoinPoint.StaticPart joinPoint) {
		if (SwingUtilities.isEventDispatchThread()) {
			report(joinPoint, "JDI call on the event dispatch thread");
		}
	}

	private void report(JoinPoint.StaticPart joinPoint, String rule) {
		synchronized (reported) {
			if (!reported.add(joinPoint)) {
				return;
			}
		}
		// The call's type and name, not toLongString, which throws on a blank signature.
		System.err.println(rule + ": " + joinPoint.getSignature().getDeclaringTypeName() + "."
				+ joinPoint.getSignature().getName() + " at " + joinPoint.getSourceLocation()
				+ " in thread " + Thread.currentThread().getName());
	}
}
