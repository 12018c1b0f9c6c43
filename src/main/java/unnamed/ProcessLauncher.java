package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
* This class handles the details of running programs.
*/
public final class ProcessLauncher {
	private static String[] obfuscatedStrings = {
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars(""))
	};

	private static String launcherName = obfuscatedStrings[50];
	
	private static boolean escapeArguments = false;
	private static char[] escapeBuffer = new char[3];
	
	private static boolean launchDisabled = false;
	
	static {
		final String firstProperty = System.getProperties().getProperty(decodeString(scrambleChars("")), "");
		final String secondProperty = System.getProperties().getProperty(decodeString(scrambleChars("")), "");
		
		if (
			secondProperty.endsWith(decodeString(scrambleChars(""))) ||	
			secondProperty.startsWith(decodeString(scrambleChars(""))) ||	
			secondProperty.equals(decodeString(scrambleChars(""))) || 
			secondProperty.startsWith(decodeString(scrambleChars("")))
		) {
			if (firstProperty.equals(decodeString(scrambleChars("")))) 
				launcherName = secondProperty.endsWith(decodeString(scrambleChars("")))
					&& !secondProperty.startsWith(decodeString(scrambleChars("")))
					? decodeString(scrambleChars("")) 
					: decodeString(scrambleChars(""));
			else if (firstProperty.startsWith(decodeString(scrambleChars("")))) {
				if (firstProperty.endsWith(decodeString(scrambleChars(""))) || 
						firstProperty.endsWith(decodeString(scrambleChars(""))) || 
						firstProperty.endsWith(decodeString(scrambleChars("")))
							)
					launcherName = decodeString(scrambleChars("")) ;
				else {
					launcherName = decodeString(scrambleChars("")) ;
					escapeArguments = true;
				}
			}
			else if (firstProperty.equals(decodeString(scrambleChars("")))) 
				launcherName = decodeString(scrambleChars("")) ;
		}
		else if (
			firstProperty.equals(decodeString(scrambleChars("")))
				&& secondProperty.equals(decodeString(scrambleChars("")))
		)
			launcherName = decodeString(scrambleChars("")) ;
	}

 private ProcessLauncher() {
}

/**
* Starts a process through the launcher in the cache directory, or directly if
* the launcher cannot be used.
* @param useNative Set to true when the process is started directly.
*/
public static Process startProcessChecked(
	final List args,
	final String dir,
	final String envSettings,
	final int flags,
	final Component parent,
         final boolean[] useNative
) throws DataException
{
	String error = null;
	if (!launchDisabled && launcherName.length() > 0) {
		useNative[0] = false;
		final File launcherFile = new File(
			AppDirectories.getCacheDir(), 
			launcherName
		);
		
		if (
			!launcherFile.exists() 
				&&
			launcherName.equals(obfuscatedStrings[50])
		) {
			if (!runSetupChecks(parent))
				error = obfuscatedStrings[63];
		}
		
		if (!launcherFile.exists() && error == null)
			error = buildMissingMessage(launcherFile);	
		
		final Runtime rt = Runtime.getRuntime();
		
		final String[] argList = new String[args.size() + 4];
		String workingDir = dir;
		if (workingDir == null)
			workingDir = SystemProperties.get(obfuscatedStrings[53]);
		
		if (error == null) {
			argList[1] = escapeArgumentChars(envSettings, false);
			argList[2] = Integer.toString(flags);	
			argList[3] = escapeArgumentChars(workingDir, true);
			
			for (int i = 0; i < args.size(); i++)
				argList[i + 4] = escapeArgumentChars((String) args.get(i), true);
			
			argList[0] = launcherFile.getPath();
			
			try {
				return rt.exec(argList);
			}
			catch (final IOException e) {
				throw new DataException(buildErrorMessage(launcherFile, e.getMessage()));
			}
		}
	}
	
	useNative[0] = true;
	if (!launchDisabled && error != null) {
		launchDisabled = true;
		MessageDialog.showWarning(
			parent, 
			obfuscatedStrings[61]
				+ error
				+ obfuscatedStrings[58] 
				+ obfuscatedStrings[55]
				+ obfuscatedStrings[56] 
				+ obfuscatedStrings[60]
				+ obfuscatedStrings[62] 
				+ obfuscatedStrings[57]
				+ (Platform.isWindows() ? obfuscatedStrings[59] : "")
		);
	}
	
	try {
		return startProcess(args, dir, envSettings, flags, parent);
	}
	catch (final IOException ioe) {
		throw new DataException(obfuscatedStrings[54] + ioe.getMessage());
	}
}

