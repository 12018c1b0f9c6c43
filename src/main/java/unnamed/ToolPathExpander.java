package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Stack;

import solsavo.tool.ToolUtil;
import nativ.RegistryHive;
import nativ.RegistryKeyException;
import nativ.RegistryReader;

public class ToolPathExpander {

	private static ExportOption[] expanders = {
			new NamedValueAssignment(decode(prepare("")), decode(prepare(""))),
			new ConstantNameProvider(""),
			new ConstantNameProvider(""),
			new ConstantNameProvider(""),
			new ConstantNameProvider("", ""),
			new ConstantNameProvider(""),
			new ConstantNameProvider(decode(prepare("")), ""),
			new ConstantNameProvider(decode(prepare("")), ""),
			new ConstantNameProvider(decode(prepare("")), File.separator),
			new ConstantNameProvider("", File.separator),
			new ConstantNameProvider("", File.separator),
			new ConstantNameProvider(decode(prepare("")), File.pathSeparator),
			new ConstantNameProvider("", File.pathSeparator),
			new ConstantNameProvider("", File.pathSeparator),
			new ConstantNameProvider("", Platform.isWindows() ? decode(prepare("")) : decode(prepare(""))),
			new ConstantNameProvider(decode(prepare("")), Platform.isWindows() ? decode(prepare("")) : ""),
			new ConstantNameProvider(decode(prepare("")), AppDirectories.getRootDir().getAbsolutePath() + File.separator +
					decode(prepare(""))),
			new ConstantNameProvider(decode(prepare("")), Platform.isSpecialOsFlag() ? "" : decode(prepare(""))),
			new CallbackBinding(decode(prepare("")), ConnectType.PIPE_CONNECT),
			new CallbackBinding(decode(prepare("")), ConnectType.CONSOLE_CONNECT),
			new CallbackBinding(decode(prepare("")), ConnectType.DOSWIN_CONNECT),
			new CallbackBinding(decode(prepare("")), ConnectType.DEBUG_CONNECT),
			new CallbackBinding(decode(prepare("")), ConnectType.CYGWIN_DOS_CONNECT),
			new CallbackBinding(decode(prepare("")), ConnectType.CYGWIN_CONNECT),
			new ConfigNameProvider(decode(prepare("")), EchoMode.ECHO_ON),
			new ConfigNameProvider(decode(prepare("")), EchoMode.ECHO_OFF),
			new FlagUpdater(decode(prepare("")), 0x01),
			new PathComponentResolver(decode(prepare("")), '\\'),
			new PathComponentResolver(decode(prepare("")), ']'),
			new PathComponentResolver(decode(prepare("")), '^'),
			new PathComponentResolver(decode(prepare("")), '_'),
			new PathComponentResolver(decode(prepare("")), '`'),
			new PathComponentResolver(decode(prepare("")), 'a'),
			new PathComponentResolver(decode(prepare("")), 'b'),
			new PathComponentResolver(decode(prepare("")), 'c'),
			new NodeNameProvider(decode(prepare(""))),
			new SimpleNameFormatter(decode(prepare(""))),
			new NullableGroupRule(decode(prepare("")), true),
			new QualifiedNameResolver(decode(prepare(""))),
			new NameResolver(decode(prepare(""))),
			new PathLabelResolver(decode(prepare(""))),
			new MemberNameResolver(decode(prepare(""))),
			new PlaceholderResolver(decode(prepare(""))),
			new DefaultResolver(decode(prepare(""))),
			new ConditionalLabel(decode(prepare(""))),
			new ErrorMessageResolver(decode(prepare(""))),
			new ParentPathResolver(decode(prepare("")), true),
			new CurrentValueMacro(decode(prepare(""))),
			new EnvironmentPathOption(decode(prepare(""))),
			new OptionalLabelSource(decode(prepare(""))),
			new LabelBuilder(decode(prepare(""))),
			new CurrentDirectoryResolver(decode(prepare(""))),
			new EncodingPathResolver(decode(prepare("")), true),
			new NamedFileLabeler(decode(prepare("")), true),
			new FileNameResolver2(decode(prepare("")), true),
			new FileBoundSource(decode(prepare(""))),
			new FormattedNameProvider(decode(prepare(""))),
			new FileLabelProvider(decode(prepare(""))),
			new ContextPathResolver(decode(prepare(""))),
			new NamedFileFilter(decode(prepare(""))),
			new ExtensionNameFormatter(decode(prepare(""))),
			new FileNameResolver(decode(prepare(""))),
			new OutputPathResolver(decode(prepare("")), true),
			new PathArgumentBuilder(decode(prepare(""))),
			new FileNameFormatter(decode(prepare(""))),
			new ResolvingPathRule(decode(prepare(""))),
			new NamedFileResolver(decode(prepare(""))),
			new PathResolver(decode(prepare(""))),
	};

