package unnamed;

import com.sun.jdi.connect.ListeningConnector;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solsavo.tool.DateTestType;
import solsavo.tool.ExecType;
import solsavo.tool.OutputListener;

public final class ExecutionController {
	public static final int TARGET_LOCAL = 0;
	public static final int TARGET_REMOTE = 1;

	private static ExecutionController localInstance;
	private static ExecutionController remoteInstance;

	public static final int FLAG_DEBUG = 1;
	public static final int FLAG_WAIT = 2;
	public static final int FLAG_SILENT = 32;
	public static final int FLAG_BACKGROUND = 64;
	public static final int OUTPUT_ERROR = 128;
	public static final int FLAG_HIDDEN = 256;
	public static final int FLAG_NO_CLEAR = 512;
	public static final int FLAG_PROMPT = 1024;

	public static final int MODE_NONE = 0;
	public static final int MODE_ONE = 1;
	private static final int MODE_BOATH = 3;

	private static Date lastRunTime = new Date();

	public static final int OUT_STDOUT = 1;
	public static final int OUT_STDERR = 2;
	public static final int OUT_INPUT = 4;
	public static final int OUT_ECHO = 8;
	public static final int OUT_PROMPT = 16;
	public static final int OUT_WARN = 32;
	public static final int OUT_INFO = 64;
	public static final int OUT_NOTE = 128;
	public static final int OUT_TRACE = 0x200;
	public static final int OUT_DETAIL = 0x400;
	public static final int OUT_HEADER = 0x800;
	public static final int OUT_FOOTER = 0x1000;
	public static final int OUT_RAW = 0x2000;

	private static boolean legacyChecked;
	private static boolean versionUnsupported;
	private static boolean legacyClassFound;

	Process process;
	InputStream stdoutStream;
	InputStream stderrStream;
	private OutputStream stdinStream;
	// the output's bytes read and not yet decoded: a character cut short waits there for its other bytes
	CharsetDecoder outputDecoder;
	private final ByteBuffer outputBytes = ByteBuffer.allocate(4096);

	// Set when the run is not attached to the console.
	boolean inInteractions;

	private boolean wasStopped;
	private boolean stoppedByUser;

	char[] outputBuffer = new char[4096];
	int bufferPos;
	int streamMode;
	char prefixChar = ' ';
	boolean pendingNewline;
	int streamCount;
	int exitCount;

	// Polls the running process for output.
	private ActionListener outputListener = new ProcessOutputPoller(this);

	ActionTimer outputTimer = new ActionTimer(10, outputListener);
	
	private boolean running;
	private boolean hasPrompt;
	private String title;
	private File tempFile;
	private DateFormat timeFormat = DateFormat.getDateTimeInstance();
	private Activatable monitor;
	private Project session;

	private Acceptor completionCallback;
	
	private String pendingSpec;

	private boolean debugMode;

	private String pendingValue;
	
	QueuedMessages sessionHandle = new QueuedMessages();

	private ActionListener errorListener = new RunActionListener(this);
	
	ActionTimer errorTimer = new ActionTimer(10, errorListener);
	