/**
* Starts a new process.
* @param args Arguments in a list. First argument is the command name.
* @param dir The directory to run the command in.
* @param envSettings Environment settings
* @param flags Flags
* @param parent Not used.
* @return The Process object.
* @throws IOException 
*	If the process could not be started.
*/
public static Process startProcess(
	final List args,
	final String dir,
	final String envSettings,
	final int flags,
	final Component parent
) throws IOException
{
	final ProcessBuilder pBuilder = new ProcessBuilder(args);
	final Map environment = pBuilder.environment();	
	
	final File workingDir = dir == null ? null : new File(dir);
	pBuilder.directory(workingDir);
	
	pBuilder.redirectErrorStream(true);
	
	final boolean[] useNative = new boolean[1];
	final boolean[] useShell = new boolean[1];
	
	if (envSettings != null) {
		parseOptions(environment, envSettings, useNative, useShell);
	}
	
	if (useNative[0]) {
		// Skipped if the arguments already contain the option.
		
		for (int i = 1; i < args.size(); i++) {
			if (
				((String) args.get(i)).equals(obfuscatedStrings[11]) ||
					((String) args.get(i)).equals(obfuscatedStrings[5])
				) {
				useNative[0] = false;
				break;
			}
		}
	}
	
	String pathVarName = obfuscatedStrings[18];
	if (Platform.isWindows()) {
		// Environment variable names are matched case-insensitively on Windows
		final Iterator iterator = environment.entrySet().iterator();
		while (iterator.hasNext()) {
			final String key = (String) ((Map.Entry) iterator.next()).getKey();
			if (key.toUpperCase().equals(obfuscatedStrings[18])) {
				pathVarName = key;
				break;
			}
		}
	}
	
	if (useNative[0] || useShell[0]) {
		String pathVar = (String) environment.get(pathVarName);
		
		if (pathVar != null) {
			final List argsList = pBuilder.command();
			if ((useNative[0])) {
				pathVar = cleanPathList(pathVar, dir);
			}
			
			if (pathVar.length() == 0) {
				// Nothing is added for an empty path list
			}
			else if (useNative[0]) {
				argsList.add(obfuscatedStrings[11]);
				argsList.add(obfuscatedStrings[3] + pathVar);
			}
			else if (useShell[0]) {
				argsList.add(obfuscatedStrings[7]);
				argsList.add(pathVar);
			}
		}
	}
	
	if (!(new File((String) args.get(0))).isAbsolute()) {
		final File commandFile = findExecutable(
			(String) args.get(0), 
			environment, 
			workingDir
		);
		
		if (commandFile != null) {
			final List argsList = pBuilder.command();
			
			String newPath;
			try {
				newPath = commandFile.getCanonicalPath();
			} 
			catch (final IOException e) {
				newPath = commandFile.getAbsolutePath();
			}
			argsList.set(0, newPath);
		}
	}
	
	if (Platform.isWindows()) {
		final List command = pBuilder.command();
		// If the executable starts with the given header, the real executable
		// name is read from the output of a helper next to it.
		final String fileName = (String) command.get(0);
		if (fileName.endsWith(obfuscatedStrings[14])) {
			final byte[] header = { };
			final File file = new File(fileName);
			final RawClassData rawData = FileUtils.readBytes(
				file, 
				header.length
			);
			
			if (rawData.getName() == null && rawData.getLength() == header.length) {
				boolean isHeader = true;
				
				final byte[] bytes = rawData.getBytes();
				for (int i = 0; i < header.length; i++) {
					if (bytes[i] != header[i]) {
						isHeader = false;
						break;
					}
				}
				
				if (isHeader) {
					final String[] output = new String[1];
					try {
						final File helperExe = new File(
							file.getParentFile(),
							obfuscatedStrings[13]
						);

						ProcessRunner.execWithTimeout(
							new String[] {
								helperExe.getAbsolutePath(),
								obfuscatedStrings[10],
								fileName
							},
							1000, 
							5000, 
							output
						);
					}
					catch (final IOException | InterruptedException e) {
					}
					
					// Uses the first line of the output
					if (output[0] != null) {
						int end = output[0].indexOf("\n");
						final int end2 = output[0].indexOf("\r");
						if (end2 >= 0 && end2 < end)
							end = end2;
						
						if (end < 0)
							end = output[0].length();
						command.set(0, output[0].substring(0, end));
					}
				}
			}
		}
	}
	
	final boolean showCommand = (flags & 0x80) != 0;
	final boolean useStdout = (flags & 2) != 0;
	logOutput("\n", 128, useStdout);
	
	if (showCommand && (flags & 0x100) != 0) {
		String pathValue = (String) environment.get(pathVarName);
		if (pathValue == null)
			pathValue = "";
		logOutput(
			obfuscatedStrings[15] + pathValue + obfuscatedStrings[9], 
			128, 
			useStdout
		);
		
		String extraVarValue = (String) environment.get(obfuscatedStrings[8]);
		if (extraVarValue == null)
			extraVarValue = "";
		logOutput(
			obfuscatedStrings[12] + extraVarValue + obfuscatedStrings[9], 
			128, 
			useStdout
		);
		
		environment.put(obfuscatedStrings[4], extraVarValue);
	}
	
	if (showCommand) {
		logOutput(
			obfuscatedStrings[17] + dir + obfuscatedStrings[16], 
			128, 
			useStdout
		);
		
		// Prints the command with its arguments separated by spaces
		final List command = pBuilder.command();
		logOutput(obfuscatedStrings[6], 128, useStdout);
		boolean isFirst = true;
		for (final Iterator i=command.iterator(); i.hasNext(); ) {
			final String command2 = (String) i.next();
			if (!isFirst)
				logOutput(" ", 128, useStdout);
			
			isFirst = false;
			
			logOutput("" + command2 + "", 128, useStdout);
		}
		
		logOutput(obfuscatedStrings[2], 128, useStdout);
	}
	
	return pBuilder.start();
}

