package unnamed;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.JPopupMenu;

/**
 * A read-only log of output lines (the consoles of the main window): each appended line keeps the
 * context it came in (lineInfos: the run's working folder, its type, project, its file's folder and charset), a
 * line that names a file and a line is a bookmark that opens it, and the view follows the end
 * unless it is frozen or locked.
 */
public class TextPaneWithImages extends ActionGroup {

	/** The context of each line, a FileSettings per line. */
	Object[] lineInfos = new Object[64];
	/** The context given to lines appended from now on (load). */
	File currentLogFile;
	Project currentOptions;
	String currentTitle;
	File currentBackupFile;

	/** The last line holds a complete line, so the next line starts a new one. */
	private boolean lineEnded;
	private boolean autoScroll = true;
	private boolean frozen;
	private boolean locked;
	private int updateDepth;

	public TextPaneWithImages(boolean enabled) {
		super(null, enabled);
	}

	/** Whether the user may edit the text. */
	public void setEditingAllowed(boolean allowed) {
		setReadOnly(!allowed);
	}

	public void setEditable(boolean editable) {
		setEditingAllowed(editable);
	}

	/** The settings changed: the lines are laid out and coloured again. */
	public void resetState() {
		recolorAll();
	}

	/** The rows added between beginUpdate and endUpdate are painted once, at the end. */
	public void beginUpdate() {
		if (updateDepth++ == 0) {
			setAutoRefresh(false);
		}
	}

	public void endUpdate() {
		if (updateDepth > 0 && --updateDepth == 0) {
			setAutoRefresh(true);
		}
	}

	/** Gives the characters firstColumn to lastColumn of a line the attribute value. */
	public void setAttributes(int value, int firstColumn, int line, int lastColumn, int undoMode, int flags) {
		if (line < 0 || line >= lineCount) {
			return;
		}
		ParserState state = lines[line];
		for (int c = Math.max(firstColumn, 0); c <= lastColumn && c < state.length; c++) {
			state.nameBuffer[c] = (char) value;
		}
		repaintLines(line, line, false);
	}

	public int getLineLength(int line) {
		return lines[line].length;
	}

	/** How many marker columns start a line. */
	protected int getDepth() {
		return 0;
	}

	/** The indent of the continuation rows of a wrapped line. */
	public int indentFor(int visualRow) {
		return getDepth();
	}

	/** Whether the next appended line starts a new line. */
	public boolean isLastLineEmpty() {
		return lineEnded || lines[lineCount - 1].length == 0;
	}

	/**
	 * The file location a line of text names ("path.ext:line" or "path.ext(line)"), found against
	 * the file type, project and folder it was written for; null when it names none.
	 */
	public Object findMatch(String text, String type, Project project, File folder, int flags) {
		Matcher m = LOCATION.matcher(text);
		return m.find() ? m.toMatchResult() : null;
	}

	/** Appends text; a line appended after a complete one goes on a line of its own. */
	public void insertText(char[] text, char[] attrs, int length, int line, int column, int undoMode, int insertFlags) {
		if (undoMode == 2 && lineEnded && line == lineCount - 1) {
			super.insertText(new char[] { '\n' }, null, 1, line, lines[line].length, 1, 0);
			line = lineCount - 1;
			column = 0;
		}
		super.insertText(text, attrs, length, line, column, undoMode == 2 ? 1 : undoMode, insertFlags);
		if (undoMode == 2) {
			lineEnded = true;
		}
	}

	protected void linesChanged() {
		super.linesChanged();
		if (lineInfos == null) {
			lineInfos = new Object[Math.max(64, lineCount)];
		}
		if (lineInfos.length < lineCount) {
			Object[] grown = new Object[Math.max(lineCount, lineInfos.length * 2)];
			System.arraycopy(lineInfos, 0, grown, 0, lineInfos.length);
			lineInfos = grown;
		}
		for (int i = 0; i < lineCount; i++) {
			if (lineInfos[i] == null) {
				lineInfos[i] = new FileSettings(this);
			}
		}
	}

	/** Rebuilds the rows (word wrap, a new width), each line's context kept at its last row. */
	@Override
	void rewrap() {
		List infos = new java.util.ArrayList();
		for (int i = 0; i < lineCount; i++) {
			if (lastRowOf(i) == i) {
				infos.add(lineInfos[i]);
			}
		}
		super.rewrap();
		java.util.Arrays.fill(lineInfos, null);
		for (int i = 0, n = 0; i < lineCount && n < infos.size(); i++) {
			if (lastRowOf(i) == i) {
				lineInfos[i] = infos.get(n++);
			}
		}
		linesChanged();
	}

	/** Sets the context of the lines appended from now on: the run's working folder, its type, project and its file's folder. */
	public void load(File file, String type, Project project, File folder) {
		currentLogFile = file;
		currentTitle = type;
		currentOptions = project;
		currentBackupFile = folder;
	}

	/** Ends a run of appended lines: the view follows the end unless it is held. */
	public void endAppend() {
		if (autoScroll && !frozen && !locked) {
			scrollToBottom();
		}
	}

