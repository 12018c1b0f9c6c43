package unnamed;

import java.nio.charset.Charset;

/**
 * Opens a file in an editor window on the event thread: a file named on the console
 * (FileEventHandler) or an editor window of the saved workspace (MainFrame). Until the main frame
 * shows, the tasks wait in its pending lists.
 */
class RenderTask implements Runnable {
	private final String path;
	/** The language (TokenTable index); -1 takes it from the file's name. */
	private final int type;
	/** The line to go to, from 1; -1 keeps the caret. */
	private final int line;
	/** DocumentFrame.openFile flags, with the saved window's states: 8 iconified, 0x10 own frame, 0x20 maximized, 0x800 hidden. */
	private final int flags;
	/** The window's packed bounds, or null. */
	private final String bounds;
	private final long watermark;
	/** The caret offset, or -1. */
	private final int offset;
	private final Charset charset;

	RenderTask(String path, int type, int line, boolean show, long watermark, int offset) {
		this(path, type, line, show ? 6 : 4, null, watermark, offset, null);
	}

	RenderTask(String path, int type, int line, int flags, String bounds, long watermark, int offset,
			Charset charset) {
		this.path = path;
		this.type = type;
		this.line = line;
		this.flags = flags;
		this.bounds = bounds;
		this.watermark = watermark;
		this.offset = offset;
		this.charset = charset;
	}

	public void run() {
		DocumentFrame frame = DocumentFrame.openFileRangeWithCharset(path, line, flags, MainFrame.getInstance(), line,
				0, -1, -1, watermark, charset);
		if (frame == null) {
			return;
		}
		if (type >= 0) {
			DocumentFrame.loadParseResult(frame.getFile(), null, false).getBackend().selectIndex(type);
		}
		if (offset >= 0) {
			frame.getEditor().setCaretOffset(offset);
		}
		// the saved window's states (MainFrame.restoreFileEntry): its own frame first, which the
		// bounds then size (kept on the screen or desktop), then maximized, iconified and hidden
		if ((flags & 0x10) != 0) {
			frame.createWindow();
		}
		if (bounds != null) {
			frame.setBounds(bounds);
			frame.fitOnScreen();
		}
		if ((flags & 0x20) != 0) {
			frame.setMaximizedState(true);
		}
		if ((flags & 8) != 0) {
			frame.setIconState(true);
		}
		if ((flags & 0x800) != 0) {
			frame.setVisible(false);
		}
	}
}
