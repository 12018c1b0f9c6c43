package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Collects JAR files and extracts their contents into a temporary directory.
 */

class JarContext {
	Set		   files;
	private File	   tempFile;
	private static String[] messages = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

	JarContext() {
	}

	void initFiles() {
		files = new HashSet();
	}

	void addFile(File file) {
		files.add(file);
	}

	void mergeFiles() {
		if (tempFile == null) {

			// if tempFile does not yet exist, make a new directory

			tempFile = FileUtils.createTempDirectory(messages[2]);

			if (tempFile == null) return;

			tempFile.deleteOnExit();
		} else {

			// empty the directory

			FileUtils.deleteRecursively(tempFile, messages[1]);
		}

		Iterator i = files.iterator();

		while (i.hasNext()) {
			File    tempFile = (File)i.next();
			ZipFile zipFile;

			try {
				zipFile = new ZipFile(tempFile);
			} catch (ZipException e) {
				continue; // skip non-zip files
			} catch (IOException e) {
				continue; // skip unreadable files
			}

			JarArchiver.extractAll(zipFile, this.tempFile, false, null, false);
			FileUtils.closeQuietly(zipFile);
		}
	}

	void collectEntries(List fileList, List names) {
		if (tempFile == null) return;

		Set files = new HashSet();

		FileUtils.collectFiles(tempFile, files);

		Iterator i = files.iterator();

		while (i.hasNext()) {
			File	   tempFile = (File)i.next();
			RelativeFile rel = new RelativeFile(tempFile, this.tempFile);
			String	   name = rel.getRelativePath();

			// skip entries with the excluded prefix

			if (name.startsWith(messages[0])) continue;

			if (File.separatorChar != '/')
				name = name.replace(File.separatorChar, '/');

			fileList.add(tempFile);
			names.add(name);
		}
	}

	void cleanupTemp() {
		if (tempFile == null) return;

		FileUtils.deleteRecursively(tempFile, messages[1]);
		FileUtils.deleteOrWarn(tempFile, messages[1]);
	}

	static Set getFiles(JarContext context) {
		return context.files;
	}

	static void _access$3500(JarContext context) {
		context.mergeFiles();
	}

	static void _access$3600(JarContext context, List fileList, List names) {
		context.collectEntries(fileList, names);
	}

	static void _access$3700(JarContext context) {
		context.cleanupTemp();
	}
	
	JarContext(DialogButtonListener listener) {
		this();
	}

	static void _access$3900(JarContext context) {
		context.initFiles();
	}

	static void _access$4000(JarContext context, File file) {
		context.addFile(file);
	}
	
	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 90);
		}
		return chars;
	}
	
	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 90;

			switch (i % 5) {
			case 0:
				key = 27;
				break;
			case 1:
				key = 5;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 2;
				break;
			}

			chars[i] = (char)(value ^ key);
		}

		return new String(chars).intern();
	}
}
