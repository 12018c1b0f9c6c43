package unnamed;

import java.lang.reflect.Method;

/**
 * Provides convenience utility methods related to threading.
 */
public final class ThreadUtil {

	private static Method threadMethod;

	static {
		try {
			threadMethod = Thread.class.getMethod(fromXorChars(toXorChars("")),
				(Class[]) null);
		}
		catch (Exception e) {
		}
	}

	// Prevent instantiation.
	private ThreadUtil() {
	}

	/**
	 * Wraps <tt>Thread.sleep</tt> without having to handle an
	 * <tt>InterruptedException</tt>.
	 *
	 * @param millis  the amount of milliseconds to sleep
	 */
	public static void sleep(int millis) {
		try {
			Thread.currentThread();
			Thread.sleep(millis);
		}
		catch (InterruptedException e) {
		}
	}

	/**
	 * Invokes the looked-up no-argument <tt>Thread</tt> method on a thread,
	 * if that method was found.
	 *
	 * @param thread  the thread to invoke the method on
	 */
	public static void invokeOn(Thread thread) {
		if (threadMethod == null) {
			return;
		}

		try {
			threadMethod.invoke(thread, (Object[]) null);
		}
		catch (Exception e) {
		}
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();

		if (cs.length == 1) {
			cs[0] ^= 56;
		}

		return cs;
	}
	private static String fromXorChars(char[] cs) {
		for (int i = 0, len = cs.length; i < len; i++) {
			cs[i] ^= (char) (i%5 == 0? 31:
						  i%5 == 1? 117:
						  i%5 == 2? 62:
						  i%5 == 3? 50: 56);
		}

		return new String(cs).intern();
	}
}
