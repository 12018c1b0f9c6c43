package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import solsavo.tool.OutputListener;

/**
 * A console: output is appended above the last row, where a line is typed after the prompt (from
 * inputStart on) and committed with Enter (TextEditorKeyHandler), to the line handler or to the
 * output stream of the running program. Committed lines are kept in a history.
 */
public class PanelController extends ActionGroup {
	/** The column input starts at on the last row, and where a continued input goes on. */
	int inputStart;
	int continuationStart = -1;
	/** Input waits while a command is running. */
	boolean inputSuspended;
	/** Committed lines get a mark; Enter starts a new row. */
	boolean markCommitted;
	boolean newlineOnCommit = true;
	char[] prompt = new char[0];
	/** Told of committed lines. */
	List lineListeners;
	List pendingLines;
	LineHandler commandHandler;
	InputFilter inputFilter;
	List history = new ArrayList();
	int historyIndex = -2;
	int nextHistoryIndex = -1;
	boolean browsingHistory;
	CharArrayKey historyDraft;
	private final boolean interactive;
	/** The interactions pane's last output row has no line end yet. */
	private boolean outputOpen;
	private OutputStream output;
	/** Writes the input to the running program, as StreamDrainTask copies on a thread of its own; it ends when idle. */
	private final ThreadPoolExecutor inputWriter = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), work -> {
		Thread thread = new Thread(work);
		thread.setDaemon(true);
		return thread;
	});
	private Charset outputCharset;
	private NodeFactory nodeFactory;
	private final Map entries = new HashMap();
	private final List highlights = new ArrayList();
	private EnumSet copyFlags = EnumSet.noneOf(TextFlag.class);
	private int flagBits;
	private boolean optionB;
	private boolean detail;
	private String lastFind;
	/** The row the current run's output starts at, or on after (the last row when it began). */
	private int firstLine;
	private OutputListener outputListener;
	private final StringBuilder partialLine = new StringBuilder();

	public PanelController(boolean interactive, boolean newlineOnCommit, boolean markCommitted) {
		super(null, true);
		this.interactive = interactive;
		this.newlineOnCommit = newlineOnCommit;
		this.markCommitted = markCommitted;
		inputSuspended = !interactive;
		// a new input row starts empty, the caret at its start (createLine): Enter carries no indent
		indentWrapped = false;
		// a committed line (with its line end) goes to the running program, an empty one too
		inputFilter = (text, length) -> {
			if (commandHandler == null && output != null) {
				sendInput(new String(text, 0, length), (char) 0, false);
			}
			return true;
		};
	}

	protected EditorViewport createHandler() {
		return new TextEditorKeyHandler(this, enabledFlag);
	}

	public JComponent getTextComponent() {
		return focusedView.getView();
	}

	public void setPopupMenu(JPopupMenu menu) {
		popupMenu = menu;
	}

	public void focusText() {
		requestFocus();
	}

	// ---- output ----

	/** Appends output; with flag 4 it starts on a new row. Returns whether anything was added. */
	public boolean insertChars(char[] chars, int length, int insertFlags) {
		if (length <= 0) {
			return false;
		}
		tellLines(chars, length, insertFlags);
		int line = interactive ? lineCount - 1 : lineCount - 1;
		// in the run pane output goes before what is typed and not yet sent
		int pending = interactive ? 0 : lines[line].length - Math.min(inputStart, lines[line].length);
		int column = interactive ? 0 : lines[line].length - pending;
		// a caret in the text typed keeps its place there
		int typed = caretLine == line && caretColumn >= column ? caretColumn - column : interactive ? -1 : pending;
		char[] text = chars;
		if ((insertFlags & 4) != 0 && !interactive && column > 0) {
			text = new char[length + 1];
			text[0] = '\n';
			System.arraycopy(chars, 0, text, 1, length);
			length++;
		}
		if (interactive) {
			boolean ends = text[length - 1] == '\n';
			if (outputOpen && lineCount > 1 && (insertFlags & 4) == 0) {
				// the last output row has no line end yet: the output goes on there
				line = lineCount - 2;
				column = lines[line].length;
				if (ends || text[length - 1] == '\r') {
					length -= ends && length > 1 && text[length - 2] == '\r' ? 2 : 1;
				}
			} else if (!ends) {
				// output goes above the input row, which moves down
				char[] withBreak = new char[length + 1];
				System.arraycopy(text, 0, withBreak, 0, length);
				withBreak[length] = '\n';
				text = withBreak;
				length++;
			}
			outputOpen = !ends;
		}
		if (length > 0) {
			// a selection in the rows the output goes to would stay on their old columns
			if (selEndLine >= line) {
				clearSelection();
			}
			insertText(text, null, length, line, column, 1, insertFlags);
		}
		if (interactive) {
			// a caret in the line being typed keeps its place there
			setCaretPosition(lineCount - 1, typed >= 0 ? typed : lines[lineCount - 1].length, true);
		} else {
			inputStart = lines[lineCount - 1].length - pending;
			setCaretPosition(lineCount - 1, inputStart + typed, true);
		}
		return true;
	}

	public void appendText(String text) {
		char[] chars = text.toCharArray();
		insertChars(chars, chars.length, 0);
	}

	public void flush() {
		sendInput(null, (char) 0, false);
	}

	/** Where committed lines go when no line handler takes them: the running program's input. */
	public void setOutput(OutputStream out) {
		// what was typed and not sent when a run ends is not kept for the next run
		if (out == null) {
			clearLineFrom(lines[lineCount - 1], inputStart);
		}
		output = out;
		// typed lines go out in the charset the program's output is read in
		outputCharset = Settings.getOutputCharset();
	}

	/** Sends text (or one character; 4 ends the input) to the running program. */
	public void sendInput(String text, char ch, boolean echo) {
		OutputStream out = output;
		Charset charset = outputCharset;
		if (out == null) {
			return;
		}
		if (ch == '\u0004') {
			output = null;
		}
		// written in order on a thread of its own: a write on the event thread stood once the program waited to print
		inputWriter.execute(() -> {
			try {
				if (text != null) {
					out.write(text.getBytes(charset));
				}
				if (ch == '\u0004') {
					out.close();
					return;
				}
				if (ch != 0) {
					out.write(String.valueOf(ch).getBytes(charset));
				}
				out.flush();
			} catch (IOException e) {
				// the program ended or closed its input
			}
		});
		if (echo && text != null && ch != '\u0004') {
			appendText(text);
		}
	}

	// ---- input ----

	/** Starts a new input row at a line (made unless the commit has split it off already): the prompt, and the caret after it. */
	public void createLine(int index) {
		outputOpen = false;
		if (index >= lineCount) {
			insertText(new char[] { '\n' }, null, 1, index - 1, lines[index - 1].length, 1, 0);
		}
		if (prompt.length > 0) {
			insertText(prompt, null, prompt.length, index, 0, 1, 0);
		}
		inputStart = prompt.length;
		setCaretPosition(index, inputStart, true);
	}

	/** Enter was pressed: the input (the last row, wherever the caret stands) is about to be committed. */
	public void beginCommit() {
		clearSelection();
		caretLine = lineCount - 1;
	}

	/** A command ended: input goes on; a continued input's next part goes to the handler too, which joins the parts. */
	public boolean finishCommand(int lineIndex, boolean continued, boolean refreshLine) {
		inputSuspended = false;
		continuationStart = -1;
		return refreshLine;
	}

	/** A command that its line handler answered LATER for has ended: input goes on. */
	public void endRequest(int lineIndex, boolean continued) {
		finishCommand(lineIndex, continued, false);
		repaintLines(lineCount - 1, lineCount - 1, false);
	}

	/** Runs the committed lines (the interactions pane). */
	public void setLineHandler(LineHandler handler) {
		commandHandler = handler;
	}

	/** Told of the committed lines. */
	public void addListener(FrameEventListener listener) {
		if (lineListeners == null) {
			lineListeners = new ArrayList();
		}
		lineListeners.add(listener);
	}

	/** Called when a committed line names a keyword: it is kept in the history. */
	public void handleKeyWord(CharArrayKey line) {
		CharArrayKey copy = new CharArrayKey();
		copy.first = new char[line.length];
		System.arraycopy(line.first, 0, copy.first, 0, line.length);
		copy.length = line.length;
		history.add(copy);
	}

	/** Up and Down on the input row step through the history. */
	public void moveCaretLine(boolean up) {
		if (caretLine != lineCount - 1 || history.isEmpty()) {
			showCaret(false);
			if (up) {
				moveCaretUp(false);
			} else {
				moveCaretDown(false, false);
			}
			clearSelection();
			scrollToCaret();
			showCaret(true);
			notifyCursor();
			return;
		}
		int last = lineCount - 1;
		if (!browsingHistory) {
			historyDraft = getText(last, inputStart, last, lines[last].length, null, DEFAULT_STYLE);
			historyIndex = nextHistoryIndex >= 0 ? nextHistoryIndex : history.size();
			browsingHistory = true;
			// the start lies before the entry at it: Up shows the one above, Down this one
			if (!up) {
				historyIndex--;
			}
		}
		historyIndex += up ? -1 : 1;
		if (historyIndex < 0) {
			historyIndex = 0;
		}
		CharArrayKey text;
		if (historyIndex >= history.size()) {
			historyIndex = history.size();
			nextHistoryIndex = -1;
			text = historyDraft;
		} else {
			text = (CharArrayKey) history.get(historyIndex);
		}
		clearSelection();
		if (lines[last].length > inputStart) {
			removeText(last, inputStart, last, lines[last].length - 1, 1, 0);
		}
		insertText(text.first, null, text.length, last, inputStart, 1, 0);
		setCaretPosition(last, lines[last].length, true);
	}

	public void caretMoved() {
		if (caretLine == lineCount - 1 && caretColumn < inputStart) {
			setCaretPosition(caretLine, inputStart, false);
		}
	}

	/** Backspace and Delete keep to the input: an edit that reaches the last row before inputStart is refused (handled). */
	boolean deleteRange(int kind) {
		return reachesOutput(kind == 3 ? -1 : 0, 1) || super.deleteRange(kind);
	}

	/** Typing and pasting keep to the input too: over a selection or at a caret that reaches the last row before inputStart; pasting waits while the input is locked. A pasted line end commits the line as Enter does. */
	public void insertString(char[] text, int length) {
		// one line after the other (a line each call overflowed the stack with thousands of lines)
		int start = 0;
		while (!reachesOutput(0, 0) && !inputSuspended) {
			int end = start;
			while (end < length && text[end] != '\n') {
				end++;
			}
			super.insertString(Arrays.copyOfRange(text, start, end), end - start);
			if (end >= length || !((TextEditorKeyHandler) focusedView).insertNewline(false)) {
				break;
			}
			start = end + 1;
		}
	}

	/** Typing in overwrite mode keeps to the input as inserting does. */
	void insertCharacter(EditorViewport view, char ch, boolean momentary) {
		if (!reachesOutput(0, 0)) {
			super.insertCharacter(view, ch, momentary);
		}
	}

	/** Cut keeps to the input as Backspace does. */
	boolean canCut() {
		return super.canCut() && !reachesOutput(0, 0);
	}

	/** Tab and Shift+Tab over selected lines keep to the input as typing over them does. */
	void indentSelection() {
		if (!reachesOutput(0, 0)) {
			super.indentSelection();
		}
	}

	void unindentSelection() {
		if (!reachesOutput(0, 0)) {
			super.unindentSelection();
		}
	}

	/** Whether the selection, or count characters from the caret moved by shift, reach the last row before inputStart (from the text's start with no prompt, no output is left to join). */
	private boolean reachesOutput(int shift, int count) {
		int from = hasSelection() ? toLinearOffset(selStartLine, selStartCol) : toLinearOffset(caretLine, caretColumn) + shift;
		int to = hasSelection() ? toLinearOffset(selEndLine, selEndCol) + 1 : from + count;
		return from < toLinearOffset(lineCount - 1, inputStart) && to >= toLinearOffset(lineCount - 1, 0) && (from > 0 || inputStart > 0);
	}

	/** A settings apply: the rows are laid out in the console font now set; the input's state (locked, waiting for a command, continued) stays as it is. */
	public void start() {
		recolorAll();
	}

	public void startInput() {
	}

	public void startOutput() {
		flush();
	}

	public void setLocked(boolean locked) {
		inputSuspended = locked;
	}

	public void setEditable(boolean editable) {
		setReadOnly(!editable);
	}

	// ---- looking through the output ----

	public int getFirstLine() {
		return Math.min(firstLine, lineCount - 1);
	}

	public void refresh() {
		repaintPanes();
	}

	/** Asks for a text and finds it (backward: before the caret; fromStart: from the top). */
	public void find(boolean backward, boolean fromStart) {
		String text = MessageDialog.showInput(this, "", "");
		if (text == null || text.length() == 0) {
			return;
		}
		lastFind = text;
		if (fromStart) {
			setCaretAt(0, 0);
		}
		findNext(text.toCharArray(), backward ? 1 : 0);
	}

	public void findNext(boolean backward) {
		if (lastFind != null) {
			findNext(lastFind.toCharArray(), backward ? 1 : 0);
		}
	}

	public void findPrevious() {
		findNext(true);
	}

	/** Puts the caret on the next (or previous) row that holds a link. */
	public void jumpToMark(boolean backward) {
		int step = backward ? -1 : 1;
		for (int line = caretLine + step; line >= 0 && line < lineCount; line += step) {
			Hit hit = hits[line];
			for (int c = 0; hit != null && c < hit.flags.length; c++) {
				if ((hit.flags[c] & 0x1f) == Hit.LINK) {
					setCaretPosition(line, c, true);
					return;
				}
			}
		}
	}

	/** Marks the rows the line ranges (first, last pairs) hold. */
	public void formatLines(List ranges) {
		int[] pairs = new int[ranges.size()];
		for (int i = 0; i < pairs.length; i++) {
			pairs[i] = ((Integer) ranges.get(i)).intValue();
		}
		setRanges(pairs);
	}

	public void addHighlight(MatchFormatter formatter) {
		highlights.add(formatter);
	}

	public void removeHighlight(MatchFormatter formatter) {
		highlights.remove(formatter);
	}

	public void setNodeFactory(NodeFactory factory) {
		nodeFactory = factory;
		entries.clear();
	}

	/** The entry a row stands for, made by the node factory; null for none. */
	public LineEntry getLineEntry(int line) {
		if (nodeFactory == null || line < 0 || line >= lineCount) {
			return null;
		}
		String text = getLine(line);
		if (!entries.containsKey(text)) {
			entries.put(text, nodeFactory.createEntry(text));
		}
		return (LineEntry) entries.get(text);
	}

	/**
	 * A run starts in this console in the folder file (null: it has ended; ExecutionController hands
	 * the run's working folder, and the folder of its file as directory): file links resolve against
	 * the working folder, else the file's folder, also after it has ended, and the listener, if any,
	 * is told each line the run writes.
	 */
	public void openFile(File file, String title, Project project, File directory, OutputListener listener) {
		if (file != null || directory != null) {
			workDirectory = file;
			baseDirectory = directory != null ? directory : file;
			this.project = project;
			firstLine = lineCount - 1;
		}
		if (outputListener != null && partialLine.length() > 0) {
			outputListener.processLine(partialLine.toString());
		}
		partialLine.setLength(0);
		outputListener = listener;
	}

	/** Tells the run's listener the lines of its output; notes (flag 128) are the program's own. */
	private void tellLines(char[] chars, int length, int insertFlags) {
		if (outputListener == null || (insertFlags & 128) != 0) {
			return;
		}
		for (int i = 0; i < length; i++) {
			if (chars[i] == '\n') {
				outputListener.processLine(partialLine.toString());
				partialLine.setLength(0);
			} else if (chars[i] != '\r') {
				partialLine.append(chars[i]);
			}
		}
	}

	/** What copying leaves out (TextFlag.STRIP_*). */
	public void applyFlags(EnumSet textFlags) {
		copyFlags = EnumSet.copyOf(textFlags);
	}

	public void setFlag(int flag, boolean on) {
		flagBits = on ? flagBits | flag : flagBits & ~flag;
	}

	public void setOptionB(boolean on) {
		optionB = on;
	}

	public void setDetail(boolean on) {
		detail = on;
		repaintPanes();
	}

	public void beginEdit() {
		setAutoRefresh(false);
	}

	public void endEdit() {
		setAutoRefresh(true);
	}
}