	private static String[] messages = {decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars(""))};

	private ExecutionController() {}

	public static ExecutionController getLocal() {
		if (localInstance == null) localInstance = new ExecutionController();
		return localInstance;
	}

	public static ExecutionController getRemote() {
		if (remoteInstance == null) remoteInstance = new ExecutionController();
		return remoteInstance;
	}

	public static Project getRemoteSession() {
		if (remoteInstance == null) return null;
		return remoteInstance.getSession();
	}

	public static boolean confirmSwitch(int newTarget, Component comp, String title, String title2, boolean bothEnds) {
		ExecutionController first = null;
		if (newTarget == TARGET_LOCAL) first = localInstance;
		else if (newTarget == TARGET_REMOTE) first = remoteInstance;
		if (first != null) {
			if (!first.checkCanRun(comp, title, title2)) return false;
		}
		if (!bothEnds) return true;
		ExecutionController second = null;
		if (newTarget == TARGET_LOCAL) second = remoteInstance;
		else if (newTarget == TARGET_REMOTE) second = localInstance;
		if (second != null) {
			return second.checkRestart(comp, title2);
		} else {
			return true;
		}
	}

	private static boolean checkLegacyClass() {
		if (legacyChecked) return legacyClassFound;
		legacyChecked = true;
		try {
			Class.forName(messages[84]);
			legacyClassFound = true;
		} catch (ClassNotFoundException e) {
			// class not present
		} catch (UnsupportedClassVersionError e) {
			versionUnsupported = true;
		}
		return legacyClassFound;
	}

	private static void copyClassFiles(Project project, File directory) {
		for (File source : (Set<File>) project.getFiles(8)) {
			String className = ClassFileParser.readClassName(source, null, null, null, true);
			if (className == null) continue;
			String relative = className.replace('/', File.separatorChar) + messages[1];
			File target = new File(directory, relative);
			if (target.exists()) FileUtils.deleteOrWarn(target, messages[0]);
			FileSync.copyFileTo(source, target);
		}
	}

	private static void copyPackageClasses(Project project, File directory) {
		List paths = project.getOptions().resolveList(90, false, true, false);
		if (paths.size() == 0) return;
		List roots = new ArrayList<>(paths.size());
		for (String path : (List<String>) paths) {
			roots.add(new File(path));
		}
		List sources = new ArrayList<>(project.getFiles(32));
		Set seen = new HashSet<>();
		for (int i = 0; i < sources.size(); i++) {
			Set dependencies = new HashSet<>();
			String className = ClassFileParser.readClassName((File) sources.get(i), null, null, dependencies, true);
			if (className != null) {
				seen.add(className);
				for (String dependency : (Set<String>) dependencies) {
					if (seen.contains(dependency)) continue;
					seen.add(dependency);
					String relative = dependency.replace('.', File.separatorChar) + messages[1];
					for (int j = 0; j < roots.size(); j++) {
						File source = new File((File) roots.get(j), relative);
						if (source.exists()) {
							File target = new File(directory, relative);
							if (target.exists()) FileUtils.deleteOrWarn(target, messages[85]);
							FileSync.copyFileTo(source, target);
							break;
						}
					}
				}
			}
		}
	}

	private static String escapeArgumentPlaceholder(String arg) {
		if (arg.length() == 0) return messages[3];
		if (arg.indexOf("") < 0) return arg;
		StringBuilder result = new StringBuilder(arg.length() * 2);
		for (int i = 0; i < arg.length(); i++) {
			if (arg.charAt(i) == '"') result.append(messages[2]);
			else result.append(arg.charAt(i));
		}
		return result.toString();
	}

	/**
	 * Splits a command line into arguments, honoring quotes and backslash escapes.
	 *   Placeholder tokens are replaced by the given argument lists.
	 */
	private static List splitArguments(String text, List primary, List secondary) {
		List result = new ArrayList<>();
		int length = text.length();
		int pos = 0;
		while (pos < length) {
			for (; pos < length && text.charAt(pos) < '!'; pos++) {}
			if (pos == length) break;
			StringBuilder builder = new StringBuilder();
			boolean quoted = text.charAt(pos) == '"';
			if (quoted) pos++;
			while (pos < length) {
				char ch = text.charAt(pos);
				if (ch == '\\') {
					int slashes = 1;
					pos++;
					while (pos < length && text.charAt(pos) == '\\') {
						pos++;
						slashes++;
					}
					if (pos < length && text.charAt(pos) == '"') {
						for (; slashes >= 2; slashes -= 2) builder.append('\\');
						if (slashes == 1) {
							builder.append('"');
							pos++;
							continue;
						}
						if (quoted) pos++;
						break;
					}
					pos--;
					for (; slashes > 0; slashes--) builder.append('\\');
				} else if (ch == '"') {
					if (quoted) {
						pos++;
						break;
					}
					builder.append(messages[2]);
				} else {
					if (!quoted && ch <= ' ') break;
					builder.append(ch);
				}
				pos++;
			}
			String arg = builder.toString();
			if (primary != null) {
				if (!arg.equals(messages[99]) && !arg.equals(messages[100]) && !arg.equals(messages[98])
						&& !arg.equals(messages[96])) {
					if (!arg.equals(messages[101]) && !arg.equals(messages[97]) && !arg.equals(messages[95])
							&& !arg.equals(messages[94])) {
						result.add(arg);
						continue;
					}
					result.addAll(secondary);
					continue;
				}
				result.addAll(primary);
				continue;
			}
			result.add(arg);
		}
		return result;
	}

	public static String expandArguments(String text, boolean waiting) {
		return selectSections(selectSections(selectSections(text, 'D', 'N', DocumentFrame.getExpansionMode() == 1),
				'K', 'I', waiting), 'S', 'T', DocumentFrame.isExpansionEnabled());
	}

	/**
	 * Keeps the text of either the first or second kind of %-marked section and
	 *   drops the other.
	 */
	private static String selectSections(String text, char first, char second, boolean useFirst) {
		if (text.indexOf('%') != -1 && (text.indexOf("" + first) != -1 || text.indexOf("" + second) != -1
				|| text.indexOf(messages[102] + first + "") != -1 || text.indexOf(messages[102] + second + "") != -1)) {
			StringBuilder builder = new StringBuilder();
			int pos = 0;
			boolean inSection = false;
			boolean skipping = false;
			char sectionChar = ' ';
			int percent;
			while ((percent = text.indexOf('%', pos)) != -1) {
				if (!skipping) builder.append(text.substring(pos, percent));
				if (percent >= text.length() - 1) {
					pos = percent;
					break;
				}
				pos = percent + 1;
				char marker = text.charAt(percent + 1);
				boolean bracketed = false;
				if (marker == '<' && percent + 3 < text.length() && text.charAt(percent + 3) == '>') {
					bracketed = true;
					marker = text.charAt(percent + 2);
				}
				if (marker != first && marker != second || inSection && marker != sectionChar
						|| !bracketed && percent + 2 < text.length() && text.charAt(percent + 2) != ' ') {
					if (!skipping) builder.append('%');
					continue;
				}
				inSection = !inSection;
				if (inSection) {
					sectionChar = marker;
					skipping = marker == first != useFirst;
				} else {
					skipping = false;
				}
				if (bracketed) {
					pos = percent + 4;
					continue;
				}
				pos = percent + 2;
			}
			if (!skipping) builder.append(text.substring(pos, text.length()));
			return builder.toString();
		}
		return text;
	}

	public static String translateSeparators(String text) {
		if (text.indexOf('%') == -1) return text;
		int length = text.length();
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			if (text.charAt(i) == '%' && i + 1 < length) {
				i++;
				switch (text.charAt(i)) {
				case '/':
				case '\\':
					builder.append(File.separator);
					break;
				case ':':
				case ';':
					builder.append(File.pathSeparator);
					break;
				default:
					break;
				}
			} else {
				builder.append(text.charAt(i));
			}
		}
		return builder.toString();
	}

	public static void stopAll() {
		if (localInstance != null) localInstance.shutdown();
		if (remoteInstance != null) remoteInstance.shutdown();
	}

	/**
	 * Returns true if running is allowed. Asks user for permission to stop
	 *   previous if necessary.
	 */
	private boolean checkCanRun(Component component, String leftName, String rightName) {
		if (!running) return true;

		boolean busy = MainFrame.getInstance().isBusy();
		boolean isDebugger = isDebuggerOnly();
		if (!isDebugger) {
			String context = title;
			if (context == null) context = messages[76];
			boolean isDuplicate = context != null && context.equals(rightName);

			String statement;
			if (title != null) statement = context; else statement = messages[91];
			statement = statement + messages[92];
			if (leftName != null) statement = statement + leftName; else statement = statement + "";
			statement = statement + messages[86] + context +
				(isDuplicate ?
				messages[88] :
				messages[90] + rightName) + "";

			String prompt = messages[89] + context + "";
			String title2 = messages[77];
			if (title != null) title2 = title2 + context; else title2 = title2 + messages[87];
			title2 = title2 + messages[83];
			String buttonText = messages[77];
			if (title != null) buttonText = buttonText + context; else buttonText = buttonText + messages[87];
			int choice = MessageDialog.showConfirm(component, statement, prompt, title2, buttonText).getOption();
			if (choice != 0) return false;
		}

		String stopResult = stopProcess(isDebugger);
		if (stopResult != null) {
			MessageDialog.showWarning(component, messages[78] + stopResult);
			return false;
		}

		if (running) {
			MessageDialog.showWarning(component, messages[81]);
			return false;
		}
		if (busy) ThreadUtil.sleep(500);
		return true;
	}

	/**
	 * Returns true if restart is allowed. Asks user for permission to stop
	 *   previous if necessary.
	 */
	private boolean checkRestart(Component comp, String title) {
		if (running && hasPrompt) {
			boolean isDebugger = isDebuggerOnly();
			if (!isDebugger) {
				String which = this.title;
				if (which == null) which = messages[76];

				String buttonText = messages[77] + which + messages[79];
				String statement = "" + which + messages[80] + title + messages[74];
				String prompt = messages[75] + title + "";
				String title2 = messages[82] + buttonText + messages[83];
				int choice = MessageDialog.showConfirm(comp, statement, prompt, title2, buttonText)
					.getOption();
				if (choice == 0) return true;
				else if (choice != 1) return false;
			}

			String stopResult = stopProcess(isDebugger);
			if (stopResult != null) {
				MessageDialog.showWarning(comp, messages[78] + stopResult);
				return false;
			}
			if (running) {
				MessageDialog.showWarning(comp, messages[81]);
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	public Project getSession() {
		return session;
	}

	/**
	 * Starts a process without waiting for it to complete. Output is routed until
	 *   finishProcess is called, unless the run is a background batch run.
	 */
	public boolean startExecution(String command, String runTitle, String titlePart, String broadcastValue,
	/* */                                 String optionsText, String argsText, String primaryArgs, String secondaryArgs,
	/* */                                 String filePath, String targetPath,
	/* */                                 Component comp, String workDir, String fileText,
	/* */                                 String targetText, String tempText,
	/* */                                 String extra, String label, String auxText, String auxPath, String environment,
	/* */                                 int flags, Acceptor completionCallback, OutputListener startCallback, int startMode,
	/* */                                 Activatable monitor, String header, Charset charset, Project remoteSession,
	/* */                                 FileRequester requester) {
		boolean batch = (flags & FLAG_BACKGROUND) != 0;
		if (running && !batch) return false;
		boolean runMode = (flags & 4) != 0;
		boolean busy = (flags & 8) != 0;
		if (!batch) {
			wasStopped = false;
			stoppedByUser = false;
			debugMode = (flags & FLAG_DEBUG) != 0;
		}
		boolean waiting = (flags & FLAG_WAIT) != 0;
		if (!batch) {
			running = true;
			hasPrompt = (flags & FLAG_PROMPT) != 0;
			title = runTitle;
			inInteractions = !runMode;
			this.session = remoteSession;
		}

		List personas = null;
		if (primaryArgs != null) personas = splitArguments(primaryArgs, null, null);
		List keywords = null;
		if (secondaryArgs != null) keywords = splitArguments(secondaryArgs, null, null);

		String function = workDir;
		if (function != null && function.length() == 0) function = null;

		String partnerDir = null;
		if (remoteSession != null) {
			File file = remoteSession.getConfiguredDirectory(93);
			if (file != null) partnerDir = file.getAbsolutePath();
		}
		FileInfo2 callState = new FileInfo2(filePath, fileText, partnerDir);

		String name7 = MainFrame.getInstance().getMode().name();
		String docPath = targetPath;
		String resolvedTarget;
		if (docPath.length() == 0) {
			resolvedTarget = filePath;
		} else {
			ToolDescriptor result = new ToolPathExpander(callState, callState, optionsText, argsText, name7,
					auxText, auxPath, charset, remoteSession, extra).expandRaw(docPath);
			String error = result.veto;
			if (error != null) {
				if (batch) return false;
				MessageDialog.showWarning(comp, messages[60] + docPath + messages[62] + error);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
			resolvedTarget = result.result;
		}

		FileInfo2 selection = new FileInfo2(resolvedTarget, targetText, partnerDir);

		ToolPathExpander expander = new ToolPathExpander(callState, selection, optionsText, argsText, name7,
													auxText, auxPath, charset, remoteSession, extra);

		boolean willReadMain = false;
		boolean willReadExternal = false;
		boolean willReadFile = false;
		boolean willReadDir = false;

		if (function != null) {
			ToolDescriptor result = expander.expandRaw(expandArguments(function, waiting));

			String error = result.veto;
			if (error != null) {
				if (batch) return false;
				MessageDialog.showWarning(comp, messages[67] + function + messages[50] + error);
				running = false;
				title = null;
				this.session = null;
				return false;
			}

			function = result.result;
			willReadMain |= result.isStatic();
			willReadExternal |= result.isFinal();
		}

		String lastDir = null;
		if (filePath != null) lastDir = FileUtils.parentPathOf(filePath);

		String parent = null;
		if (function != null) parent = function;
		else if (filePath != null) parent = lastDir;
		File workArea = null;
		if (parent != null) workArea = new File(parent);

		if (runTitle.equals(messages[51]) && remoteSession != null) {
			File path = new File(parent, messages[64]);
			File directory = new File(DocumentFrame.resolveInProject(path.getPath(), remoteSession, Settings.getCharset()));
			copyClassFiles(remoteSession, directory);
			copyPackageClasses(remoteSession, directory);
		}

		char tempChar = 'a';
		File tempFile;
		if (!batch) {
		  tempFile = new File(parent, messages[32] + tempChar + messages[63]);
		  while (tempFile.exists() && !tempFile.delete() && tempFile.exists()) {
			MainFrame.printToConsoleFlush(
				messages[71] + tempFile.getAbsolutePath() + messages[55], null, 0);
			tempChar++;
			if (tempChar > 'z') break;
			tempFile = new File(parent, messages[32] + tempChar + messages[63]);
		  }
		} else {
		  tempFile = new File(parent, messages[30]);
		}
		String expandedCommand = expandArguments(command, waiting);
		ToolDescriptor commandResult = expander.expandAsEval(expandedCommand);
		String commandError = commandResult.veto;
		if (commandError != null) {
			if (batch) return false;
			MessageDialog.showWarning(comp, messages[47] + expandedCommand + messages[50] + commandError);
			running = false;
			title = null;
			this.session = null;
			return false;
		}
		List args = splitArguments(commandResult.result, personas, keywords);
		for (int i = 0; i < args.size(); i++) {
			String obj = (String)args.get(i);
			if (obj.length() == 0) continue;
			ToolDescriptor result = expander.expandAsString(obj);
			String error = result.veto;
			if (error != null) {
				if (batch) return false;
				MessageDialog.showWarning(comp, messages[68] + obj + messages[50] + error);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
			willReadMain |= result.isStatic();
			willReadExternal |= result.isFinal();
			willReadFile |= result.isAbstract();
			willReadDir |= result.isSynchronized();
		}

		String mainClass = null;
		String title2 = null;
		boolean hasMainClass = false;
		for (int i = 0; i < args.size(); i++) {
			String arg = (String)args.get(i);
			if (arg.startsWith(messages[28]) || arg.startsWith(messages[42])) {
				int pos1 = arg.indexOf(messages[31]);
				if (pos1 >= 0 && messages[31].length() > 0) {
					int start1 = pos1 + 10;
					int end = arg.indexOf(',', start1);
					if (end == -1) end = arg.length();
					String name11 = arg.substring(start1, end);
					if (name11.length() > 0 && name11.charAt(0) != '%') mainClass = name11;
				}

				int pos2 = arg.indexOf(messages[73]);
				if (pos2 >= 0 && messages[73].length() > 0) {
					int start2 = pos2 + 8;
					int end = arg.indexOf(',', start2);
					if (end == -1) end = arg.length();
					String name12 = arg.substring(start2, end);
					if (name12.length() > 0 && name12.charAt(0) != '%') title2 = name12;
					hasMainClass = title2 != null || name12.equals(messages[59]);
				}
				break;
			}
		}

		ConnectType connectMode = null;
		EchoMode echoMode = null;
		boolean versionOkay = checkLegacyClass();
		if (versionOkay && mainClass == null && willReadDir) {
			mainClass = TransportLookup.findTransportName(MainFrame.getInstance()
				.getStatusModel().getModeLabel());
		}

		if ((willReadMain && filePath == null) || (willReadFile && resolvedTarget == null)) {
			if (batch) return false;
			File directory2 = null;
			if (willReadMain) {
				if (waiting) {
					MessageDialog.showWarning(comp, messages[48]);
				} else {
					if (requester != null) {
						directory2 = requester.getAlternate(messages[35]);
					} else {
						MessageDialog.showWarning(comp, messages[70]);
					}
				}
			} else {
				if (waiting) {
					MessageDialog.showWarning(comp, messages[58]);
				} else {
					if (requester != null) {
						directory2 = requester.getFallback(messages[56]);
					} else {
						MessageDialog.showWarning(comp, messages[46]);
					}
				}
			}
			running = false;
			title = null;
			this.session = null;
			if (directory2 == null) return false;
			return startExecution(command, runTitle, titlePart, broadcastValue, optionsText, argsText, primaryArgs,
								secondaryArgs, directory2.getAbsolutePath(), targetPath, comp, workDir, fileText,
								targetText, tempText, extra, label, auxText, auxPath, environment, flags,
								completionCallback, startCallback, startMode, monitor, header, charset,
								remoteSession, null);
		}
		if (!batch && debugMode && willReadDir && mainClass == null) {
			if (!versionOkay) {
				if (versionUnsupported) {
					if (Platform.isMac()) {
						MessageDialog.showWarning(comp, messages[72]);
					} else if (Platform.isWindows()) {
						MessageDialog.showWarning(comp, messages[57]);
					} else {
						MessageDialog.showWarning(comp, messages[54]);
					}
				} else {
					if (Platform.isWindows()) {
						MessageDialog.showWarning(comp, messages[66]);
					} else if (Platform.isMac()) {
						MessageDialog.showWarning(comp, messages[29]);
					} else {
						MessageDialog.showWarning(comp, messages[41]);
					}
				}
			} else {
				MessageDialog.showWarning(comp, messages[49]);
			}
			running = false;
			title = null;
			this.session = null;
			return false;
		}
		if (!batch && willReadFile) {
			String arg = tempText;
			if (arg == null) {
				MessageDialog.showWarning(comp, messages[39]);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
			ToolDescriptor result = expander.expandWithFile(expandArguments(arg, waiting),
																tempFile, mainClass, title2,
																workArea);
			String error = result.veto;
			if (error != null) {
				MessageDialog.showWarning(comp, messages[45] + arg + messages[50] + error);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
			String content = result.result;
			this.tempFile = tempFile;
			if (this.tempFile.exists()) {
				MessageDialog.showWarning(comp, messages[43] + this.tempFile.getAbsolutePath() + messages[69] +
				/* */                       messages[33] + messages[61] + messages[38]);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
			String error2 = FileUtils.writeText(this.tempFile, Settings.getCharset(), false, content);
			if (error2 != null) {
				MessageDialog.showWarning(comp, error2);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
		}

		boolean endsWithGroovyError = false;
		for (int i = 0; i < args.size(); i++) {
			String arg = (String)args.get(i);
			if (arg.length() == 0) continue;
			ToolDescriptor result = expander.expandWithFile(arg, tempFile, mainClass, title2,
																workArea);
			String error = result.veto;
			if (error != null) {
				if (batch) return false;
				MessageDialog.showWarning(comp, messages[68] + arg + messages[50] + error);
				running = false;
				title = null;
				this.session = null;
				if (this.tempFile != null) FileUtils.deleteOrWarn(this.tempFile, messages[37]);
				this.tempFile = null;
				return false;
			}
			String value = result.result;
			if (value.length() == 0) {
				args.set(i, null);
			} else {
				args.set(i, value);
			}
			if (result.getType() != null) connectMode = result.getType();
			if (result.getOwner() != null) echoMode = result.getOwner();
			endsWithGroovyError |= result.hasExtraFlag(1);
		}

		List arguments = new ArrayList();
		for (int i = 0; i < args.size(); i++) {
			if (args.get(i) != null) arguments.add(args.get(i));
		}
		args = arguments;
		if (Platform.isWindows()) {
			for (int i = 0; i < args.size(); i++) {
				args.set(i, escapeArgumentPlaceholder((String)args.get(i)));
			}
		}

		if (!batch && busy) {
			if (mainClass != null && title2 == null) {
				writeOutput("\n", null, OUT_NOTE);
				writeOutput(messages[52], null, OUT_NOTE | OUT_STDOUT);
				writeOutput(messages[36], null, OUT_NOTE);
				writeOutput(messages[34], null, OUT_NOTE | OUT_STDERR);
			} else {
				connectMode = ConnectType.DOSWIN_CONNECT;
			}
		}

		if (connectMode == null) connectMode = ConnectType.PIPE_CONNECT;
		if (echoMode == null) {
			if (connectMode == ConnectType.DEBUG_CONNECT) echoMode = EchoMode.ECHO_OFF;
			else echoMode = EchoMode.ECHO_ON;
		}

		if (!inInteractions && !batch) {
			MainFrame.getInstance().setEchoMode(echoMode);
			MainFrame.getInstance().setDebugConnect(connectMode == ConnectType.DEBUG_CONNECT);
		}

		int flags2 = (runMode ? 2 : 1) | connectMode.getFlagValue();
		if ((flags & 0x100) != 0) flags2 |= 0x100;
		if ((flags & 0x1000) != 0) flags2 |= 0x200;
		if ((flags & 0x2000) != 0) flags2 |= 0x400;

		String env = environment;
		if (env != null) {
			String[] frameStack = TextUtils2.tokenizeLines(env);
			StringBuilder atom = new StringBuilder();
			for (int i = 0; i < frameStack.length; i++) {
				String body2 = expandArguments(frameStack[i], waiting);
				ToolDescriptor result = expander.expandRaw(body2);
				String error = result.veto;
				if (error != null) {
					if (batch) return false;
					MessageDialog.showWarning(comp, messages[40] + body2 + messages[50] + error);
					running = false;
					title = null;
					this.session = null;
					if (this.tempFile != null) FileUtils.deleteOrWarn(this.tempFile, messages[37]);
					this.tempFile = null;
					return false;
				}
				if (i > 0) atom.append('\n');
				atom.append(result.result);
				willReadMain |= result.isStatic();
				willReadExternal |= result.isFinal();
			}
			env = Settings.formatSettings(atom.toString(), startMode, waiting);
		}

		if (!batch && inInteractions) {
			String error = DocumentFrame.renameAllBackups((flags & FLAG_PROMPT) != 0);
			if (error != null) {
				DocumentFrame.restoreBackups();
				MessageDialog.showWarning(comp, error);
				running = false;
				title = null;
				this.session = null;
				return false;
			}
		}

		if (endsWithGroovyError && !batch && !inInteractions && DocumentFrame.isBatchMode()
				&& !DocumentFrame.canCloseAll(false)) {
			MessageDialog.showWarning(comp, messages[53]);
			running = false;
			title = null;
			this.session = null;
			return false;
		}
		ValueBroadcaster.setValue(broadcastValue);

		if (!batch) {
			MainFrame.getInstance().setPanelVisible(inInteractions ? MODE_NONE : MODE_ONE, true, (flags & FLAG_NO_CLEAR) != 0);
			MainFrame.getInstance().setTitlePart(titlePart, inInteractions ? MODE_NONE : MODE_ONE);
			if (workArea != null) {
				File tempFile2 = lastDir == null ? null : new File(lastDir);
				MainFrame.getInstance().startProcess(workArea, label, startCallback, remoteSession, resolvedTarget, tempFile2, inInteractions);
			}
			if (!inInteractions && remoteSession != null) {
				File selectedFile = remoteSession.getConfiguredDirectory(92);
				if (selectedFile != null) {
					MainFrame.setDefaultTitle(selectedFile.getAbsolutePath());
				}
			}
			writeOutput("\n", null, OUT_NOTE);
			lastRunTime.setTime(System.currentTimeMillis());
		}
		boolean monitored = batch ? false : MainFrame.getInstance().isLocked();
		if (!batch) {
			if (header != null && !monitored) {
				writeOutput(header + "\n", null, OUT_NOTE | OUT_STDOUT);
			} else {
				writeOutput(messages[65] + TextUtils2.join(args, " ") + "\n", null, OUT_NOTE | OUT_STDOUT);
			}
			if ((flags & FLAG_SILENT) != 0) flags2 |= 0x20;
			if (monitored) {
				flags2 |= 0x80;
				writeOutput(messages[44] + timeFormat.format(lastRunTime) + "\n", null, OUT_NOTE);
			}
		}
		if ((flags & 0x80) != 0) flags2 |= 0x40;

		Process process = null;
		String secondLine = null;
		boolean[] result = new boolean[1];
		try {
			process = ProcessLauncher.startProcessChecked(args, parent, env, flags2, comp, result);
		} catch (DataException e) {
			secondLine = e.getMessage();
		}
		if (batch) {
			if (process == null) return false;
			ProcessRunner.drainStreams(process);
			return true;
		}
		if (process == null) {
			writeOutput(secondLine + "\n", null, OUT_NOTE | OUT_STDERR);
			MainFrame.getInstance().startProcess(null, null, null, null, null, null, inInteractions);
			if (!inInteractions) {
				MainFrame.setDefaultTitle((String)null);
				MainFrame.redirectOutput((OutputStream)null);
			}
			if (inInteractions) DocumentFrame.restoreBackups();
			running = false;
			title = null;
			this.session = null;
			MainFrame.getInstance().setPanelVisible(inInteractions ? MODE_NONE : MODE_ONE, false, false);
			MainFrame.getInstance().setTitlePart("", inInteractions ? MODE_NONE : MODE_ONE);
			if (this.tempFile != null) {
				FileUtils.deleteOrWarn(this.tempFile, messages[37]);
			}
			this.tempFile = null;
			return false;
		}

		if (monitor != null) {
			this.monitor = monitor;
			this.monitor.setActive(true);
		}

		this.process = process;
		// the post action is kept once the process runs: a command refused or not started leaves none for the next end
		this.completionCallback = completionCallback;
		exitCount = 0;
		streamMode = 0;
		pendingNewline = false;
		streamCount = 0;
		stdoutStream = this.process.getInputStream();
		stderrStream = this.process.getErrorStream();
		if (result[0]) {
			// Both outputs are read from the process output stream.
			InputStream temp = stderrStream;
			stderrStream = stdoutStream;
			stdoutStream = temp;
			streamMode = 2;
			prefixChar = ' ';
		}
		Charset outputCharset = Settings.getOutputCharset();
		outputDecoder = outputCharset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
		outputBytes.clear();
		stdinStream = this.process.getOutputStream();
		if (!inInteractions) MainFrame.redirectOutput(stdinStream);

		if (debugMode && mainClass != null) {
			pendingValue = title2;
			MainFrame.getInstance().setListening(true);
		}
		bufferPos = 0;
		outputTimer.schedule();
		return true;
	}

	void finishProcess(boolean champion, boolean toolHiddenWindow) {
		if (monitor != null) {
			monitor.setActive(false);
			monitor = null;
		}

		FileUtils.closeQuietly(stdoutStream);
		FileUtils.closeQuietly(stderrStream);
		FileUtils.closeQuietly(stdinStream);

		stdoutStream = null;
		stderrStream = null;
		stdinStream = null;

		if (!toolHiddenWindow) {
			if (champion) writeOutput("\n", null, OUT_NOTE);
			boolean debugExited = exitCount != 0 && !stoppedByUser;
			writeOutput(messages[7], null, (OUT_NOTE | (debugExited ? 0 : OUT_STDERR)));
			if (debugExited) {
				writeOutput(messages[6] + exitCount + messages[5], null, OUT_NOTE | OUT_STDERR);
			}
		}

		boolean wasRunning = false;
		if (inInteractions) wasRunning = MainFrame.isFilterActive();
		MainFrame.getInstance().startProcess(null, null, null, null, null, null, inInteractions);
		if (!inInteractions) {
			MainFrame.setDefaultTitle((String)null);
			MainFrame.redirectOutput((OutputStream)null);
		}
		if (inInteractions) DocumentFrame.restoreBackups();

		if (tempFile != null) {
			int count = 0;
			while (tempFile.exists() && count++ < 20 && !tempFile.delete()) {
				ThreadUtil.sleep(100);
			}
			if (tempFile.exists()) {
				FileUtils.deleteOrWarn(tempFile, messages[4]);
			}
		}
		tempFile = null;

		running = false;
		title = null;
		session = null;
		MainFrame.getInstance().setPanelVisible(inInteractions ? MODE_NONE : MODE_ONE, false, false);
		MainFrame.getInstance().setTitlePart("", inInteractions ? MODE_NONE : MODE_ONE);
		if (inInteractions) {
			if (pendingSpec != null) {
				MainFrame.showInEditor(pendingSpec);
				pendingSpec = null;
			}
			MainFrame.reloadEditor();
		} else {
			if (pendingSpec != null) {
				MainFrame.showInConsole(pendingSpec);
				pendingSpec = null;
			}
			MainFrame.reloadConsole();
		}

		if (completionCallback != null) {
			Acceptor cb = completionCallback;
			completionCallback = null;
			cb.accept(new ExecResult(exitCount, champion, wasRunning));
		}

		if (inInteractions) {
			MainFrame.refreshWorkspace();
		}
	}

	private void writeOutput(String text, Charset charset, int type) {
		if (!inInteractions) MainFrame.logMessage(text, type);
		else MainFrame.printToEditor(text, charset, type);
	}

	/** Decodes into chars the output read so far, without waiting for more (a reader's read waited for a character's other bytes); returns the count. */
	int readOutput(char[] chars, int offset, int length) throws IOException {
		int available = stderrStream.available();
		if (available > 0) {
			int read = stderrStream.read(outputBytes.array(), outputBytes.position(), Math.min(available, outputBytes.remaining()));
			outputBytes.position(outputBytes.position() + Math.max(read, 0));
		}
		outputBytes.flip();
		CharBuffer decoded = CharBuffer.wrap(chars, offset, length);
		outputDecoder.decode(outputBytes, decoded, false);
		outputBytes.compact();
		return decoded.position() - offset;
	}

	void writeChars(char[] chars, int length, Charset charset, int type) {
		if (!inInteractions) MainFrame.logChars(chars, length, type);
		else MainFrame.printChars(chars, 0, length, charset, type);
	}

	private void shutdown() {
		if (outputTimer != null) outputTimer.cancel();
		if (errorTimer != null) errorTimer.cancel();
		if (process == null) return;
		process.destroy();
		writeOutput(messages[27], null, OUT_NOTE);
		process = null;
		finishProcess(true, false);
	}

	public String stopProcess(boolean silent) {
		if (process != null) {
			return stopInternal(false, silent);
		}
		if (!sessionHandle.echoEnabled) cancelWait();
		return null;
	}

	public String stopAndGetOutput() {
		return stopInternal(false, false);
	}

	public String stopForUser(ActivePanel mode, Component comp) {
		if (MainFrame.getInstance().getMode() == mode) {
			return stopInternal(false, true);
		}
		if (MainFrame.getInstance().getMode() == ActivePanel.WORKBENCH) {
			int choice = MessageDialog.showConfirm(comp, messages[10], messages[15],
													messages[8], messages[14]).getOption();
			if (choice != 0) return null;
		} else if (MainFrame.getInstance().getMode() == ActivePanel.INTERACTIONS) {
			int result = MessageDialog.showConfirm(comp, messages[9], messages[13], messages[8],
													messages[14]).getOption();
			if (result != 0) return null;
		} else if (MainFrame.getInstance().getMode() == ActivePanel.NONE) {
			DebuggerViewCallbacks project = MainFrame.getInstance().getProject2();
			if (project != null) {
				int decision = MessageDialog.showConfirm(comp, messages[11], messages[12],
														messages[8], messages[14]).getOption();
				if (decision != 0) return null;
			}
		}
		return stopInternal(false, false);
	}

	public String stopInternal(boolean isDebugger, boolean debuggerOutput) {
		DebuggerViewCallbacks project = null;
		if (!inInteractions) project = MainFrame.getInstance().getProject2();
		if (process != null) {
			Process process = this.process;
			this.process = null;

			stoppedByUser = isDebugger;
			if (!isDebugger) wasStopped = true;
			process.destroy();

			String selectionText = null;

			if (project != null) {
				MainFrame.getInstance().getStatusModel().setSession((DebuggerViewCallbacks)null);
				selectionText = project.getTitle();
			}

			if (project == null) {
				writeOutput(messages[18], null, OUT_NOTE);
				writeOutput("\n", null, OUT_NOTE | OUT_STDERR);
				finishProcess(true, true);
			}

			return selectionText;
		}
		if (project != null) {
			wasStopped = true;
			MainFrame.getInstance().getStatusModel().setSession((DebuggerViewCallbacks)null);
			return project.getTitle();
		}
		return null;
	}

	public void printStatus(ActivePanel oldMode, Project project) {
		if (process != null) return;

		boolean reportCompletion = true;
		if (oldMode == ActivePanel.WORKBENCH) {
			if (wasStopped && !stoppedByUser) {
				if (project != null) {
					writeOutput(messages[26] + project.getShortName() + "", null, OUT_NOTE);
				} else {
					writeOutput(messages[22], null, OUT_NOTE);
				}
			} else {
				if (project != null) {
					writeOutput(messages[20] + project.getShortName() + "", null, OUT_NOTE);
				} else {
					writeOutput(messages[25], null, OUT_NOTE);
				}
			}
		} else if (oldMode == ActivePanel.INTERACTIONS) {
			if (wasStopped) {
				if (project != null) {
					writeOutput(messages[19] + project.getShortName() + "", null, OUT_NOTE);
				} else {
					writeOutput(messages[21], null, OUT_NOTE);
				}
			} else {
				if (project != null) {
					writeOutput(messages[24] + project.getShortName() + "", null, OUT_NOTE);
				} else {
					writeOutput(messages[23], null, OUT_NOTE);
				}
			}
		} else {
			if (wasStopped) {
				writeOutput(messages[18], null, OUT_NOTE);
			} else {
				reportCompletion = false;
			}
		}

		if (reportCompletion) writeOutput("\n", null, OUT_NOTE | OUT_STDERR);
		finishProcess(true, reportCompletion);
	}

	public void closeInput() {
		if (stdinStream != null) FileUtils.closeQuietly(stdinStream);
	}

	public static boolean confirmExit(Component component) {
		boolean first = localInstance != null && localInstance.running;
		boolean second = remoteInstance != null && remoteInstance.running;
		if (!first && !second) return true;
		String name1 = null;
		String name2 = null;
		if (first) name1 = localInstance.title != null ? localInstance.title : messages[106];
		if (second) {
			name2 = remoteInstance.title != null ? remoteInstance.title : first ? messages[109] : messages[107];
		}
		String statement = null;
		if (first && second) statement = name1 + messages[110] + name2 + messages[104];
		else if (first) statement = name1 + messages[103];
		else if (second) statement = name2 + messages[103];
		statement += messages[108];
		return MessageDialog.showConfirm(component, statement, messages[105],
		                                 messages[8], messages[14]).getOption() == 0;
	}

	public static boolean startWithCheck(String title, Project project) {
		MainFrame component = MainFrame.getInstance();
		if (!DocumentFrame.isBatchMode()) {
			if (!DocumentFrame.confirmFileIssues(
				component, messages[17] + title, false,
				null, null, project, true, true, true, false)) return false;
		} else {
			if (!DocumentFrame.canCloseAll(false)) return false;
		}
		return true;
	}

	public static boolean runExecution(String command, ExecType execType, String title,
	/* */                                   String text, String atomPath, String tabLabel, String title2,
	/* */                                   Activatable monitor, Charset outputCharset, Project remoteSession,
	/* */                                   Acceptor completionCallback, OutputListener startCallback,
	/* */                                   String spec, DateTestType dateTestType, Collection warnFiles, Collection warnFiles2) {
		MainFrame component = MainFrame.getInstance();

		ExecutionController controller;
		if (execType == ExecType.RUN || execType == ExecType.DEBUG) {
			controller = getRemote();
		} else {
			controller = getLocal();
		}
		if (!controller.checkCanRun(component, null, atomPath)) return false;

		if (dateTestType == DateTestType.TARGETS) {
			if (!DocumentFrame.confirmFileIssues(
				component, messages[17] + atomPath, false,
				warnFiles, warnFiles2, remoteSession, warnFiles == null || warnFiles2 != null,
				false, false, false)) return false;
		} else if (dateTestType == DateTestType.STRICT) {
			if (!DocumentFrame.confirmFileIssues(
				component, messages[17] + atomPath, false,
				warnFiles, warnFiles2, remoteSession, warnFiles == null || warnFiles2 != null,
				false, false, true)) return false;
		} else if (dateTestType == DateTestType.SOURCES) {
			if ((execType == ExecType.RUN || execType == ExecType.DEBUG || !DocumentFrame.isBatchMode())) {
				if (!DocumentFrame.confirmFileIssues(
					component, messages[17] + atomPath, false,
					warnFiles, warnFiles2, remoteSession, warnFiles == null || warnFiles2 != null,
					false, true, false)) return false;
			}
		}

		Settings fileSettings = null;
		if (tabLabel != null) {
			CharsetHolder result = DocumentFrame.getParseResultFor(tabLabel, component, false);
			if (result != null) fileSettings = result.getBackend();
		}
		if (fileSettings == null) fileSettings = Settings.getUserInstance();

		String head = fileSettings.getLocalizedString(89);
		String head2 = fileSettings.getLocalizedString(90);
		String head3 = fileSettings.getLocalString(55);

		String buffer = null;
		Charset charset = outputCharset;
		if (tabLabel != null) {
			if (charset == null) {
				charset = DocumentFrame.charsetOf(new File(tabLabel));
			}
			buffer = SourcePaths.readFile(tabLabel, charset);
		}
		if (charset == null) charset = Settings.getCharset();

		File primaryFile = null;
		if (remoteSession != null) primaryFile = remoteSession.getExpandedFile();
		String primaryBuffer;
		if (primaryFile != null) {
			primaryBuffer = SourcePaths.readCached(primaryFile, charset);
		} else {
			primaryBuffer = buffer;
		}

		int flags = 0xc00 | (ModeTable.isFlagged(fileSettings.getSelectedIndex()) ? FLAG_HIDDEN : 0);
		if (execType == ExecType.RUN || execType == ExecType.DEBUG) flags |= 4;
		if (execType == ExecType.DEBUG) flags |= FLAG_DEBUG;

		int startMode;
		if (execType == ExecType.RUN) {
			startMode = 23;
		} else if (execType == ExecType.DEBUG) {
			startMode = 33;
		} else if (execType == ExecType.COMPILE) {
			startMode = 10;
		} else {
			startMode = 15;
		}

		controller.pendingSpec = spec;
		ChainedTask completionCb = new ChainedTask(completionCallback, remoteSession);

		UsageTracker.countEvent(atomPath, fileSettings.getSelectedIndex());

		boolean success = controller
			.startExecution(command, atomPath, messages[16] + atomPath + "", null, head, head2, null, null,
							tabLabel, head3, component, title2, buffer, primaryBuffer, "", "", title, "", "", text,
							flags, completionCb, startCallback, startMode, monitor, null, charset, remoteSession, null);

		if (!success) controller.pendingSpec = null;
		return success;
	}

	public QueuedMessages beginSession(
	/* */ String atom, String text) {
		if (running) {
			return null;
		} else {
			// a queue of its own: a stopped job still running writes on into its old one, not into this
			sessionHandle = new QueuedMessages();
			sessionHandle.echoEnabled = false;
			sessionHandle.wrapEnabled = false;
			running = true;
			title = atom;
			MainFrame.getInstance().setPanelVisible(2, true, false);
			MainFrame.getInstance().setTitlePart(text, 2);
			MainFrame.getInstance().startProcess(null, MainFrame.getVersion(), null, null, null, null, true);
			errorTimer.schedule();
			return sessionHandle;
		}
	}

	final void endSession() {
		sessionHandle.wrapEnabled = true;
		sessionHandle.echoEnabled = true;
		sessionHandle.clear();
		running = false;
		pendingSpec = null;
		title = null;
		MainFrame.getInstance().setPanelVisible(2, false, false);
		MainFrame.getInstance().setTitlePart("", 2);
	}

	public void cancelWait() {
		if (sessionHandle.echoEnabled) return;
		MainFrame.showStatus(messages[93]);
		MainFrame.printToEditor("\n", null, OUT_STDERR);
		sessionHandle.echoEnabled = true;
		endSession();
	}

	private boolean isDebuggerOnly() {
		if (inInteractions) return false;
		DebuggerViewCallbacks project = MainFrame.getInstance().getProject2();
		if (project == null) return false;
		return true;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isDebugging() {
		return running && debugMode;
	}

	public String getPendingValue() {
		return pendingValue;
	}

	private void configureConnector(ListeningConnector connector, Map args) {
	}

	private static char[] toXorChars(String plain) {
		char[] arr = plain.toCharArray();
		if (arr.length == 1) arr[0] ^= 122;
		return arr;
	}

	private static String decodeString(char[] scrambled) {
		int len = scrambled.length;
		char[] buf = scrambled;
		for (int index = 0; len > index; index++) {
			char mask;
			switch (index % 5) {
			case 0:
				mask = '0';
				break;
			case 1:
				mask = ' ';
				break;
			case 2:
				mask = 19;
				break;
			case 3:
				mask = '~';
				break;
			default:
				mask = 122;
			}
			buf[index] = (char)(buf[index] ^ mask);
		}
		return new String(buf).intern();
	}
}