/**
* Finds an executable.
*/
private static File findExecutable(final String commandName, final Map environment, final File dir)
{
	String pathVarName = obfuscatedStrings[4];
	if (Platform.isWindows()) {
		final Iterator iterator = environment.entrySet().iterator();
		while (iterator.hasNext()) {
			final String key = (String) ((Map.Entry) iterator.next()).getKey();
			if (key.toUpperCase().equals(obfuscatedStrings[4])) {
				pathVarName = key;
				break;
			}
		}
	}
	
	String pathVar = (String) environment.get(pathVarName);
	
	if (Platform.isWindows()) {
		pathVar = obfuscatedStrings[52] + pathVar;
	}
	
	final String[] paths;
	
	if (pathVar == null)
		paths = new String[0];
	else
		paths = pathVar.split(File.pathSeparator);
	
	String commandName2 = commandName;
	if (Platform.isWindows() 
		&& (
		commandName.indexOf('.') < 0 
			|| 
		commandName.lastIndexOf('.') < commandName.lastIndexOf(File.separatorChar)
		)
	)
		commandName2 = commandName + obfuscatedStrings[14];
	
	for (final String pathElement : paths) {
		File dir2 = new File(pathElement);
		if (!dir2.isAbsolute())
			dir2 = new File(dir, pathElement);	// Relative to the working directory
		
		final File file = new File(dir2, commandName2);
		if (file.exists())
			return file;
	}
	
	return null;
}

private static void logOutput(final String message, final int type, final boolean useStdout)
{
	if (useStdout)
		MainFrame.logMessage(message, type);
	else
		MainFrame.printToEditor(message, null, type);
}

/**
* Removes blank entries and entries that resolve to the given directory from a
* path list, then removes all quotes.
*/
private static String cleanPathList(
	final String pathList, 
	final String dirName
) {
	String path2 = dirName == null ? System.getProperty("user.dir") : dirName;
	// Drops a trailing backslash
	final int length = path2.length();
	if (length > 0 && path2.charAt(length - 1) == '\\')
		path2 = path2.substring(0, length - 1);
	
	final File dir = new File(path2);
	final String dirPath = dir.getAbsolutePath();
	
	char[] buffer = pathList.toCharArray();
	
	{
		int outPos = 0;
		int inPos = 0;
		int lastSeparatorPos;
		boolean first = true;
		boolean lastFound = false;
		
		while (!lastFound) {
			lastSeparatorPos = inPos;
			inPos = TextUtils2.indexOfChar(buffer, inPos, File.pathSeparatorChar);
			if (inPos == -1) {
				lastFound = true;
				inPos = buffer.length;
			}
			
			if (inPos != lastSeparatorPos && !(new String(buffer, lastSeparatorPos, inPos - lastSeparatorPos)).equals("")) {
				final String path3 = new String(buffer, lastSeparatorPos, inPos - lastSeparatorPos);
				
				int i3 = lastSeparatorPos;
				while (i3 < inPos && Character.isWhitespace(buffer[i3]))
					i3++;
				
				if (i3 == inPos) {
					inPos++;
				}
				else {
					File entry = new File(path3);
					if (!entry.isAbsolute())
						entry = new File(dir, path3);
					
					if (entry.getAbsolutePath().equals(dirPath)) {
						inPos++;
					}
					else {
						if (!first) {
							buffer[outPos] = File.pathSeparatorChar;
							outPos++;
						}
						
						first = false;
						
						while (lastSeparatorPos < inPos) {
							buffer[outPos] = buffer[lastSeparatorPos];
							outPos++;
							lastSeparatorPos++;
						}
						
						inPos++;
					}
				}
			}
			else {
				inPos++;
			}
		}
		
		buffer = new String(buffer, 0, outPos).toCharArray();
	}
	
	// All quotes are removed.
	{
		int outPos = 0;
		for (int i = 0; i < buffer.length; i++) {
			if (buffer[i] != '"') {
				buffer[outPos] = buffer[i];
				outPos++;
			}
		}
		
		return new String(buffer, 0, outPos);
	}
}

