package unnamed;

import javax.swing.filechooser.FileFilter;
import java.nio.charset.Charset;

/**
 * Runs a batch check of source files (FileChecker) away from the event thread, reporting to the
 * session's messages.
 */
class CheckThread extends Thread {
	private final String[] fileList;
	private final Charset charset;
	private final boolean subdirs;
	private final FileFilter filter;
	private final Settings settings;
	private final QueuedMessages messages;

	CheckThread(String[] fileList, Charset charset, boolean subdirs, FileFilter filter, Settings settings,
			QueuedMessages messages) {
		this.fileList = fileList;
		this.charset = charset;
		this.subdirs = subdirs;
		this.filter = filter;
		this.settings = settings;
		this.messages = messages;
	}

	public void run() {
		try {
			FileChecker.runCheck(fileList, charset, subdirs, filter, settings, messages);
		} finally {
			// the last batch is in: the session ends once its messages are shown
			messages.wrapEnabled = true;
		}
	}
}