	/** Removes the lines up to and including lastLine. */
	public void removeLines(int lastLine) {
		lastLine = Math.min(lastLine, lineCount - 1);
		if (lastLine < 0) {
			return;
		}
		int removed = lastLine + 1;
		System.arraycopy(lineInfos, removed, lineInfos, 0, lineInfos.length - removed);
		java.util.Arrays.fill(lineInfos, lineInfos.length - removed, lineInfos.length, null);
		if (lastLine == lineCount - 1) {
			clearText();
			return;
		}
		clearSelection();
		if (markedLines != null) {
			// the marked lines move up with their text too; the dropped ones lose their mark
			java.util.Set marked = new java.util.HashSet();
			for (Object row : markedLines) {
				if ((Integer) row > lastLine) {
					marked.add(Integer.valueOf((Integer) row - removed));
				}
			}
			markedLines = marked;
		}
		// each view's top row moves up with its text too, so a locked view keeps its place
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].topLine = Math.max(0, listeners[i].topLine - removed);
		}
		removeText(0, 0, lastLine, lines[lastLine].length, 1, 0);
	}

	public void clearText() {
		java.util.Arrays.fill(lineInfos, null);
		markedLines = null;
		lineEnded = false;
		setText(new char[0], 0);
	}

	public void clear() {
		clearText();
	}

	public void scrollToEnd() {
		if (!frozen && !locked) {
			scrollToBottom();
		}
	}

	public void scrollToBottom() {
		setCaret(lineCount - 1, 0);
	}

	/** Marks the line ranges [first, last] given as pairs. */
	public void highlightRanges(List ranges) {
		int[] pairs = new int[ranges.size()];
		for (int i = 0; i < pairs.length; i++) {
			pairs[i] = ((Integer) ranges.get(i)).intValue();
		}
		setRanges(pairs);
	}

	/** Shows long lines in full (wrapped) or cut at the window's edge. */
	public void setDetail(boolean full) {
		setWordWrap(full);
	}

	/** Whether a row holds a link (found in its line's text: word wrap may split a name over rows). */
	public boolean hasBookmark(int line) {
		for (int c = 0; line >= 0 && line < lineCount && c < lines[line].length; c++) {
			if (!isHandled(line, c)) {
				return true;
			}
		}
		return false;
	}

	/** The location a line names, opened in its context when activated; null when it names none. */
	public LineEntry getBookmark(int line) {
		if (!hasBookmark(line)) {
			return null;
		}
		final int row = line;
		return focus -> openLocation(row);
	}

	/** Opens the location a line names (at the caret). */
	DocumentFrame openLocation(int line) {
		setCaret(line, 0);
		return handleAt(line, 0);
	}

	/** Opens the location a line names, with the folder, project and charset it was written with. */
	@Override
	DocumentFrame handleAt(int line, int view, int from) {
		FileSettings info = (FileSettings) lineInfos[lastRowOf(line)];
		workDirectory = info.logFile;
		baseDirectory = info.backupFile;
		project = info.options;
		charset = info.charset;
		return super.handleAt(line, view, from);
	}

	public void setPopupMenu(JPopupMenu menu) {
		popupMenu = menu;
	}

	public void focusTextArea() {
		requestFocus();
	}

	/** Whether the view follows appended lines (the second flag moves to the end at once). */
	public void setAutoScroll(boolean on, boolean now) {
		autoScroll = on;
		if (now) {
			scrollToBottom();
		}
	}

	/** A frozen view stays where it is while lines are appended. */
	public void setFrozen(boolean on) {
		frozen = on;
	}

	/** A locked view keeps its place until unlocked, and then follows the end again. */
	public void setLocked(boolean on) {
		locked = on;
		if (!on) {
			frozen = false;
			autoScroll = true;
			scrollToBottom();
		}
	}

	public void refreshView() {
		repaintAll();
	}

	/** Copies the whole log to the clipboard. */
	public void onSecond() {
		selectAll();
		copyToClipboard();
		clearSelection();
	}

	public void beforeThird() {
		clearSelection();
	}

	/** Selects the whole log. */
	public void onThird() {
		selectAll();
	}

	public void copySelection() {
		copyToClipboard();
	}

	/** Opens the location of the caret's line (Ctrl+F7). */
	public void handleCtrlF7() {
		// the first row of the caret's line that names a location (full messages wrap the line over rows)
		int row = firstRowOf(caretLine);
		while (row < lastRowOf(caretLine) && !hasBookmark(row)) {
			row++;
		}
		LineEntry entry = getBookmark(row);
		if (entry != null) {
			entry.activate(true);
		}
	}

	/** Moves to the next (previous with Shift) line that names a location and opens it (F7). */
	public void handleF7(boolean back) {
		for (int i = back ? firstRowOf(caretLine) - 1 : lastRowOf(caretLine) + 1; i >= 0 && i < lineCount; i += back ? -1 : 1) {
			if (hasBookmark(i)) {
				getBookmark(i).activate(false);
				return;
			}
		}
	}

	protected void onDragOver(DropTargetDragEvent event) {
	}

	public void drop(DropTargetDropEvent event) {
	}
}