/**
* Escapes special characters in a string.
*/
private static String escapeArgumentChars(final String str, final boolean checkSlash)
{
	if (!escapeArguments)
		return str;
	
	boolean convert = false;
	for (int i = 0; i < str.length(); i++) {
		final char chr = str.charAt(i);
		
		if (
			chr > 127
				|| chr <= 32 || chr == '%' || chr == '"'
				|| (chr == '\\' && checkSlash)
		)
		{
			convert = true;
			break;
		}
	}
	
	if (!convert)
		return str;
	
	final StringBuilder converted = new StringBuilder(str.length());
	for (int i = 0; i < str.length(); i++) {
		final int chr = str.charAt(i);
		
		if (
			chr >= 256 
				|| chr <= 32 || chr == '%' || chr == '"'
				|| (checkSlash && chr == '\\')
		) 
		{
			converted.append("");
			
			// Writes the character as three 6-bit digits
			int chr2 = chr;
			for (int j = 2; j >= 0; j--) {
				escapeBuffer[j] = (char) ('0' + (chr2 & 63));
					// 63 = b111111
				chr2 = chr2 >> 6;
			}
			
			converted.append(escapeBuffer);
		}
		else {
			converted.append((char) chr);
		}
	}
	
	return converted.toString();
}

private static void parseOptions(
	final Map envVars,
	final String value,
	final boolean[] useNative,
	final boolean[] useShell
)
{
	Map upperVarList = null;
	if (Platform.isWindows()) {
		upperVarList = new HashMap();
		final Iterator iterator = envVars.keySet().iterator();
		while (iterator.hasNext()) {
			final String key = (String) iterator.next();
			upperVarList.put(key.toUpperCase(), key);
		}
	}
	
	boolean inSetting = false;
	
	int pos = 0;
	char settingCommand = 0;
	int settingNamePos = 0;
	
	int bufferSize = 1000;	// Increases if needed
	char[] buffer = new char[bufferSize];
	
	for (int i = 0; i < value.length(); i++) {
		if (pos + 1 >= bufferSize) {
			bufferSize *= 2;
			final char[] newBuffer = new char[bufferSize];
			System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
			buffer = newBuffer;
		}
		
		char chr = value.charAt(i);
		
		if (chr == '\\') {
			i++;
			chr = value.charAt(i);
			
			if (inSetting && (chr == 'n' || chr == 'e')) {
				inSetting = false;
				
				int settingValueStart = pos;
				String settingName = new String(buffer, 0, settingNamePos);
				
				pos = 0;
				
				if (settingCommand == 'i') {
					if (settingName.equals(obfuscatedStrings[0]))
						useNative[0] = true;
					else if (settingName.equals(obfuscatedStrings[1]))
                                                useShell[0] = true;
					
					continue;
				}
				
				if (upperVarList != null) {
					final String upperName = (String) upperVarList.get(settingName.toUpperCase());
					if (upperName != null)
						settingName = upperName;
				}
				
				String settingValue = new String(buffer, settingNamePos, settingValueStart - settingNamePos);
				
				if (settingCommand != 'r') {
					String origValue = (String) envVars.get(settingName);
					if (origValue != null && origValue.length() > 0) {
						if (settingCommand == 'a')
							settingValue = origValue + settingValue;
						else
							settingValue += origValue;
					}
				}
				
				envVars.put(settingName, settingValue);
				
				continue;
			}
			else if (
				!inSetting 
					&& 
				(chr == 'r' || chr == 'p' || chr == 'a' || chr == 'i')
			) {
				inSetting = true;
				
				settingNamePos = pos;
				settingCommand = chr;
				
				continue;
			}
			else if (chr == 'd') {
				chr = '"';
			}
			else if (chr == 'q') {
				chr = '\'';
			}
		}
		
		buffer[pos] = chr;
		pos++;
	}
}

