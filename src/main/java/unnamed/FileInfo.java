package unnamed;

import java.nio.charset.Charset;

/**
 * A message queued for the console (QueuedMessages): its text, the charset it came in, the
 * process or line it belongs to (0: none) and whether it was queued on the event thread.
 */
public class FileInfo {
	final String message;
	final Charset charset;
	final int pid;
	final boolean guaranteedEdt;

	public FileInfo(String message, Charset charset, int pid, boolean guaranteedEdt) {
		this.message = message;
		this.charset = charset;
		this.pid = pid;
		this.guaranteedEdt = guaranteedEdt;
	}
}
