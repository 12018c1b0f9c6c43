package unnamed;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Runs a command once the watched file has been modified since the last run.
 */
class FileChangeListener implements Acceptor {
	public FileChangeListener(Project project, FileInfo3 info) {
		this.project = project;
		this.info = info;
	}

	public void accept(ExecResult result) {
		if (result.wasAborted())
			return;

		if (info.directory.lastModified() <= info.size) {
			MessageDialog.showWarning(info.owner, strings[4]);
			return;
		}

		if (!new File(info.sourceFile, strings[2]).exists()) {
			new FileChangeChecker(info).accept(result);
			return;
		}

		final String[] args = (new String[] { strings[6], strings[1],
				info.directory.getAbsolutePath(), strings[3], strings[2], "" });

		final StringBuilder builder = new StringBuilder();
		for (int i = 0; i < args.length; ++i)
			builder.append((i > 0 ? strings[0] : "") + args[i] + "");

		String extra = "";

		info.size = info.directory.lastModified();
		ExecutionController.getLocal().startExecution(builder.toString(), strings[5],
				strings[7], null, info.author, info.description, "", "", "", "",
				info.owner, info.sourceFile.getAbsolutePath(), "", "", "", "",
				extra, "", "", info.title, 0, new FileChangeChecker(info),
				null, 10, null, null, Charset.defaultCharset(), project, null);
	}

	private Project project;

	private FileInfo3 info;

	private static final int xorMasks[] = { '4', 'T', ')', 'g', '#', };

	private static String[] strings = {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };

	private static char[] toXorChars(String strings) {
		char[] results = strings.toCharArray();
		if (results.length == 1)
			results[0] ^= 35;
		return results;
	}

	private static String xorDecode(char[] buffer) {
		for (int i = 0, length = buffer.length; i < length; ++i)
			buffer[i] ^= xorMasks[i % 5];
		return new String(buffer).intern();
	}
}
