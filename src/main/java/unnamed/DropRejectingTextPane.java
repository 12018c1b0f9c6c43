package unnamed;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.nio.charset.Charset;

import javax.swing.JComponent;

public class DropRejectingTextPane extends TextPaneWithImages {

	/* :: PUBLIC CONSTANTS :: */

	public static final int BEGIN_MARK = 1;
	public static final int END_MARK = 2;

	/* :: PRIVATE CONSTANTS :: */

	private static String[] labels = { decodeString(decodeToChars("")), decodeString(decodeToChars("")) };

	/* :: MEMBER VARIABLES :: */

	boolean highlighted;

	/* :: String table decoding :: */

	private static char[] decodeToChars(String in) {
		char[] tmp = in.toCharArray();
		if (tmp.length == 1) {
			tmp[0] ^= 93;
		}
		return tmp;
	}

	private static String decodeString(char[] in) {
		for (int i = 0, len = in.length; i < len; i++) {
			int xor;

			switch (i % 5) {
			case 0:
				xor = 59;
				break;
			case 1:
				xor = 37;
				break;
			case 2:
				xor = 57;
				break;
			case 3:
				xor = 95;
				break;
			default:
				xor = 93;
			}

			in[i] ^= xor;
		}
		return new String(in).intern();
	}

	public DropRejectingTextPane() {
		super(false);
		setEditingAllowed(false);
		FocusTracker.register(this);
	}

	@Override
	public void resetState() {
		FocusTracker.unregister(this);
		super.resetState();
	}

	public void updateRow(int logLinkId) {
		beginUpdate();
		setAttributes(0, 0, logLinkId, getLineLength(logLinkId) - 1, 2, 0);
		endUpdate();
	}

	public void appendText(StringBuilder builder, int flags, Charset charset) {
		appendLine(builder.toString(), flags, charset);
	}

	@Override
	protected int getDepth() {
		return 4;
	}

	public void appendLine(final String text, int flags, Charset charset) {
		int lineCount = getLineCount();
		int visualCol = 0;
		int markerCol = 2;

		int hasMatch = findMatch(text, currentTitle, currentOptions, null, 1) != null ? 1 : 0;
		String newText;
		if (!isLastLineEmpty()) {
			// continue the last line
			newText = labels[1] + text;
			visualCol = getLineLength(lineCount - 1);
			markerCol = 3;
		} else {
			newText = labels[0] + text;
		}

		char[] symbols = newText.toCharArray();
		char[] attributes = new char[symbols.length];

		// marker characters in front of the text, over the prefix (none while it is blank)
		if (newText.length() > text.length()) {
		for (int i = markerCol - 2; i <= markerCol + 1; i++) {
			attributes[i] = '\u0200';
			symbols[i] = '\u00cf';
		}

		if (hasMatch != 0) {
			symbols[markerCol - 1] = '\u00bc'; // '¼'
		}

		if (0 != (flags & BEGIN_MARK)) {
			if (0 == (flags & END_MARK)) {
				symbols[markerCol] = '\u00ab'; // '«'
				attributes[markerCol] |= 0x24;
				highlighted = true;
			}
		} else {
			if (0 != (flags & END_MARK) && highlighted) {
				symbols[markerCol] = '\u00a9'; // '©'
				attributes[markerCol] |= 0x28;
				highlighted = false;
			} else if (highlighted) {
				symbols[markerCol] = '\u00a7'; // '§'
				attributes[markerCol] |= 0x20;
			}
		}
		}

		insertText(symbols, attributes, symbols.length, lineCount - 1, visualCol, 2, 0);

		/* Store the current file data on the last line. */

		FileSettings fileInfo;
		fileInfo = (FileSettings) lineInfos[getLineCount() - 1];

		fileInfo.logFile = currentLogFile;
		fileInfo.options = currentOptions;
		fileInfo.title = currentTitle;
		fileInfo.backupFile = currentBackupFile;
		fileInfo.charset = charset;
	}

	public void clearContent() {
		clearText();
	}

	@Override
	public int indentFor(int visualRow) {
		if (getLineLength(visualRow) < 5)
			return 0;
		return 4;
	}

	public JComponent getContentView() {
		return listeners[0].getView();
	}

	@Override
	protected EditorViewport createHandler() {
		ShortcutKeyListener handler = new ShortcutKeyListener(this, false);
		return handler;
	}

	/*
	 * Keeps focus traversal inside this pane.
	 */
	@Override
	public boolean isFocusCycleRoot() {
		return true;
	}

	@Override
	protected void onDragOver(DropTargetDragEvent dtde) {
		dtde.rejectDrag();
	}

	@Override
	public void drop(DropTargetDropEvent dtde) {
	}
}
