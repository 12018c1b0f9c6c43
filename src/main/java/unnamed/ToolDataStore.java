package unnamed;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.charset.Charset;

import solsavo.tool.ToolCreateData;

/**
 * Provides a means for tools to get and set persistent data and to use
 * services of the core application.
 */
public class ToolDataStore implements ToolCreateData
{
	private static String encodedStrings[] = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
	};

	/**
	 * The file name for the data.
	 * @param c class associated with data.
	 * @param ordinal a way to differentiate different types of data.
	 * @return file name for the data.
	 */
	private static String cacheFileName(Class c, int ordinal) {
		return c.getName() + (ordinal % 731);
	}

	/**
	 * Store a String in persistent storage.
	 * @param c class associated with data.
	 * @param ordinal a way to differentiate different types of data.
	 * @param s string representing data to store.
	 */
	public void storeData(Class c, int ordinal, String s) {
		File dir = Environment.getCacheDir();
		if (dir == null) {
			return;
		}
		File file = new File(dir, cacheFileName(c, ordinal));
		char[] chars = s.toCharArray();
		FileUtils.saveChars(file, CharsetHelper.getCharsetE(), false, chars, chars.length,
				false, false, null);
	}

	/**
	 * Get stored data.
	 * @param c class associated with data.
	 * @param ordinal a way to differentiate different types of data.
	 * @return the string of stored data. <code>null</code> means that there was
	 * problems getting data or that data was not stored.
	 */
	public String getData(Class c, int ordinal) {
		File dir = Environment.getCacheDir();
		if (dir == null) {
			return null;
		}
		FileBytes fb = FileUtils.readText(new File(dir, cacheFileName(c, ordinal)), CharsetHelper.getCharsetE());
		char[] chars = fb.getChars();
		if (chars == null) {
			return null;
		}
		return new String(chars, 0, fb.getLength());
	}

	/**
	 * Notifies core application that tool GUI has changed.
	 */
	public void guiChanged() {
		MainFrame.getInstance().refreshAll();
	}

	/**
	 * Notifies core application that parent of file might have changed.
	 * @param file the file whose parent may have changed.
	 */
	public void parentChanged(File file) {
		FileEventDispatcher.fireClosed(file);
	}

	/**
	 * Notifies core application that a file should be edited.
	 * @param file file to edit.
	 */
	public void editFile(File file) {
		DocumentFrame.openFile(file.getAbsolutePath(), -1,
				6, MainFrame.getInstance(), 0L);
	}

	/**
	 * Runs the automatic CSD action on the frame for the file, if there is one.
	 * @param srcFile the source file.
	 */
	public void autoCSD(File srcFile) {
		DocumentFrame df = DocumentFrame.open(srcFile);
		if (df != null) {
			df.runAction();
		}
	}

	/*
	 * The following methods are really convenience methods for the tool and allow
	 * the tool to use GUI conventions provided by the core application.
	 */

	/**
	 * Shows an error message.
	 * @param owner component requesting error.
	 * @param title title of the error.
	 * @param msg message displayed to user.
	 */
	public void showError(Component owner, String title, String msg) {
		MessageDialog.showError(owner, title, msg);
	}

	/**
	 * Shows a notice message.
	 * @param owner component requesting error.
	 * @param title title of the notice.
	 * @param msg message displayed to user.
	 */
	public void showMessage(Component owner, String title, String msg) {
		MessageDialog.showTitledNotice(owner, title, msg);
	}


	/**
	 * Asks the user a question.
	 * @return the answer text of the question dialog.
	 */
	public String showQuestion(Component owner, String question, String title, String panelLabel, String dontAskForThisTaskMsg) {
		DialogResult confirm = MessageDialog.showConfirm(owner, question, title, panelLabel, dontAskForThisTaskMsg);
		return confirm.getSelection();
	}
	
	/**
	 * Create a tmp file, write text to it, return the File object.
	 * @param owner component requesting error.
	 * @param fileNamePrefix - min 3 characters.
	 * @param extension like '.html'
	 * @param tmpStr the text to write to file.
	 * @param csetEncodeString charset used to write the text.
	 * @param title title of the notice.
	 * @return new tmp file or <code>null</code> on failure.
	 */
	public File createTmpFile(Component owner, String fileNamePrefix,
			String extension, String tmpStr, Charset csetEncodeString, String title) {
		File htmlFile = null;
		try {
			htmlFile = File.createTempFile(fileNamePrefix, extension);
			
		}
		catch (IOException e) {
			showMessage(owner, title + encodedStrings[1], encodedStrings[3] + e.getMessage());
			return null;
		}
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(htmlFile),
							csetEncodeString));
			writer.write(tmpStr);
			writer.close();
		}
		catch (IOException e) {
			showMessage(owner, title + encodedStrings[1], encodedStrings[0]
					+ htmlFile.getAbsolutePath() + encodedStrings[2] + e.getMessage());
			return null;
		}
		return htmlFile;

	}
	
	/**
	 * Open a URL object in a browser.
	 */
	public void openURL(URL url) throws IOException {
		BrowserLauncher.openUrl(url.toString());
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x43;
		}
		return chars;
	}

	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 88;
					break;
				case 1:
					key = 6;
					break;
				case 2:
					key = 41;
					break;
				case 3:
					key = 64;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
