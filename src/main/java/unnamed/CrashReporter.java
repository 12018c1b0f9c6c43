package unnamed;

import java.awt.Component;
import java.awt.IllegalComponentStateException;
import java.io.PrintWriter;
import java.io.StringWriter;

class CrashReporter implements ErrorInfoProvider {

	final int javaMajor;
	final int javaMinor;
	final int javaMinorSub;
	final int javaIncrement;

	private static String[] strings = {
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")),
			xorDecode(xorEncode("")), xorDecode(xorEncode("")) };

	CrashReporter(final int javaMajor, final int javaMinor, final int javaMinorSub, final int javaIncrement) {
		this.javaMajor = javaMajor;
		this.javaMinor = javaMinor;
		this.javaMinorSub = javaMinorSub;
		this.javaIncrement = javaIncrement;
	}

	@Override
	public Component getParentComponent() {
		return MainFrame.getInstance();
	}

	@Override
	public ReportAction classify(Throwable th) {
		final StringWriter sw = new StringWriter();
		th.printStackTrace(new PrintWriter(sw));
		final String stackTrace = sw.toString();

		ReportAction result;

		result = Main.access$200(th, stackTrace);
		if (result != null)
			return result;

		if (th instanceof ThreadDeath)
			return ReportAction.DO_NOTHING;

		if (th instanceof NullPointerException) {
			result = Main.classifyNullPointer(stackTrace, javaMajor, javaMinor, javaMinorSub, javaIncrement);
		}

		// Only a known stack trace on Java 1.5 is handled here.
		else if (th instanceof StackOverflowError) {
			if (javaMajor == 1 && javaMinor == 5 && stackTrace.indexOf(strings[4]) >= 0) {
				Main.onKnownStackOverflow();
				return ReportAction.DO_NOTHING;
			}
		}

		else if (th instanceof ExceptionInInitializerError) {
			if (stackTrace.indexOf(strings[5]) >= 0) {
				Main.onKnownInitializerError();
				return ReportAction.DO_NOTHING;
			}
		}

		else if (th instanceof ArrayIndexOutOfBoundsException) {
			result = Main.classifyArrayIndexError(stackTrace, javaMajor, javaMinor, javaMinorSub, javaIncrement);
		}

		else if (th instanceof IndexOutOfBoundsException) {
			result = Main.access$700(stackTrace, javaMajor, javaMinor);
		}

		else if (th instanceof IllegalComponentStateException) {
			if (stackTrace.indexOf(strings[7]) >= 0 || stackTrace.indexOf(strings[9]) >= 0
					|| stackTrace.indexOf(strings[6]) >= 0) {
				return ReportAction.REPORT_KNOWN_HARMLESS;
			}
		}

		// Matched by class name rather than by type.
		else if (th.getClass().getName().equals(strings[8])) {
			if (stackTrace.indexOf(strings[10]) >= 0) {
				Main.onKnownErrorClass();
				return ReportAction.DO_NOTHING;
			}
		}

		else if (th instanceof NumberFormatException) {
			result = Main.access$900(stackTrace);
		}

		else if (th instanceof RuntimeException) {
			result = Main.classifyRuntimeException(stackTrace);
		}

		if (result != null)
			return result;
		return ReportAction.SEND;
	}

	@Override
	public String getJavaVersionTag() {
		return strings[15] + (System.getProperty(strings[17]).startsWith(strings[16]) ? strings[18] : strings[14]);
	}

	@Override
	public String getProductName() {
		return strings[0];
	}

	@Override
	public String getVersionName() {
		return strings[1];
	}

	@Override
	public String getSupportUrl() {
		return strings[13];
	}

	@Override
	public String getContactInfo() {
		return strings[2];
	}

	@Override
	public String getFlavor() {
		return MainFrame.instance != null && MainFrame.instance.portableMode ? strings[11] : strings[12];
	}

	@Override
	public String getUserId() {
		final ServerInfo svh = ServerInfoCache.getServerInfo();
		return svh == null ? null : svh.getId();
	}

	@Override
	public String getSessionInfo() {
		final ServerInfo svh = ServerInfoCache.getServerInfo();
		return svh == null ? null : svh.getLabel() + strings[19];
	}

	@Override
	public String getAccountName() {
		final ServerInfo svh = ServerInfoCache.getServerInfo();
		String result = svh == null ? null : svh.getContact();
		if (result == null)
			result = strings[3];
		return result;
	}

	// Only a string shorter than two characters gets its first character flipped.
	private static char[] xorEncode(final String s) {
		final char[] ch = s.toCharArray();
		if (ch.length < 2) {
			ch[0] ^= 32;
		}
		return ch;
	}

	// Applies the repeating five-value XOR key to every character.
	private static String xorDecode(final char[] ch) {
		for (int idx = 0; idx < ch.length; idx++) {
			final int mod = idx % 5;
			int code;
			switch (mod) {
			case 0:
				code = 10;
				break;
			case 1:
				code = 45;
				break;
			case 2:
				code = 49;
				break;
			case 3:
				code = 57;
				break;
			default:
				code = 32;
				break;
			}
			ch[idx] ^= code;
		}
		return new String(ch).intern();
	}
}