	FileInfo2 sourceContext;
	FileInfo2 baseContext;
	String prefix;
	String suffix;
	String home;
	String root;
	String scope;
	Project options;
	String encoding;
	String template;

	private static final int BIT_1 = 0x01;
	private static final int BIT_2 = 0x02;
	private static final int BIT_4 = 0x04;
	private static final int BIT_8 = 0x08;

	private static FileInfo2 defaultContext = new FileInfo2(null, null, null);
	static String basePath = "";
	private static String cachedRegistryPath;

	private static String[] messages = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
	};

	public ToolPathExpander(FileInfo2 context,
	                        FileInfo2 baseLoc,
	                        String prefix,
	                        String suffix,
	                        String home,
	                        String root,
	                        String scope,
	                        Charset encoding,
	                        Project options,
	                        String template) {
		this.sourceContext = context;
		this.baseContext = baseLoc;
		this.prefix = prefix;
		this.suffix = suffix;
		this.home = home;
		this.root = root;
		this.scope = scope;
		if (!encoding.equals(Charset.defaultCharset())) {
			this.encoding = encoding.name();
		}
		this.options = options;
		this.template = template;
	}

	static String buildClasspath() {
		StringBuilder builder = new StringBuilder();

		File homeDir = Environment.getHomeDir();
		if (homeDir != null) {
			File libDir = new File(homeDir, messages[15]);
			File binDir = new File(libDir, messages[13]);
			appendJarPaths(binDir, builder);
		}

		File workDir = Environment.getWorkDir();
		if (workDir != null) {
			File binDir = new File(workDir, messages[13]);
			appendJarPaths(binDir, builder);
		}

		File loc = AppDirectories.getOverrideDir();
		if (loc != null) {
			File ucbDir = new File(loc, messages[13]);
			File USBNDir = new File(ucbDir, messages[14]);
			appendJarPaths(USBNDir, builder);
		}

		File rootDir = AppDirectories.getRootDir();
		File parentDir = rootDir.getParentFile();
		if (parentDir != null) {
			File libDir = new File(parentDir, messages[16]);
			File binDir = new File(libDir, messages[13]);
			appendJarPaths(binDir, builder);
		}

		File ucbDir = new File(AppDirectories.getRootDir(), messages[15]);
		File binDir = new File(ucbDir, messages[13]);
		File rootUCBNDir = new File(binDir, messages[14]);
		appendJarPaths(rootUCBNDir, builder);

		appendJarPaths(binDir, builder);

		int l = builder.length();
		if (l > 0) {
			builder.setLength(l - 1);
		}
		return builder.toString();
	}

	static String buildExtPath() {
		StringBuilder builder = new StringBuilder();

		File libDir = new File(AppDirectories.getRootDir(), messages[24]);
		appendJarPaths(libDir, builder);

		int l = builder.length();
		if (l > 0) {
			builder.setLength(l - 1);
		}
		return builder.toString();
	}

	private static void appendJarPaths(File libDir, StringBuilder builder) {
		if (!libDir.exists() || !libDir.isDirectory()) {
			return;
		}
		File[] files = libDir.listFiles();
		if (files == null || files.length == 0) {
			return;
		}
		builder.append(libDir.getAbsolutePath());
		builder.append(File.pathSeparator);
		for (int i = 0; i < files.length; i++) {
			String name = files[i].getName();
			if (name.endsWith(messages[0])) {
				builder.append(files[i].getAbsolutePath());
				builder.append(File.pathSeparator);
			}
		}
	}

	public static void setBasePath(String loc) {
		if (loc != null) {
			basePath = loc;
		}
	}

	static String resolveFilename(boolean basePath, String location, File fileObj) {
		return !basePath ? location : ToolUtil.getSensibleFilename(location, fileObj);
	}

	static String getRegistryPath() {
		if (cachedRegistryPath == null) {
			loadRegistryPath();
		}
		return cachedRegistryPath;
	}

	private static void loadRegistryPath() {
		cachedRegistryPath = "";
		if (!Platform.isWindows()) {
			return;
		}
		try {
			String s = RegistryReader.readRegistryString(RegistryHive.HKEY_CLASSES_ROOT, messages[1], "");
			int quoteIdx1 = s.indexOf('"');
			if (quoteIdx1 < 0) {
				return;
			}

			int quoteIdx2 = s.indexOf('"', quoteIdx1 + 1);
			if (quoteIdx2 < 0) {
				return;
			}
			String path = s.substring(quoteIdx1 + 1, quoteIdx2);
			int lastSlashIdx = path.lastIndexOf('\\');
			if (lastSlashIdx < 0) {
				return;
			}
			cachedRegistryPath = path.substring(0, lastSlashIdx);
		} catch (RegistryKeyException e) {
		}
	}

	public ToolDescriptor expandAsString(String text) {
		return expand(text, true, false, null, null, null, null);
	}

	public ToolDescriptor expandRaw(String text) {
		return expand(text, false, false, null, null, null, null);
	}

	public ToolDescriptor
	expandWithFile(String text, File fileObj, String xmlPluginPath, String extPluginPath, File spritePaths) {
		return expand(text, false, false, fileObj, xmlPluginPath, extPluginPath, spritePaths);
	}

	public ToolDescriptor expandAsEval(String text) {
		return expand(text, false, true, null, null, null, null);
	}

	// if a vetoed item is encountered, the returned descriptor's veto is non-null and the
	// expansion stops there.
	private ToolDescriptor expand(String text, boolean buildOutput, boolean allowConditionals,
	                              File fileObj, String xmlPluginPath, String extPluginPath, File spritePaths) {
		ToolDescriptor response = new ToolDescriptor();

		// return early if there are no identifiers
		int identifierIndex = text.indexOf('%');
		if (identifierIndex == -1) {
			response.result = text;
			return response;
		}

		FileInfo2 fallbackContext = baseContext != null ? baseContext : defaultContext;

		StringBuilder builder = null;
		if (!buildOutput) {
			builder = new StringBuilder();
		}

		int startIndex = 0; // index of position from where we're copying
		boolean resetLastChar = false;

		Stack<ConditionState> currentState = allowConditionals ? new Stack<ConditionState>() : null;

		// look for identifiers
		while ((identifierIndex = text.indexOf('%', startIndex)) != -1) {
			if (resetLastChar && identifierIndex > startIndex) {
				if (text.charAt(startIndex) == File.separatorChar) {
					startIndex++;
				}
				resetLastChar = false;
			}

			if (!buildOutput) {
				if (currentState == null || currentState.isEmpty() || currentState.peek() == ConditionState.TRUE) {
					builder.append(text.substring(startIndex, identifierIndex));
				}
			}

			// if there isn't an identifier, abort loop
			if (identifierIndex >= text.length() - 1) {
				startIndex = identifierIndex;
				break;
			}

			boolean hasBrackets = false;
			int nameLength = -1; // length of address without the brackets
			int closeBracketIndex = 0;
			if (text.charAt(identifierIndex + 1) == '<') {
				hasBrackets = true;
				identifierIndex++;
				closeBracketIndex = text.indexOf('>', identifierIndex + 1);
				if (closeBracketIndex == -1) {
					startIndex = identifierIndex;
					break;
				}
				nameLength = closeBracketIndex - identifierIndex - 1;
			}

			// check if it's a conditional and handle it
			boolean isConditional = false;
			if (hasBrackets && currentState != null) {
				String cmd = text.substring(identifierIndex + 1, identifierIndex + 1 + nameLength);
				String error = handleConditional(cmd, currentState);
				if (error != null) {
					if (error.equals("")) {
						startIndex = identifierIndex + nameLength + 2; // go past conditional
						isConditional = true;
					} else {
						response.veto = error;
						return response;
					}
				}
			}
			if (isConditional) {
				continue;
			}

			// check state
			boolean performEval = false; // true if just evaluating the tag
			if (currentState != null) {
				if (!currentState.empty()) {
					ConditionState quoteState = currentState.peek();
					if (quoteState == ConditionState.FALSE) {
						startIndex = identifierIndex + 1; // go past the % but don't expand
						continue;
					} else if (quoteState == ConditionState.EVAL) {
						performEval = true;
					}
				}

				// still nothing?  move on
				if (!performEval) {
					builder.append("");
					if (hasBrackets)
						builder.append("");
					startIndex = identifierIndex + 1; // go past the % but don't expand
					continue;
				}
			}

			boolean quoteFilename = false;
			if (text.regionMatches(identifierIndex + 1, messages[21], 0, 4) ||
					text.regionMatches(identifierIndex + 1, messages[19], 0, 4)) {
				quoteFilename = true;
				identifierIndex += 4;
				if (hasBrackets) {
					nameLength -= 4;
				}
			}

			boolean hasSpecialFlag = false;
			if (text.regionMatches(identifierIndex + 1, messages[17], 0, 4) ||
					text.regionMatches(identifierIndex + 1, messages[20], 0, 4)) {
				hasSpecialFlag = true;
				identifierIndex += 4;
				if (hasBrackets) {
					nameLength -= 4;
				}
			}

			FileInfo2 targetContext = this.sourceContext;
			boolean containsPathPrefix = false;
			if (text.regionMatches(identifierIndex + 1, messages[18], 0, 5) ||
					text.regionMatches(identifierIndex + 1, messages[23], 0, 5)) {
				containsPathPrefix = true;
				targetContext = fallbackContext;
				identifierIndex += 5;
				if (hasBrackets) {
					nameLength -= 5;
				}
			}

			boolean processed = false;
			String s = null;
			boolean path = false;
			for (ExportOption expander : expanders) {
				// check for a match
				if ((!hasBrackets || nameLength == expander.getRequestKey().length()) &&
						text.regionMatches(identifierIndex + 1,
								expander.getRequestKey(), 0,
								expander.getRequestKey().length())) {
					s = expander.resolveOutput(buildOutput && !performEval, response, this,
							containsPathPrefix, fileObj, xmlPluginPath,
							extPluginPath, quoteFilename ? spritePaths : null, hasSpecialFlag);

					// for conditionals, we want to know if it was a path
					path = expander.isFilenameType() && s != null;

					// we've processed the identifier
					startIndex = identifierIndex + expander.getRequestKey().length() + 1;
					processed = true;
					break;
				}
			}

			// check if we're vetoing this file
			if (response.veto != null) {
				return response;
			}

			if (processed) {
				if (hasBrackets) {
					startIndex++;
				}
			} else if (hasBrackets) {
				// this means it was a bad <...> string - skip the whole <...> and continue
				startIndex = closeBracketIndex + 1;
			} else {
				// just skipping a random % character
				startIndex = identifierIndex + 1;
			}


			// now if we're doing an eval at the end of a conditional check, it's all
			// handled below - this is just to avoid other unnecessary processing

			if (performEval) {
				currentState.pop();
				if (processed && s != null && s.length() > 0) {
					currentState.push(ConditionState.TRUE);
				} else {
					currentState.push(ConditionState.FALSE);
				}

			} else if (s != null) {
				// if we're past a % command that started with a separator + future slash,
				// remove beginning slash
				if (resetLastChar && s.length() > 0) {
					if (s.charAt(0) == File.separatorChar) {
						s = s.substring(1);
					}
					resetLastChar = false;
				}

				if (path) {
					if (startIndex < text.length()) {
						if (!Character.isWhitespace(text.charAt(startIndex))) {
							File fileObj2 = new File(s);
							if (fileObj2.getParent() == null && s.endsWith(File.separator)) {
								resetLastChar = true;
							}
						}
					}
				}

				if (builder != null) {
					builder.append(s);
				}
			}
		}

		if (currentState != null && !currentState.isEmpty()) {
			response.veto = messages[22];
			return response;
		}

		if (resetLastChar && text.length() > startIndex) {
			if (text.charAt(startIndex) == File.separatorChar) {
				startIndex++;
			}
			resetLastChar = false;
		}

		if (buildOutput) // only checking, no output is built
		{
			return response;
		}

		// copy rest of string
		builder.append(text.substring(startIndex, text.length()));
		response.result = builder.toString();

		return response;
	}

	private String handleConditional(String cmd, Stack<ConditionState> history) {
		if (cmd.equals(messages[4]) ||
				cmd.equals(messages[12])) {
			history.push(ConditionState.EVAL);
			return "";

		} else if (cmd.equals(messages[7]) ||
				cmd.equals(messages[8])) {
			if (history.empty()) {
				return messages[10];
			}
			ConditionState quoteState = history.pop();
			if (quoteState == ConditionState.TRUE) {
				history.push(ConditionState.FALSE);
			} else {
				history.push(ConditionState.EVAL);
			}
			return "";

		} else if (cmd.equals(messages[11]) ||
				cmd.equals(messages[9])) {
			if (history.empty()) {
				return messages[5];
			}
			if (history.pop() == ConditionState.TRUE) {
				history.push(ConditionState.FALSE);
			} else {
				history.push(ConditionState.TRUE);
			}
			return "";

		} else if (cmd.equals(messages[3]) ||
				cmd.equals(messages[2])) {
			if (history.empty()) {
				return messages[6];
			}
			history.pop();
			return "";

		}
		return null;
	}

	private static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x1c;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int index = 0, l = chars.length; index < l; ++index) {
			char value = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 116;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 28;
			}
			chars[index] = (char) (value ^ key);
		}
		return (new String(chars)).intern();
	}
}
