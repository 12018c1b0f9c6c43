package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import solsavo.tool.SolsaVoDialog;

class DownloadTask implements Runnable {
	final InputStream in;
	final URL url;
	final FileOutputStream fos;
	final File target;
	final JProgressBar progress;
	final SolsaVoDialog dialog;

	DownloadTask(InputStream in, URL url, FileOutputStream fos, File target, JProgressBar progress, SolsaVoDialog dialog) {
		this.in = in;
		this.url = url;
		this.fos = fos;
		this.target = target;
		this.progress = progress;
		this.dialog = dialog;
	}

	public void run() {
		byte[] buffer = new byte[4096];
		int totalRead = 0;
		while (!Downloader.cancelled) {
			int actuallyRead;
			try {
				actuallyRead = in.read(buffer, 0, buffer.length);
			}
			catch (IOException e) {
				Downloader.errorMessage = FileUtils.urlReadErrorMessage(e, url);
				break;
			}
			if (Downloader.cancelled)
				break;
			if (actuallyRead > 0) {
				try {
					fos.write(buffer, 0, actuallyRead);
				}
				catch (IOException e) {
					Downloader.errorMessage = FileUtils.fileReadErrorMessage(e, target, label);
					break;
				}
				totalRead += actuallyRead;
				SwingUtilities.invokeLater(new ProgressUpdater(this, totalRead));
			}
			if (actuallyRead < 0)
				break;
		}
		SwingUtilities.invokeLater(new HideDialogTask(this));
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= '\n';
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			char key = 0;
			switch (i % 5) {
				case 0: key = (char) 98; break;
				case 1: key = (char) 44; break;
				case 2: key = (char) 41; break;
				case 3: key = (char) 40; break;
				default: key = (char) 10;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}

	private static String label = xorDecode(toXorChars(""));
}
