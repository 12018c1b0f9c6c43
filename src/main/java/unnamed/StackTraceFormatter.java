package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes a throwable's stack trace into a string.
 */
final class StackTraceFormatter {

	private StackTraceFormatter() {
	}

	static String formatStackTrace(Throwable thrown) {
		StringWriter out = new StringWriter();
		thrown.printStackTrace(new PrintWriter(out));
		return out.toString();
	}
}