/**
* @return
*	True if the user agreed to the check and the launcher was set up.
*/
private static boolean runSetupChecks(final Component parent) {
	final boolean shouldRunCheck = MessageDialog.confirmWithOption(
		parent, 
		obfuscatedStrings[47],
		obfuscatedStrings[44],
		obfuscatedStrings[43],
		obfuscatedStrings[39],
		false
	);
	
	if (!shouldRunCheck)
		return false;
	
	// Creates a test file in the cache directory
	try {
		FileUtils.deleteOrWarn(
			File.createTempFile(
				obfuscatedStrings[27],
				obfuscatedStrings[33],
				AppDirectories.getCacheDir()
			),
			obfuscatedStrings[37]
		);
	}
	catch (final IOException e) {
		MessageDialog.showWarning(
			parent, 
			obfuscatedStrings[41]
				+ AppDirectories.getCacheDir().getAbsolutePath()
				+ obfuscatedStrings[45]
				+ obfuscatedStrings[38]
				+ obfuscatedStrings[46]
				+ obfuscatedStrings[36]
				+ obfuscatedStrings[40]
		);
		
		return false;
	}
	
	// Runs the first setup program in the temp directory
	final Runtime rt = Runtime.getRuntime();
	try {
		ProcessRunner.drainStreams(
			rt.exec(
				(new File(
					AppDirectories.getTempDir(),
					obfuscatedStrings[30]
				)).getAbsolutePath(),
				null,
				AppDirectories.getTempDir()
			)
		);
	}
	catch (final IOException e) {
		MessageDialog.showWarning(
			parent, 
			obfuscatedStrings[35]
				+ e.getMessage() + ""
		);
		
		return false;
	}
	
	final File helperFile = new File(
		AppDirectories.getTempDir(),
		obfuscatedStrings[29]
	);
	if (!helperFile.exists()) {
		MessageDialog.showWarning(
			parent, 
			obfuscatedStrings[34]
				+ AppDirectories.getTempDir()
				+ obfuscatedStrings[28]
			+ obfuscatedStrings[32]
		);
		
		return false;
	}
	
	// Runs the program that the first step created
	try {
		ProcessRunner.drainStreams(
			rt.exec(
				helperFile.getAbsolutePath(),
				null,
				AppDirectories.getTempDir()
			)
		);
	}
	catch (final IOException e) {
		MessageDialog.showWarning(
			parent, 
			obfuscatedStrings[26]
				+ e.getMessage() + ""
		);
		
		return false;
	}
	
	if (!(new File(AppDirectories.getCacheDir(), launcherName)).exists()) {
		MessageDialog.showWarning(
			parent, 
			obfuscatedStrings[31]
				+ AppDirectories.getTempDir()
				+ obfuscatedStrings[28]
			+ obfuscatedStrings[32]
		);
		
		return false;
	}
	
	MessageDialog.showNotice(
		parent, 
		obfuscatedStrings[42]
	);
	
	return true;
}

private static String buildMissingMessage(final File launcherFile) {
	String msg = obfuscatedStrings[24] + launcherFile.getAbsolutePath() + obfuscatedStrings[48];
	
	if (launcherName.equals(obfuscatedStrings[50])) {
		msg += obfuscatedStrings[51];
	}
	else {
		msg += obfuscatedStrings[49];
	}
	
	return msg;
}

public static String buildErrorMessage(final File launcherFile, final String detail) {
	String msg = obfuscatedStrings[24] + launcherFile.getAbsolutePath() + obfuscatedStrings[20];
	if (detail != null)
		msg += "" + detail + obfuscatedStrings[22];
	
	if (
		launcherFile.getName().indexOf(obfuscatedStrings[23]) >= 0
		&&
		(detail != null && detail.indexOf(obfuscatedStrings[25]) >= 0)
	) {
		msg += obfuscatedStrings[19];
	}
	else {
		msg += obfuscatedStrings[21];
	}
	
	return msg;
}

public static void disableLaunch() {
	launchDisabled = true;
}

// Decodes the string table: each character is XORed with a repeating five-value key.
private static char[] scrambleChars(String string) {char[] chars = string.toCharArray();char c = (char)0x4E;if ((chars.length == 1)){chars[0] ^= c;}return chars;}private static String decodeString(char[] chars) {for (int index = 0, length = chars.length; index < length; index++) {chars[index] ^= (char)((index % 5 == 0) ? 0x4B : (index % 5 == 1) ? 0x7E : (index % 5 == 2) ? 0x2F : (index % 5 == 3) ? 0x4 : 0x4E);}return new String(chars).intern();}
}
