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

		result = Main.classifyStack(th, stackTrace);
		if (result != null)
			return result;

		if (th instanceof ThreadDeath)
			return ReportAction.DO_NOTHING;

		if (th instanceof NullPointerException) {
			result = Main.classifyVersionedMessage(stackTrace, javaMajor, javaMinor, javaMinorSub, javaIncrement);
		}

		// Only a known stack trace on Java 1.5 is handled here.
		else if (th instanceof StackOverflowError) {
			if (javaMajor == 1 && javaMinor == 5 && stackTrace.indexOf(strings[4]) >= 0) {
				Main.showFirstNotice();
				return ReportAction.DO_NOTHING;
			}
		}

		else if (th instanceof ExceptionInInitializerError) {
			if (stackTrace.indexOf(strings[5]) >= 0) {
				Main.showVersionInfo();
				return ReportAction.DO_NOTHING;
			}
		}

		else if (th instanceof ArrayIndexOutOfBoundsException) {
			result = Main.classifyVersionedCrash(stackTrace, javaMajor, javaMinor, javaMinorSub, javaIncrement);
		}

		else if (th instanceof IndexOutOfBoundsException) {
			result = Main.classifyTokenPair(stackTrace, javaMajor, javaMinor);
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
				Main.showSecondaryNotice();
				return ReportAction.DO_NOTHING;
			}
		}

		else if (th instanceof NumberFormatException) {
			result = Main.classifyRuntimeText(stackTrace);
		}

		else if (th instanceof RuntimeException) {
			result = Main.classifyPropertyText(stackTrace);
		}

		if (result != null)
			return result;
		return ReportAction.SEND;
	}

	@Override
	public String getExtraInfo() {
		return strings[15] + (SystemProperties.get(strings[17]).startsWith(strings[16]) ? strings[18] : strings[14]);
	}

	@Override
	public String getOutOfMemoryInfo() {
		return strings[0];
	}

	@Override
	public String getKnownInfo() {
		return strings[1];
	}

	@Override
	public String getKnownHarmlessInfo() {
		return strings[13];
	}

	@Override
	public String getUnknownInfo() {
		return strings[2];
	}

	@Override
	public String getExpiredInfo() {
		return MainFrame.instance != null && MainFrame.instance.portableMode ? strings[11] : strings[12];
	}

	@Override
	public String getHost() {
		final ServerInfo svh = ServerInfoCache.getServerInfo();
		return svh == null ? null : svh.getHost();
	}

	@Override
	public String getPath() {
		final ServerInfo svh = ServerInfoCache.getServerInfo();
		return svh == null ? null : svh.getPath() + strings[19];
	}

	@Override
	public String getReporterName() {
		final ServerInfo svh = ServerInfoCache.getServerInfo();
		String result = svh == null ? null : svh.getContact();
		if (result == null)
			result = strings[3];
		return result;
	}

	// Only a string shorter than two characters gets its first character flipped.
	private static char[] xorEncode(final String s) {
		final char[] ch = s.toCharArray();
		if (ch.length == 1) {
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
