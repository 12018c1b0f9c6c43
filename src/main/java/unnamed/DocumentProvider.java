package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The text editor: its lines (ParserState rows, each with its characters in textBuffer and their
 * attributes in nameBuffer), the caret and the selection, editing with undo and redo, the
 * clipboard, search and replace, syntax colouring through TokenTable and word wrap. Its views are
 * EditorViewport panels; with word wrap on, a long line stands as several rows, each after the
 * first flagged as a continuation (line flag 1).
 *
 * Attribute bits of a character: the low five its syntax style, 0x40 and 0x80 a token's first
 * and last character, 0x100 a style the scanner keeps, 0x200 a control character, 0x400 a search
 * hit.
 */
public class DocumentProvider extends JPanel {

	public static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();
	/** The screen scale fonts are multiplied by. */
	public static double SCALE = 1.0;
	/** The line end the console appends to an input it commits without a new line. */
	public static final String CLIPBOARD_FORMAT_NAME = "\n";
	/** The attributes given with text that has none of its own. */
	public static final Object DEFAULT_STYLE = null;
	public static final AccessibleStateSet defaultStates = new AccessibleStateSet(
			new AccessibleState[] { AccessibleState.EDITABLE, AccessibleState.MULTI_LINE });
	public static final AccessibleStateSet focusedStates = new AccessibleStateSet(
			new AccessibleState[] { AccessibleState.FOCUSED, AccessibleState.EDITABLE, AccessibleState.MULTI_LINE });

	/** Gutter line-flag masks of the two gutter panes (bookmark, status). */
	static final int[] columnWidths = { 2, 4 };
	static Image offscreenImage;
	static Graphics offscreenGraphics;
	static final char[] charBuffer = new char[110];
	static boolean popupEnabled = true;
	static boolean dropEnabled;
	static boolean optionsIgnored;
	private static boolean initialized;
	private static int exportType;

	// ---- the text ----

	ParserState[] lines = new ParserState[64];
	int lineCount;
	/** The line of each screen row, and the number of rows. */
	int[] historyIndexes = new int[64];
	int historyPos;
	/** The file's settings (language, tab width, font), else the user settings. */
	Settings document;
	/** Whether document is a file's own: its font size is then the editor's, else the console's. */
	boolean ownSettings;

	// ---- views and metrics ----

	EditorViewport[] listeners = new EditorViewport[2];
	int listenerCount;
	EditorViewport focusedView;
	FontScheme fontScheme;
	int lineHeight;
	int charWidth;
	int fontHeight;
	int lineSpacing = 2;
	int gridMargin = 2;
	int gutterGap = 4;
	int gutterWidth;
	int[] gutterX = new int[2];
	int[] paneSizes = new int[2];
	int lineNumberWidth;
	int footerWidth;
	int[] dirtyRange = new int[2];
	int extraWidth;
	/** The widest row in pixels (the horizontal scroll range). */
	int foldLevel;
	int minScrollX;
	int pageStep = 10;
	int wheelBlockLines = 3;
	int scrollMargin = 4;
	int cellWidth = 4;
	int cellHeight = 4;
	boolean showLineNumbers;
	boolean showSourceNumbers;
	boolean useOriginalNumbers;
	boolean hideMarkup;
	boolean showWhitespace;

	// ---- caret and selection ----

	int caretLine;
	int caretColumn;
	/** The column the caret keeps when it moves up and down. */
	int anchorColumn;
	/** The selection anchor of a drag or shifted move (-1: none), and a press not yet anchored. */
	int anchorLine = -1;
	int selStartIndex;
	int focusLine = -1;
	int focusColumn;
	/** The selection, from (selStartLine, selStartCol) to (selEndLine, selEndCol) inclusive. */
	int selStartLine = -1;
	int selStartCol;
	int selEndLine = -1;
	int selEndCol;
	boolean columnMode;
	int layoutMode;
	int layoutCost;
	private int savedSelStartLine = -1;
	private int savedSelStartCol;
	private int savedSelEndLine;
	private int savedSelEndCol;
	boolean selectionSaved;

	// ---- marks ----

	int bracketLine = -1;
	int bracketOffset;
	int matchLine = -1;
	int matchOffset;
	int primaryMarkLine = -1;
	int secondaryMarkLine = -1;
	/** The view option that marks the caret's row (secondaryMarkLine follows the caret). */
	boolean markCurrentLine;
	Set markedLines;
	int boxLine = -1;
	int boxCol;
	boolean boxHidden;
	int anchorRow = -1;
	int focusRow = -1;
	int[] extraMatches;
	ActionTimer factoryControl;

	// ---- state ----

	int blinkState;
	boolean keepSaved;
	/** Rows are painted only while this is set. */
	boolean wrapEnabled2 = true;
	boolean scrollPending;
	int pendingPane = -1;
	int mode2;
	boolean enabledFlag;
	boolean dockable;
	JPopupMenu popupMenu;
	boolean focusOnMouse = true;
	boolean incrementalRepaint = true;
	Component overlay;
	boolean caretEnabled = true;
	boolean caretBlinkOn = true;
	boolean blinkCaret = true;
	boolean autoRepeatEnabled = true;
	/** Overwrite mode (the Insert key). */
	boolean selectionPending;
	int flags;
	boolean expandTabs;
	char[] tabFill = new char[] { ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
			' ', ' ' };
	/** False: a new line's indent takes a tab for each whole tab stop (EditorViewport's Enter), as Tab and indent write tabs. */
	boolean useTabs;
	/** The view split a row itself (recordEdit): the rows are rebuilt at its next setUpdating. */
	private boolean rowsSplit;
	/** The column the rows were last wrapped at. */
	private int rowsWrap;
	/** Auto-indent: a new line starts with the indent of the line it was split from. */
	boolean indentWrapped = true;
	boolean ready = true;
	boolean needsRefresh;
	boolean painted;
	/** The window whose focus owner tells whether a view has the focus, when set. */
	java.awt.Window focusWindow;
	boolean focusSuspended;
	boolean blinking;
	int dragLine = -1;
	boolean readOnly;
	List commandTargets;
	private boolean wordWrap;
	private boolean modified;
	private IndexSink indexSink;
	/** Told of each line whose first gutter mark is set or cleared by a click (the debugger). */
	EventListener2 markListener;
	private final List undoList = new ArrayList();
	private int undoPosition;
	/** The undo position of the text as last loaded or saved; -1 when no position holds it. */
	private int savedPosition;
	private boolean undoing;
	private int[] ranges;

	public DocumentProvider(Settings document, boolean enabled) {
		super(new GridLayout(1, 1));
		// Without a file's own settings, the user settings apply.
		ownSettings = document != null;
		this.document = document != null ? document : Settings.getUserInstance();
		lines[0] = new ParserState(this);
		lineCount = 1;
		enabledFlag = enabled;
		renumber();
		recalculateLayout();
		addView(createHandler());
	}

	/** Makes a view of this text; subclasses give theirs other mouse and key handling. */
	protected EditorViewport createHandler() {
		return new EditorViewport(this, enabledFlag);
	}

	/** Adds a view (a pane) of this text. */
	void addView(EditorViewport view) {
		if (listenerCount == listeners.length) {
			EditorViewport[] grown = new EditorViewport[listenerCount * 2];
			System.arraycopy(listeners, 0, grown, 0, listenerCount);
			listeners = grown;
		}
		listeners[listenerCount++] = view;
		if (focusedView == null) {
			focusedView = view;
		}
		add(view);
	}

	public Component getComponent() {
		return this;
	}

	public void requestFocus() {
		if (focusedView != null) {
			focusedView.getView().requestFocusInWindow();
		}
	}

	public void setIndexSink(IndexSink sink) {
		indexSink = sink;
	}

	public void dispose() {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].dispose();
		}
		if (factoryControl != null) {
			factoryControl.cancel();
		}
	}

	// ---- static helpers ----

	public static int putShort(byte[] buffer, int pos, int value) {
		buffer[pos++] = (byte) (value >> 8);
		buffer[pos++] = (byte) value;
		return pos;
	}

	public static int putInt(byte[] buffer, int pos, int value) {
		pos = putShort(buffer, pos, value >> 16);
		return putShort(buffer, pos, value);
	}

	/** The short written just before pos. */
	public static int getShort(byte[] buffer, int pos) {
		return ((buffer[pos - 2] & 255) << 8) | (buffer[pos - 1] & 255);
	}

	/** The int written just before pos. */
	public static int getInt(byte[] buffer, int pos) {
		return (getShort(buffer, pos - 2) << 16) | getShort(buffer, pos);
	}

	/** Called once the look and feel is set: fonts may be measured from now on. */
	public static void markInitialized() {
		initialized = true;
	}

	public static boolean isDropEnabled() {
		return dropEnabled;
	}

	public static boolean isDragEnabled() {
		return (DocumentFrame.pendingCount & 32) != 0;
	}

	/** The export format new text exports default to (a getWrappedText type). */
	public static int getMaxTabCount() {
		return exportType;
	}

	static boolean isComponentVisible(Component c) {
		return c != null && c.isShowing();
	}

	static boolean isDisplayable(char c) {
		return c > ' ' && c != 127;
	}

	/** The character a control character of an indent is shown as, or 0. */
	static char toDisplayChar(char c) {
		return c == '\t' || c == ' ' ? c : isDisplayable(c) ? c : 0;
	}

	static boolean hasBits(char c, int bits) {
		return (c & bits) != 0;
	}

	static boolean isSpaceChar(char c) {
		return c == ' ' || c == '\t';
	}

	// ---- lines ----

	private void ensureLines(int count) {
		if (count > lines.length) {
			ParserState[] grown = new ParserState[Math.max(count, lines.length * 2)];
			System.arraycopy(lines, 0, grown, 0, lineCount);
			lines = grown;
		}
		if (count > historyIndexes.length) {
			historyIndexes = new int[Math.max(count, historyIndexes.length * 2)];
		}
	}

	/** Sets a line's length, growing its buffers as needed; they keep a slot past the line's end, which the mouse handlers read. */
	void setLineLength(ParserState line, int length) {
		if (length >= line.textBuffer.length) {
			int size = Math.max(length + 8, line.textBuffer.length * 2);
			char[] text = new char[size];
			char[] attrs = new char[size];
			System.arraycopy(line.textBuffer, 0, text, 0, line.length);
			System.arraycopy(line.nameBuffer, 0, attrs, 0, line.length);
			line.textBuffer = text;
			line.nameBuffer = attrs;
		}
		line.length = length;
		ParserState.invalidate(line);
	}

	private void insertLines(int at, int count) {
		ensureLines(lineCount + count);
		System.arraycopy(lines, at, lines, at + count, lineCount - at);
		for (int i = 0; i < count; i++) {
			lines[at + i] = new ParserState(this);
		}
		lineCount += count;
	}

	private void removeLines(int at, int count) {
		System.arraycopy(lines, at + count, lines, at, lineCount - at - count);
		lineCount -= count;
		for (int i = lineCount; i < lineCount + count; i++) {
			lines[i] = null;
		}
	}

	/**
	 * Inserts count empty rows after a line (the view splits the line into them); returns true, the
	 * rows having moved.
	 */
	boolean tryMergeRows(int line, int count) {
		insertLines(line + 1, count);
		renumber();
		return true;
	}

	/** Numbers the rows and the lines shown in the gutter. */
	private void renumber() {
		ensureLines(lineCount);
		int number = -1;
		for (int i = 0; i < lineCount; i++) {
			ParserState line = lines[i];
			ParserState.setRowStart(line, i);
			historyIndexes[i] = i;
			if ((ParserState.getFlags(line) & 1) == 0) {
				number++;
				line.lineNumber = number;
			} else {
				line.lineNumber = -1;
			}
			line.sourceLine = number;
			line.originalLine = number + 1;
		}
		historyPos = lineCount;
		for (int i = 0; i < listenerCount; i++) {
			if (listeners[i].topLine >= lineCount) {
				listeners[i].topLine = lineCount - 1;
			}
		}
		linesChanged();
		int digits = Integer.toString(Math.max(number + 1, 9)).length();
		int oldWidth = lineNumberWidth;
		lineNumberWidth = digits * charWidth + 2 * gutterGap;
		footerWidth = lineNumberWidth;
		if (lineNumberWidth != oldWidth && (showLineNumbers || showSourceNumbers)) {
			// a digit more or less: the text moves over
			for (int i = 0; i < listenerCount; i++) {
				listeners[i].updateTextBounds();
			}
			if (wordWrap) {
				// the rows wrap again at the new width, once the edit under way is done
				javax.swing.SwingUtilities.invokeLater(this::normalizeRows);
			}
			repaintPanes();
		}
	}

	/** Called whenever the lines were renumbered after a change. */
	protected void linesChanged() {
	}

	public int getLineCount() {
		return lineCount;
	}

	int lastRowIndex() {
		return lineCount - 1;
	}

	/** Steps from a line by delta rows, within the text; returns the step taken. */
	int stepRows(int line, int delta) {
		int target = line + delta;
		if (target < 0) {
			target = 0;
		}
		if (target >= lineCount) {
			target = lineCount - 1;
		}
		return target - line;
	}

	int pixelOffsetBetween(int from, int to) {
		return (ParserState.getRowStart(lines[to]) - ParserState.getRowStart(lines[from])) * lineHeight;
	}

	/** Rebuilds the row table after it was found out of step. */
	void resetState(boolean keepCaret, boolean repaint) {
		renumber();
		if (caretLine >= lineCount) {
			caretLine = lineCount - 1;
		}
		if (repaint) {
			repaintPanes();
		}
	}

	// ---- positions ----

	/** The offset of (line, column) in the text as saved (continuation rows join without '\n'). */
	public int toLinearOffset(int line, int column) {
		int offset = 0;
		if (line >= lineCount) {
			line = lineCount - 1;
			column = Integer.MAX_VALUE;
		}
		for (int i = 0; i < line; i++) {
			offset += lines[i].length;
			if (i + 1 < lineCount && (ParserState.getFlags(lines[i + 1]) & 1) == 0) {
				offset++;
			}
		}
		return offset + Math.min(Math.max(column, 0), lines[line].length);
	}

	/** The line and column of an offset in the text as saved. */
	public IntPair2 toRelativeLocation(int offset) {
		IntPair2 result = new IntPair2();
		int line = 0;
		while (line < lineCount - 1) {
			int length = lines[line].length;
			boolean joined = (ParserState.getFlags(lines[line + 1]) & 1) != 0;
			if (offset < length || (offset == length && !joined)) {
				break;
			}
			offset -= length + (joined ? 0 : 1);
			line++;
		}
		result.first = line;
		result.second = Math.min(Math.max(offset, 0), lines[line].length);
		return result;
	}

	public int getCaretLine() {
		return caretLine;
	}

	public int getCaretColumn() {
		return caretColumn;
	}

	public int getTopLine() {
		return focusedView == null ? 0 : focusedView.topLine;
	}

	public int getVisibleLineCount() {
		return focusedView == null || lineHeight == 0 ? 0 : focusedView.viewBounds.height / lineHeight;
	}

	// ---- text ----

	/** Replaces the whole text (a file read in), clearing undo and the modified flag. */
	public void setText(char[] text, int length) {
		clearSelection();
		lineCount = 0;
		insertLines(0, 1);
		caretLine = 0;
		caretColumn = 0;
		undoing = true;
		replace(0, 0, text, null, length);
		undoing = false;
		undoList.clear();
		undoPosition = 0;
		savedPosition = 0;
		caretLine = 0;
		caretColumn = 0;
		anchorColumn = 0;
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].topLine = 0;
			listeners[i].scrollX = 0;
		}
		modified = false;
		updateMaxWidth();
		repaintPanes();
		if (markListener != null) {
			markListener.onDone();
		}
	}

	/**
	 * The text from (line1, col1) to (line2, col2), the end excluded, with '\n' where a line
	 * ends; first holds the characters, second their attributes.
	 */
	public CharArrayKey getText(int line1, int col1, int line2, int col2, EnumSet textFlags, Object style) {
		StringBuilder text = new StringBuilder();
		StringBuilder attrs = new StringBuilder();
		for (int i = line1; i <= line2 && i < lineCount; i++) {
			ParserState line = lines[i];
			int from = i == line1 ? Math.min(col1, line.length) : 0;
			int to = i == line2 ? Math.min(col2, line.length) : line.length;
			if (to > from) {
				text.append(line.textBuffer, from, to - from);
				attrs.append(line.nameBuffer, from, to - from);
			}
			boolean lineBreak = i < line2 || (i == line2 && col2 > line.length);
			if (lineBreak && i + 1 < lineCount && (ParserState.getFlags(lines[i + 1]) & 1) == 0) {
				text.append('\n');
				attrs.append('\0');
			}
		}
		CharArrayKey key = new CharArrayKey();
		key.length = text.length();
		key.first = new char[key.length];
		key.second = new char[key.length];
		text.getChars(0, key.length, key.first, 0);
		attrs.getChars(0, key.length, key.second, 0);
		return key;
	}

	/** The whole text, continuation rows joined (type 0), or one line per row (other types). */
	public CharArrayKey getWrappedText(int type) {
		if (type == 0) {
			return getText(0, 0, lineCount - 1, lines[lineCount - 1].length, null, DEFAULT_STYLE);
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lineCount; i++) {
			if (i > 0) {
				text.append('\n');
			}
			text.append(lines[i].textBuffer, 0, lines[i].length);
		}
		CharArrayKey key = new CharArrayKey();
		key.first = text.toString().toCharArray();
		key.length = key.first.length;
		return key;
	}

	/** The text to print: the text as saved, each tab as the spaces to its tab stop (the page layout draws characters alone). */
	public CharArrayKey getPrintableText(Component parent) {
		CharArrayKey saved = getWrappedText(0);
		StringBuilder text = new StringBuilder();
		StringBuilder attrs = new StringBuilder();
		for (int i = 0, column = 0; i < saved.length; i++) {
			int width = saved.first[i] == '\t' ? tabWidthAt(column) : 1;
			for (int k = 0; k < width; k++) {
				text.append(saved.first[i] == '\t' ? ' ' : saved.first[i]);
				attrs.append(saved.second[i]);
			}
			column = saved.first[i] == '\n' ? 0 : column + width;
		}
		CharArrayKey key = new CharArrayKey();
		key.length = text.length();
		key.first = text.toString().toCharArray();
		key.second = attrs.toString().toCharArray();
		return key;
	}

	/** The selected text, or null when nothing is selected. */
	public String selectedText(EnumSet textFlags, boolean withAttributes) {
		if (!hasSelection()) {
			return null;
		}
		if (columnMode) {
			StringBuilder text = new StringBuilder();
			for (int i = selStartLine; i <= selEndLine; i++) {
				ParserState line = lines[i];
				int from = Math.min(selStartCol, line.length);
				int to = Math.min(selEndCol + 1, line.length);
				if (to > from) {
					text.append(line.textBuffer, from, to - from);
				}
				if (i < selEndLine) {
					text.append('\n');
				}
			}
			return text.toString();
		}
		CharArrayKey key = getText(selStartLine, selStartCol, selEndLine, selEndCol + 1, textFlags, DEFAULT_STYLE);
		return new String(key.first, 0, key.length);
	}

	/**
	 * The core edit: replaces the text from offset start to offset end (as saved) with text (and
	 * its attributes, or none), rebuilding the rows of the lines it touches. Records undo.
	 */
	void replace(int start, int end, char[] text, char[] attrs, int length) {
		anchorLine = -1;
		focusLine = -1;
		IntPair2 from = toRelativeLocation(start);
		IntPair2 to = toRelativeLocation(end);
		int first = firstRowOf(from.first);
		int last = lastRowOf(to.first);
		if (!undoing) {
			CharArrayKey old = getText(from.first, from.second, to.first, to.second, null, DEFAULT_STYLE);
			record(start, new String(old.first, 0, old.length), new String(text, 0, length));
		}
		CharArrayKey before = getText(first, 0, from.first, from.second, null, DEFAULT_STYLE);
		CharArrayKey after = getText(to.first, to.second, last, lines[last].length, null, DEFAULT_STYLE);
		int total = before.length + length + after.length;
		char[] chars = new char[total];
		char[] marks = new char[total];
		System.arraycopy(before.first, 0, chars, 0, before.length);
		System.arraycopy(before.second, 0, marks, 0, before.length);
		System.arraycopy(text, 0, chars, before.length, length);
		if (attrs != null) {
			System.arraycopy(attrs, 0, marks, before.length, length);
		}
		System.arraycopy(after.first, 0, chars, before.length + length, after.length);
		System.arraycopy(after.second, 0, marks, before.length + length, after.length);
		// an edit from a line's start to another line's start keeps that line's marks, where its text goes (the lines it removes take theirs)
		boolean lineStarts = from.first == first && from.second == 0 && to.second == 0
				&& (ParserState.getFlags(lines[to.first]) & 1) == 0;
		int firstFlags = ParserState.getFlags(lines[lineStarts ? to.first : first]) & ~1;
		// the marks of the other lines the edit takes in go on its record, for an undo to put back
		int span = lines[to.first].sourceLine - lines[first].sourceLine;
		if (!undoing && span > 0) {
			int[] lineMarks = new int[span + 1];
			for (int i = first; i <= to.first; i++) {
				lineMarks[lines[i].sourceLine - lines[first].sourceLine] |= ParserState.getFlags(lines[i]) & ~1;
			}
			lineMarks[lineStarts ? span : 0] = -1;
			((UndoRecord) undoList.get(undoPosition - 1)).marks = lineMarks;
		}
		int oldMode = ParserState.getMode(lines[last]);
		removeLines(first, last - first + 1);
		int added = buildLines(first, chars, marks, total);
		// recolor goes on past the new lines while their end state differs from the old lines'
		ParserState.setMode(lines[first + added - 1], oldMode);
		ParserState.orFlags(lines[lineStarts ? firstRowOf(toRelativeLocation(start + length).first) : first], firstFlags);
		renumber();
		recolor(first, first + added - 1);
		if (caretLine >= lineCount) {
			caretLine = lineCount - 1;
		}
		caretColumn = Math.min(caretColumn, lines[caretLine].length);
		modified = true;
		notifySink(4);
	}

	/** Inserts the lines of a text (split at '\n', wrapped when on) at a line; returns their count. */
	private int buildLines(int at, char[] chars, char[] marks, int length) {
		int count = 0;
		int start = 0;
		int wrap = wrapColumn();
		for (int i = 0; i <= length; i++) {
			if (i < length && chars[i] != '\n') {
				continue;
			}
			int end = i;
			if (i < length && end > start && chars[end - 1] == '\r') {
				end--;
			}
			int rowStart = start;
			boolean continuation = false;
			do {
				int rowEnd = end;
				// the characters that fit in the row: a tab takes the columns to its next stop, another
				// character the columns its drawn width covers
				int fit = rowStart;
				for (int col = 0; wrap > 0 && fit < end && (col += chars[fit] == '\t' ? tabWidthAt(col)
						: (fontScheme.charWidth(0, chars[fit], 0) + charWidth - 1) / charWidth) <= wrap; fit++) {
				}
				if (wrap > 0 && fit < end) {
					rowEnd = Math.max(fit, rowStart + 1);
					for (int b = rowEnd; b > rowStart + (rowEnd - rowStart) / 2; b--) {
						if (chars[b - 1] == ' ') {
							rowEnd = b;
							break;
						}
					}
				}
				insertLines(at + count, 1);
				ParserState line = lines[at + count];
				setLineLength(line, rowEnd - rowStart);
				System.arraycopy(chars, rowStart, line.textBuffer, 0, rowEnd - rowStart);
				System.arraycopy(marks, rowStart, line.nameBuffer, 0, rowEnd - rowStart);
				if (continuation) {
					ParserState.orFlags(line, 1);
				}
				continuation = true;
				count++;
				rowStart = rowEnd;
			} while (rowStart < end);
			start = i + 1;
		}
		return count;
	}

	/** The column rows wrap at, or 0 when word wrap is off or the view is not laid out yet. */
	private int wrapColumn() {
		if (!wordWrap || focusedView == null || charWidth == 0 || focusedView.viewBounds.width <= 0) {
			return 0;
		}
		return Math.max(8, focusedView.viewBounds.width / charWidth - 1);
	}

	/** Word wrap: long lines are shown as several rows. */
	public void setWordWrap(boolean on) {
		if (wordWrap == on) {
			return;
		}
		wordWrap = on;
		rewrap();
		scrollToCaret();
	}

	public boolean isWordWrap() {
		return wordWrap;
	}

	/** Rebuilds every row for the current wrap width, keeping the caret, the selection, the lines' marks and the modified flag. */
	void rewrap() {
		int caret = toLinearOffset(caretLine, caretColumn);
		// the selection and its anchor keep their text, as the caret does
		int[] selection = hasSelection() && !columnMode ? new int[] { selectionStartOffset(), selectionEndOffset() } : null;
		int anchor = anchorLine >= 0 ? toLinearOffset(anchorLine, selStartIndex) : -1;
		// each view's top row follows its text too, as the caret does
		int[] tops = new int[listenerCount];
		for (int i = 0; i < listenerCount; i++) {
			tops[i] = toLinearOffset(listeners[i].topLine, 0);
		}
		CharArrayKey text = getWrappedText(0);
		boolean wasModified = modified;
		List marks = new ArrayList();
		List marked = new ArrayList();
		int primary = primaryMarkLine >= 0 && primaryMarkLine < lineCount ? lines[primaryMarkLine].sourceLine : -1;
		for (int i = 0; i < lineCount; i++) {
			if ((ParserState.getFlags(lines[i]) & 1) == 0) {
				marks.add(Integer.valueOf(ParserState.getFlags(lines[i])));
			}
			if (markedLines != null && markedLines.contains(Integer.valueOf(i))) {
				marked.add(Integer.valueOf(lines[i].sourceLine));
			}
		}
		clearSelection();
		lineCount = 0;
		insertLines(0, 1);
		caretLine = 0;
		caretColumn = 0;
		undoing = true;
		replace(0, 0, text.first, text.second, text.length);
		undoing = false;
		for (int i = 0, n = 0; i < lineCount && n < marks.size(); i++) {
			if ((ParserState.getFlags(lines[i]) & 1) == 0) {
				ParserState.orFlags(lines[i], ((Integer) marks.get(n++)).intValue());
			}
		}
		if (markedLines != null) {
			markedLines = new java.util.HashSet();
			for (int n = 0; n < marked.size(); n++) {
				markedLines.add(Integer.valueOf(rowOf(((Integer) marked.get(n)).intValue())));
			}
		}
		primaryMarkLine = primary < 0 ? -1 : rowOf(primary);
		rowsWrap = wrapColumn();
		modified = wasModified;
		IntPair2 pos = toRelativeLocation(caret);
		caretLine = pos.first;
		caretColumn = pos.second;
		anchorColumn = caretColumn;
		if (selection != null) {
			IntPair2 from = toRelativeLocation(selection[0]);
			IntPair2 to = toRelativeLocation(selection[1]);
			selStartLine = from.first;
			selStartCol = from.second;
			// the end is inclusive: an end at a row's start ends the row before it
			selEndLine = to.second > 0 ? to.first : to.first - 1;
			selEndCol = to.second > 0 ? to.second - 1 : lines[selEndLine].length;
		}
		if (anchor >= 0) {
			IntPair2 at = toRelativeLocation(anchor);
			anchorLine = at.first;
			selStartIndex = at.second;
		}
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].topLine = toRelativeLocation(tops[i]).first;
			listeners[i].scrollX = 0; // the rows are laid out anew from their start, as setText's are
		}
		// the current line's mark follows the caret back (the rebuild left it at the first row)
		secondaryMarkLine = markCurrentLine ? caretLine : -1;
		updateMaxWidth();
		repaintPanes();
		// the status line shows the caret and the modified flag put back, where the rebuild left its start's
		notifyCursor();
	}

	/** Rows are rebuilt after the view split or joined lines itself (insertNewline). */
	private void normalizeRows() {
		// the view also comes here after each scroll, which leaves the rows as they
		// are unless the view's width has changed
		boolean split = rowsSplit;
		rowsSplit = false;
		if (!wordWrap || !split && wrapColumn() == rowsWrap) {
			return;
		}
		rewrap();
	}

	// ---- syntax colouring ----

	/** The first row of the line a row belongs to (word wrap shows a line on several rows). */
	int firstRowOf(int row) {
		while (row > 0 && (ParserState.getFlags(lines[row]) & 1) != 0) {
			row--;
		}
		return row;
	}

	/** The last row of the line a row belongs to. */
	int lastRowOf(int row) {
		while (row + 1 < lineCount && (ParserState.getFlags(lines[row + 1]) & 1) != 0) {
			row++;
		}
		return row;
	}

	/**
	 * Colours the lines from first to last with the file's scanner, and on while a line ends in
	 * another state than before (an opened or closed comment).
	 */
	void recolor(int first, int last) {
		int i = Math.max(first, 0);
		// without a file's own settings (a console) the text is plain: TokenTable.match takes no options
		Settings options = ownSettings ? document : null;
		while (i > 0 && i < lineCount && (ParserState.getFlags(lines[i]) & 1) != 0) {
			i--;
		}
		while (i < lineCount) {
			// a line wrapped over several rows is coloured as one text
			int end = lastRowOf(i) + 1;
			int state = i > 0 ? ParserState.getMode(lines[i - 1]) : 0;
			int old = ParserState.getMode(lines[end - 1]);
			int mode;
			if (end == i + 1) {
				ParserState line = lines[i];
				mode = TokenTable.match(options, line.textBuffer, line.nameBuffer, 0, line.length, state, 0, null);
			} else {
				int total = 0;
				for (int r = i; r < end; r++) {
					total += lines[r].length;
				}
				char[] chars = new char[total];
				char[] styles = new char[total];
				for (int r = i, at = 0; r < end; at += lines[r].length, r++) {
					System.arraycopy(lines[r].textBuffer, 0, chars, at, lines[r].length);
					System.arraycopy(lines[r].nameBuffer, 0, styles, at, lines[r].length);
				}
				mode = TokenTable.match(options, chars, styles, 0, total, state, 0, null);
				for (int r = i, at = 0; r < end; at += lines[r].length, r++) {
					System.arraycopy(styles, at, lines[r].nameBuffer, 0, lines[r].length);
				}
			}
			for (int r = i; r < end; r++) {
				ParserState.setMode(lines[r], mode);
			}
			if (end - 1 >= last && mode == old) {
				break;
			}
			i = end;
		}
	}

	public void recolorAll() {
		recalculateLayout();
		recolor(0, lineCount - 1);
		repaintPanes();
	}

	/** The file's settings changed: new language, font and tab width. */
	public void setDocument(Settings document) {
		ownSettings = document != null;
		this.document = document != null ? document : Settings.getUserInstance();
		recalculateLayout();
		recolor(0, lineCount - 1);
		repaintPanes();
	}

	// ---- layout ----

	/** The font size the settings ask for: a file's editor size (36) or the console size (37), scaled. */
	int configuredFontSize() {
		Settings settings = document != null ? document : Settings.getUserInstance();
		return (int) ((settings == null ? 12 : settings.getInt(ownSettings ? 36 : 37))
				* (settings == null ? 10 : settings.getInt(82)) / 10.0 * SCALE + 0.5);
	}

	/** Measures the font again and lays the gutter out. */
	void recalculateLayout() {
		int size;
		try {
			size = configuredFontSize();
		} catch (RuntimeException e) {
			size = (int) (12 * SCALE + 0.5);
		}
		fontScheme = new FontScheme(size);
		charWidth = fontScheme.getCharWidth();
		fontHeight = fontScheme.getSize();
		lineHeight = fontScheme.getTextHeight() + lineSpacing;
		paneSizes[0] = lineHeight / 2 + 2;
		paneSizes[1] = lineHeight / 2 + 2;
		gutterX[0] = gridMargin;
		gutterX[1] = gridMargin + paneSizes[0];
		gutterWidth = gridMargin + paneSizes[0] + paneSizes[1];
		dirtyRange[0] = gridMargin;
		renumber();
		// every row is measured again, in the font and tab width now set
		for (int i = 0; i < lineCount; i++) {
			ParserState.invalidate(lines[i]);
		}
		// Shift+Tab's stops (EditorViewport.alignCaretToColumn): the first and each next one a tab width on
		cellWidth = cellHeight = tabColumns();
		rowsWrap = -1;
		updateMaxWidth();
		relayout();
		// the row buffer holds a row of the new height
		updateBackBuffer();
	}

	/** Lays the views out again for the gutter's width. */
	void relayout() {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].updateTextBounds();
		}
		// a view shown for the first time (a split) rewraps only at another width, as normalizeRows does
		if (wordWrap && focusedView != null && focusedView.viewBounds.width > 0 && wrapColumn() != rowsWrap) {
			rewrap();
		}
	}

	/** The offscreen image lines are painted into, one row at a time. */
	void updateBackBuffer() {
		int width = 0;
		for (int i = 0; i < listenerCount; i++) {
			width = Math.max(width, listeners[i].panelWidth);
		}
		int height = lineHeight;
		int scale = Theme.getScale();
		if (offscreenImage == null || offscreenImage.getWidth(null) < (width + charWidth) * scale
				|| offscreenImage.getHeight(null) < height * scale) {
			offscreenImage = new BufferedImage(Math.max(width + charWidth, 1) * scale, Math.max(height, 1) * scale,
					BufferedImage.TYPE_INT_RGB);
			offscreenGraphics = offscreenImage.getGraphics();
		}
	}

	/** The width of a tab that starts at pixel x of a row. */
	int tabWidth(int style, int x) {
		int stop = tabColumns() * charWidth;
		return stop - x % stop;
	}

	/** The columns from a column to the next tab stop. */
	int tabWidthAt(int column) {
		int tab = tabColumns();
		return tab - column % tab;
	}

	private int tabColumns() {
		try {
			Settings settings = document != null ? document : Settings.getUserInstance();
			return settings == null ? 4 : Math.max(1, settings.getInt(38));
		} catch (RuntimeException e) {
			return 4;
		}
	}

	/** Measures the widest row again. */
	void updateMaxWidth() {
		int max = 0;
		for (int i = 0; i < lineCount; i++) {
			ParserState line = lines[i];
			if (ParserState.getDepth(line) < 0) {
				int x = 0;
				for (int c = 0; c < line.length; c++) {
					char ch = line.textBuffer[c];
					x += ch == '\t' ? tabWidth(0, x) : fontScheme.charWidth(0, ch, 0);
				}
				line.width = x;
			}
			max = Math.max(max, ParserState.getDepth(line));
		}
		foldLevel = max + charWidth;
	}

	// ---- painting and notification ----

	public void repaintAll() {
		repaintPanes();
	}

	void repaintPanes() {
		for (int i = 0; i < listenerCount; i++) {
			EditorViewport view = listeners[i];
			view.updateVerticalScrollBar();
			view.updateHorizontalScrollBar();
			view.repaintAll();
			view.getView().repaint();
		}
	}

	void refreshLine(boolean all) {
		renumber();
		recolor(0, lineCount - 1);
		updateMaxWidth();
		repaintPanes();
	}

	void refreshRowRange(int first, int last, boolean recolorToo) {
		if (recolorToo) {
			recolor(first, last);
		}
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].repaintLines(Math.max(first, 0), Math.min(last, lineCount - 1), false);
		}
	}

	void showLineFrom(int line) {
		refreshRowRange(line, lineCount - 1, false);
	}

	/** A line's text changed: colour it again and repaint it. */
	void setCaretRow(int line, boolean all) {
		if (line < 0 || line >= lineCount) {
			return;
		}
		recolor(line, line);
		refreshRowRange(line, all ? lineCount - 1 : line, false);
	}

	/** Repaints the characters first to last of a line. */
	void invalidateRows(int line, int first, int last) {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].repaintRange(line, first, last, false);
		}
	}

	void resetCarets() {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].restartRepeat(true);
		}
	}

	void clearPendingRepaint() {
		blinkState = 0;
	}

	boolean canPaintDirectly() {
		return false;
	}

	boolean isTopmostFrame() {
		return false;
	}

	/** Whether the gutter shows something per row, so it scrolls with the text. */
	boolean isBusy() {
		return true;
	}

	/** Whether an edit of the given kind (3 backspace, 4 delete) is refused. */
	boolean isLocked(int kind) {
		return readOnly;
	}

	/** Shows or hides the caret while it moves. */
	void showCaret(boolean show) {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].caretVisible = show;
		}
		repaintCaret();
	}

	private void repaintCaret() {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].repaintPosition(caretLine, caretColumn);
		}
	}

	/** Draws the caret: a bar, or a block in overwrite mode. */
	void drawCursor(Graphics g, int x, int y, int width, int height) {
		g.setColor(ColorPalette.getGlyphColor(0));
		if (selectionPending) {
			g.setXORMode(ColorPalette.getThemeColor(0));
			g.fillRect(x, y, width, height);
			g.setPaintMode();
		} else {
			g.fillRect(x, y, Math.max(1, Theme.getScale() * 2), height);
		}
	}

	/** The caret moved: the views and the listeners are told. */
	void notifyCursor() {
		repaintCaret();
		notifySink(1);
	}

	/** The view scrolled. */
	void notifyCaret() {
		if (indexSink != null && focusedView != null) {
			Component view = focusedView.getView();
			indexSink.setBounds(-focusedView.scrollX, focusedView.topLine, view.getWidth(), view.getHeight());
		}
	}

	/** The text (contentChanged) or only the caret changed. */
	void setUpdating(boolean contentChanged) {
		if (contentChanged) {
			normalizeRows();
		}
		notifySink(contentChanged ? 4 : 1);
	}

	private void notifySink(int depth) {
		if (markCurrentLine && secondaryMarkLine != caretLine) {
			// the current line's mark follows the caret
			int old = secondaryMarkLine;
			secondaryMarkLine = caretLine;
			if (old >= 0 && old < lineCount) {
				refreshRowRange(old, old, false);
			}
			refreshRowRange(caretLine, caretLine, false);
		}
		if (indexSink != null) {
			indexSink.setDepth(depth);
			indexSink.setPosition(toLinearOffset(caretLine, caretColumn), 0);
		}
	}

	void fireModeChanged() {
		notifySink(1);
	}

	void viewFocused() {
		notifySink(1);
	}

	/** Pane mode: 0 one pane, 1 two panes, 2 two panes sharing their scroll. */
	void setMode(int mode) {
		mode2 = mode;
		if (mode == 0) {
			while (listenerCount > 1) {
				EditorViewport view = listeners[--listenerCount];
				if (view != focusedView) {
					view.dispose();
					remove(view);
				} else {
					listeners[0].dispose();
					remove(listeners[0]);
					listeners[0] = view;
				}
			}
			focusedView = listeners[0];
			setLayout(new GridLayout(1, 1));
		} else if (listenerCount == 1) {
			setLayout(new GridLayout(2, 1));
			addView(createHandler());
		}
		revalidate();
		repaint();
	}

	/** Moves the caret into a pane (the first paint of a view asks for it). */
	void moveCaret(int pane) {
		if (pane >= 0 && pane < listenerCount) {
			focusedView = listeners[pane];
		}
		scrollToCaret();
	}

	public void scrollToCaret() {
		if (focusedView != null) {
			if (keepSaved) {
				focusedView.scrollToCaret();
			} else {
				// not painted yet: the first paint moves to this caret (moveCaret); scrollPending scrolls to a selection
				pendingPane = Arrays.asList(listeners).indexOf(focusedView);
			}
		}
	}

	// ---- caret ----

	/** Puts the caret at (line, column) and scrolls to it. */
	public void setCaret(int line, int column) {
		setCaretAt(line, column);
		anchorColumn = caretColumn;
		scrollToCaret();
		notifyCursor();
	}

	void setCaretAt(int line, int column) {
		int oldLine = caretLine;
		int oldColumn = caretColumn;
		caretLine = Math.max(0, Math.min(line, lineCount - 1));
		caretColumn = Math.max(0, Math.min(column, lines[caretLine].length));
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].repaintPosition(oldLine, oldColumn);
		}
	}

	/** Moves the caret; returns whether it moved. */
	boolean moveCaret(int line, int column) {
		int oldLine = caretLine;
		int oldColumn = caretColumn;
		setCaretAt(line, column);
		return caretLine != oldLine || caretColumn != oldColumn;
	}

	void caretMoved(boolean scroll, int oldLine, int oldColumn) {
		for (int i = 0; i < listenerCount; i++) {
			listeners[i].repaintPosition(oldLine, oldColumn);
		}
		if (scroll) {
			scrollToCaret();
		}
	}

	public void setCaretOffset(int offset) {
		IntPair2 pos = toRelativeLocation(offset);
		setCaret(pos.first, pos.second);
	}

	/** Puts the caret at the start of a line (0-based) and shows it. */
	public void goToLine(int logicalLine) {
		clearSelection();
		setCaret(rowOf(logicalLine), 0);
	}

	/** The first row of a line of the file (with word wrap on, a line spans several rows). */
	int rowOf(int logicalLine) {
		int line = 0;
		for (int i = 0; i < lineCount; i++) {
			if (lines[i].lineNumber == logicalLine) {
				line = i;
				break;
			}
			if (lines[i].lineNumber >= 0 && lines[i].lineNumber < logicalLine) {
				line = i;
			}
		}
		return line;
	}

	/** The caret's column in its line of the file: the rows of the line before the caret's count in (locateInLine's inverse). */
	int caretLineColumn() {
		int column = caretColumn;
		for (int row = firstRowOf(caretLine); row < caretLine; row++) {
			column += lines[row].length;
		}
		return column;
	}

	/** The row and column of a column of a line of the file; a column past the line's end gives its end. */
	IntPair2 locateInLine(int logicalLine, int column) {
		int first = rowOf(logicalLine);
		int last = lastRowOf(first);
		return toRelativeLocation(Math.min(toLinearOffset(first, 0) + column, toLinearOffset(last, lines[last].length)));
	}

	void moveCaretLeft(boolean word, boolean keepSelection) {
		if (caretColumn > 0) {
			caretColumn = word ? skipToPreviousWord(lines[caretLine], caretColumn) : caretColumn - 1;
		} else if (caretLine > 0) {
			caretLine--;
			caretColumn = lines[caretLine].length;
			if ((ParserState.getFlags(lines[caretLine + 1]) & 1) != 0 && caretColumn > 0) {
				// the row's end is the next row's start: one step (or word) back from there
				caretColumn = word ? skipToPreviousWord(lines[caretLine], caretColumn) : caretColumn - 1;
			}
		}
		anchorColumn = caretColumn;
		if (word && caretColumn == 0 && (ParserState.getFlags(lines[caretLine]) & 1) != 0 && (!Character.isJavaIdentifierPart(lines[caretLine].textBuffer[0])
				|| Character.isJavaIdentifierPart(lines[caretLine - 1].textBuffer[lines[caretLine - 1].length - 1]))) {
			moveCaretLeft(true, keepSelection); // the word (or the gap before it) goes on over the row above
		}
	}

	void moveCaretRight(boolean word) {
		if (caretColumn < lines[caretLine].length) {
			caretColumn = word ? skipToNextWord(lines[caretLine], caretColumn) : caretColumn + 1;
		} else if (caretLine + 1 < lineCount) {
			caretLine++;
			caretColumn = (ParserState.getFlags(lines[caretLine]) & 1) == 0 ? 0
					: word ? skipToNextWord(lines[caretLine], 0) : 1;
			caretColumn = Math.min(caretColumn, lines[caretLine].length);
		}
		anchorColumn = caretColumn;
		if (word && caretColumn == lines[caretLine].length && caretLine + 1 < lineCount && (ParserState.getFlags(lines[caretLine + 1]) & 1) != 0
				&& (Character.isJavaIdentifierPart(lines[caretLine].textBuffer[caretColumn - 1]) || !Character.isJavaIdentifierPart(lines[caretLine + 1].textBuffer[0]))) {
			moveCaretRight(true); // the word (or the gap after it) goes on over the next row
		}
	}

	void moveCaretUp(boolean scrollOnly) {
		if (caretLine > 0) {
			caretLine--;
			caretColumn = Math.min(anchorColumn, lines[caretLine].length);
		}
	}

	void moveCaretDown(boolean scrollOnly, boolean keepColumn) {
		if (caretLine + 1 < lineCount) {
			caretLine++;
			caretColumn = Math.min(anchorColumn, lines[caretLine].length);
		}
	}

	/** The end of the word at or after a column. */
	int skipToNextWord(ParserState line, int column) {
		int c = column;
		while (c < line.length && Character.isJavaIdentifierPart(line.textBuffer[c])) {
			c++;
		}
		while (c < line.length && !Character.isJavaIdentifierPart(line.textBuffer[c])) {
			c++;
		}
		return c == column ? Math.min(column + 1, line.length) : c;
	}

	/** The start of the word before a column. */
	int skipToPreviousWord(ParserState line, int column) {
		int c = Math.min(column, line.length);
		while (c > 0 && !Character.isJavaIdentifierPart(line.textBuffer[c - 1])) {
			c--;
		}
		while (c > 0 && Character.isJavaIdentifierPart(line.textBuffer[c - 1])) {
			c--;
		}
		return c;
	}

	// ---- editing by position ----

	private boolean autoRefresh = true;

	/**
	 * Inserts length characters of text (with their attributes, or plain) at (line, column); undo
	 * mode 1 leaves no undo record. The caret stays where it is in the text.
	 */
	public void insertText(char[] text, char[] attrs, int length, int line, int column, int undoMode, int insertFlags) {
		int offset = toLinearOffset(line, column);
		int caret = toLinearOffset(caretLine, caretColumn);
		boolean saved = undoing;
		undoing = saved || undoMode == 1;
		replace(offset, offset, text, attrs, length);
		undoing = saved;
		if (undoMode == 1 && !saved) {
			forgetUndo();
		}
		if (caret > offset) {
			caret += length;
		}
		setCaretOffsetQuietly(caret);
		refreshAfterEdit();
	}

	/** Removes the text from (line1, col1) to (line2, col2), both included. */
	public void removeText(int line1, int col1, int line2, int col2, int undoMode, int removeFlags) {
		int start = toLinearOffset(line1, col1);
		int end = col2 >= lines[Math.min(line2, lineCount - 1)].length && line2 + 1 < lineCount
				? toLinearOffset(line2 + 1, 0) : toLinearOffset(line2, col2 + 1);
		if (end <= start) {
			return;
		}
		int caret = toLinearOffset(caretLine, caretColumn);
		boolean saved = undoing;
		undoing = saved || undoMode == 1;
		replace(start, end, new char[0], null, 0);
		undoing = saved;
		if (undoMode == 1 && !saved) {
			forgetUndo();
		}
		if (caret >= end) {
			caret -= end - start;
		} else if (caret > start) {
			caret = start;
		}
		setCaretOffsetQuietly(caret);
		refreshAfterEdit();
	}

	/** While off, edits are not painted; turning it on paints them all. */
	public void setAutoRefresh(boolean on) {
		autoRefresh = on;
		if (on) {
			updateMaxWidth();
			repaintPanes();
		}
	}

	private void refreshAfterEdit() {
		if (autoRefresh) {
			updateMaxWidth();
			repaintPanes();
		}
	}

	/** Repaints the rows of the lines first to last. */
	public void repaintLines(int first, int last, boolean recolorToo) {
		refreshRowRange(first, last, recolorToo);
	}

	/** Gives the characters first to last-1 of a line a syntax style. */
	public void setStyleRange(int line, int style, int first, int last) {
		ParserState state = lines[line];
		for (int c = Math.max(first, 0); c < Math.min(last, state.length); c++) {
			state.nameBuffer[c] = (char) ((state.nameBuffer[c] & ~0x1f) | 0x100 | style);
		}
		refreshRowRange(line, line, false);
	}

	/** Cuts a line off at a column. */
	public void clearLineFrom(ParserState line, int column) {
		for (int i = 0; i < lineCount; i++) {
			if (lines[i] == line) {
				if (column < line.length) {
					removeText(i, column, i, line.length - 1, 1, 0);
				}
				return;
			}
		}
	}

	/** Puts the caret at (line, column), scrolling to it when asked. */
	public void setCaretPosition(int line, int column, boolean scroll) {
		setCaretAt(line, column);
		anchorColumn = caretColumn;
		if (scroll) {
			scrollToCaret();
		}
		notifyCursor();
	}

	public String getLine(int line) {
		return new String(lines[line].textBuffer, 0, lines[line].length);
	}

	public boolean isBlankLine(int line) {
		ParserState state = lines[line];
		for (int c = 0; c < state.length; c++) {
			if (!Character.isWhitespace(state.textBuffer[c])) {
				return false;
			}
		}
		return true;
	}

	// ---- selection ----

	public boolean hasSelection() {
		return selStartLine >= 0;
	}

	public boolean isSelectionActive() {
		return hasSelection();
	}

	public void clearSelection() {
		if (selStartLine >= 0) {
			int first = selStartLine;
			int last = selEndLine;
			selStartLine = -1;
			selEndLine = -1;
			refreshRowRange(first, last, false);
		}
		anchorLine = -1;
		focusLine = -1;
		ClipboardManager.clearSource(selectionSource);
	}

	/** The selection as the find panel takes it (ClipboardManager): set by select, dropped with the selection. */
	private final TransferSource selectionSource = new TransferSource() {
		public Transferable getTransferable() {
			String text = selectedText(null, false);
			return text == null ? null : new StringSelection(text);
		}

		public void dispose() {
		}

		public void ownershipLost() {
		}
	};

	/**
	 * Selects from (line1, col1) to (line2, col2) in either order, the caret at the second end;
	 * the end column itself is included. With keepCaret the caret stays.
	 */
	public void select(int line1, int col1, int line2, int col2, boolean keepCaret) {
		int oldFirst = selStartLine;
		int oldLast = selEndLine;
		line1 = Math.max(0, Math.min(line1, lineCount - 1));
		line2 = Math.max(0, Math.min(line2, lineCount - 1));
		boolean forward = line1 < line2 || (line1 == line2 && col1 <= col2);
		boolean click = line1 == line2 && col1 == col2;
		int afterLine = -1, afterColumn = 0;
		if (layoutMode == 1 || layoutMode == 2) {
			// a double click selects whole words, a triple click whole lines
			int sl = forward ? line1 : line2, sc = forward ? col1 : col2;
			int el = forward ? line2 : line1, ec = forward ? col2 : col1;
			ParserState s = lines[sl], e = lines[el];
			if (layoutMode == 2) {
				// whole file lines, all their rows
				sl = firstRowOf(sl);
				el = lastRowOf(el);
				s = lines[sl];
				e = lines[el];
				sc = 0;
				ec = e.length;
			} else {
				// a word goes on over the rows of a wrapped line, as the line's words do without wrap
				if (sc == s.length && sl + 1 < lineCount && (ParserState.getFlags(lines[sl + 1]) & 1) != 0) { s = lines[++sl]; sc = 0; } // a row's end is the next row's start
				if (sc < 0 && (ParserState.getFlags(s) & 1) != 0) sc = 0; // a drag's step back over a row's start
				if (ec == e.length && el + 1 < lineCount && (ParserState.getFlags(lines[el + 1]) & 1) != 0) { e = lines[++el]; ec = 0; }
				if (sc >= 0 && sc < s.length && Character.isJavaIdentifierPart(s.textBuffer[sc])) {
					while (sc > 0 ? Character.isJavaIdentifierPart(s.textBuffer[sc - 1]) : (ParserState.getFlags(s) & 1) != 0
							&& Character.isJavaIdentifierPart(lines[sl - 1].textBuffer[lines[sl - 1].length - 1])) {
						if (sc-- == 0) { s = lines[--sl]; sc = s.length - 1; }
					}
				}
				if (ec < 0 && (ParserState.getFlags(e) & 1) != 0) { e = lines[--el]; ec = e.length - 1; } // a drag's step back over a row's start
				if (ec >= 0 && ec < e.length && Character.isJavaIdentifierPart(e.textBuffer[ec])) {
					while (ec + 1 < e.length ? Character.isJavaIdentifierPart(e.textBuffer[ec + 1]) : el + 1 < lineCount
							&& (ParserState.getFlags(lines[el + 1]) & 1) != 0 && Character.isJavaIdentifierPart(lines[el + 1].textBuffer[0])) {
						if (++ec == e.length) { e = lines[++el]; ec = 0; }
					}
				}
			}
			if (forward) { line1 = sl; line2 = el; } else { line2 = sl; line1 = el; }
			if (forward) { col1 = sc; col2 = ec; } else { col2 = sc; col1 = ec; }
			if (click) {
				// the word or line is the anchor's side: Shift extends it from its start, past its end
				anchorLine = sl;
				selStartIndex = sc;
				boolean lineEnd = ec >= e.length && el + 1 < lineCount;
				afterLine = lineEnd ? el + 1 : el;
				afterColumn = lineEnd ? 0 : Math.min(ec + 1, e.length);
			}
		}
		if (columnMode) {
			selStartLine = Math.min(line1, line2);
			selEndLine = Math.max(line1, line2);
			selStartCol = Math.min(col1, col2);
			selEndCol = Math.max(col1, col2);
		} else if (forward) {
			selStartLine = line1;
			selStartCol = col1;
			selEndLine = line2;
			selEndCol = col2;
		} else {
			// col1 is the anchor, a caret position: the character after it stays out (word and
			// line modes have already set an inclusive end)
			if (col2 < 0 && line2 > 0) {
				// a drag past a line's end gives the next line's column -1: from the line's end
				line2--;
				col2 = lines[line2].length;
			}
			selStartLine = line2;
			selStartCol = col2;
			selEndLine = line1;
			selEndCol = layoutMode == 1 || layoutMode == 2 ? col1 : col1 - 1;
			if (selEndCol < 0 && selEndLine > selStartLine) {
				selEndLine--;
				selEndCol = lines[selEndLine].length;
			}
		}
		// nothing is selected from the last line's end either: no line break follows it
		if (selEndLine == selStartLine && (selEndCol < selStartCol || selStartLine == lineCount - 1 && selStartCol >= lines[selStartLine].length)) {
			selStartLine = -1;
			selEndLine = -1;
		}
		if (afterLine >= 0) {
			setCaretAt(afterLine, afterColumn);
			anchorColumn = caretColumn;
		} else if (!keepCaret) {
			// an end at the line's end takes the line break: the caret goes on to the next row
			boolean lineEnd = forward && col2 >= lines[line2].length && line2 + 1 < lineCount;
			setCaretAt(lineEnd ? line2 + 1 : line2, lineEnd ? 0 : forward ? col2 + 1 : col2);
			anchorColumn = caretColumn;
		}
		if (anchorLine < 0) {
			anchorLine = line1;
			selStartIndex = col1;
		}
		int first = oldFirst < 0 ? Math.min(line1, line2) : Math.min(oldFirst, Math.min(line1, line2));
		int last = Math.max(oldLast, Math.max(line1, line2));
		refreshRowRange(first, last, false);
		if (hasSelection()) {
			ClipboardManager.setSource(selectionSource);
		}
		notifyCursor();
	}

	/** Selects from the anchor to a position (a shift-click). */
	void selectTo(int line, int column, boolean wholeLines) {
		if (wholeLines) {
			// whole file lines: from the line's start above the anchor's line, else to its end
			boolean before = firstRowOf(line) < firstRowOf(anchorLine);
			line = before ? firstRowOf(line) : lastRowOf(line);
			column = before ? 0 : lines[line].length;
		}
		select(anchorLine, selStartIndex, line, column, false);
	}

	/** After a shifted move: the selection runs from the anchor to the caret. */
	void extendSelection(boolean movedRight) {
		if (anchorLine < 0) {
			return;
		}
		int line = caretLine;
		int column = caretColumn;
		// by offsets: a row's end and the start of its continuation row are one place
		int caret = toLinearOffset(line, column);
		int anchor = toLinearOffset(anchorLine, selStartIndex);
		boolean after = caret > anchor;
		int savedLine = anchorLine;
		int savedColumn = selStartIndex;
		if (caret == anchor) {
			clearSelection();
		} else if (after) {
			select(anchorLine, selStartIndex, line, column - 1, true);
		} else {
			select(anchorLine, selStartIndex, line, column, true);
			selStartLine = line;
			selStartCol = column;
			selEndLine = savedLine;
			selEndCol = savedColumn - 1;
			if (selEndCol < 0 && selEndLine > 0) {
				selEndLine--;
				selEndCol = lines[selEndLine].length;
			}
		}
		anchorLine = savedLine;
		selStartIndex = savedColumn;
	}

	/** Shift and Control pressed or released. */
	void updateSelection(boolean shift, boolean control) {
		if (!shift && !hasSelection()) {
			anchorLine = -1;
		}
	}

	/** Before the caret is put somewhere else: the selection goes unless extend is set. */
	void updateSelection(boolean extend) {
		if (!extend) {
			clearSelection();
		}
	}

	void restoreSavedSelection() {
		if (!selectionSaved) {
			return;
		}
		selectionSaved = false;
		if (savedSelStartLine >= 0) {
			select(savedSelStartLine, savedSelStartCol, savedSelEndLine, savedSelEndCol, true);
		} else {
			clearSelection();
		}
	}

	private void saveSelection() {
		selectionSaved = true;
		savedSelStartLine = selStartLine;
		savedSelStartCol = selStartCol;
		savedSelEndLine = selEndLine;
		savedSelEndCol = selEndCol;
	}

	public void selectAll() {
		anchorLine = 0;
		selStartIndex = 0;
		layoutMode = 0;
		setCaretAt(lineCount - 1, lines[lineCount - 1].length);
		anchorColumn = caretColumn;
		// from the start to the caret at the end, as Shift+Ctrl+End selects: no line break past the last line
		extendSelection(true);
	}

	private int selectionStartOffset() {
		return toLinearOffset(selStartLine, selStartCol);
	}

	private int selectionEndOffset() {
		if (selEndCol >= lines[selEndLine].length) {
			// up to the next row: past the line break, or to a continuation row's first character
			return selEndLine + 1 < lineCount ? toLinearOffset(selEndLine + 1, 0)
					: toLinearOffset(selEndLine, lines[selEndLine].length);
		}
		return toLinearOffset(selEndLine, selEndCol + 1);
	}

	/** Deletes the selection; returns whether there was one. */
	boolean deleteSelection() {
		if (!hasSelection() || readOnly) {
			return false;
		}
		if (columnMode) {
			beginGroup();
			for (int i = selEndLine; i >= selStartLine; i--) {
				int from = Math.min(selStartCol, lines[i].length);
				int to = Math.min(selEndCol + 1, lines[i].length);
				if (to > from) {
					replace(toLinearOffset(i, from), toLinearOffset(i, to), new char[0], null, 0);
				}
			}
			endGroup();
			setCaretAt(selStartLine, selStartCol);
		} else {
			int start = selectionStartOffset();
			replace(start, selectionEndOffset(), new char[0], null, 0);
			IntPair2 pos = toRelativeLocation(start);
			caretLine = pos.first;
			caretColumn = pos.second;
		}
		anchorColumn = caretColumn;
		selStartLine = -1;
		selEndLine = -1;
		anchorLine = -1;
		updateMaxWidth();
		repaintPanes();
		return true;
	}

	// ---- editing ----

	/** Inserts text at the caret (replacing the selection) and puts the caret after it. */
	public void insertString(char[] text, int length) {
		// nothing to insert and no selection to replace (an empty paste): the text is not modified
		if (readOnly || length == 0 && !hasSelection()) {
			return;
		}
		beginGroup();
		deleteSelection();
		int offset = toLinearOffset(caretLine, caretColumn);
		replace(offset, offset, text, null, length);
		IntPair2 pos = toRelativeLocation(offset + length);
		caretLine = pos.first;
		caretColumn = pos.second;
		anchorColumn = caretColumn;
		endGroup();
		updateMaxWidth();
		repaintPanes();
		scrollToCaret();
		notifyCursor();
	}

	/** A typed character: inserted, or over the one at the caret in overwrite mode. */
	void insertCharacter(EditorViewport view, char ch, boolean momentary) {
		if (readOnly) {
			return;
		}
		view.clearBracketHighlight();
		view.resetMarks();
		int offset = toLinearOffset(caretLine, caretColumn);
		// at a wrapped row's end the line goes on in the next row
		boolean lineEnd = caretColumn >= lines[caretLine].length && lastRowOf(caretLine) == caretLine;
		if (selectionPending && !hasSelection() && !lineEnd) {
			replace(offset, offset + 1, new char[] { ch }, null, 1);
			IntPair2 pos = toRelativeLocation(offset + 1);
			caretLine = pos.first;
			caretColumn = pos.second;
			anchorColumn = caretColumn;
			updateMaxWidth();
			repaintPanes();
			view.scrollToCaret();
			notifyCursor();
			return;
		}
		insertString(new char[] { ch }, 1);
	}

	/**
	 * Inserts count characters of text (the first count of them, from tabFill) at (line, column);
	 * flag 1 puts the caret after them, 16 overwrites.
	 */
	void hashRange(char[] text, char[] attrs, int count, int line, int column, int insertFlags, int repeat) {
		if (readOnly) {
			return;
		}
		char[] chars = new char[count];
		for (int i = 0; i < count; i++) {
			chars[i] = text[i % text.length];
		}
		int offset = toLinearOffset(line, column);
		int end = offset;
		if ((insertFlags & 16) != 0) {
			end = Math.min(toLinearOffset(line, lines[line].length), offset + count);
		}
		replace(offset, end, chars, null, count);
		if ((insertFlags & 1) != 0) {
			IntPair2 pos = toRelativeLocation(offset + count);
			caretLine = pos.first;
			caretColumn = pos.second;
			anchorColumn = caretColumn;
		}
		updateMaxWidth();
		repaintPanes();
		scrollToCaret();
		notifyCursor();
	}

	/** Whether typing inserts (not overwrites). */
	boolean insertsInFront() {
		return !selectionPending;
	}

	/**
	 * Backspace (kind 3) or Delete (kind 4): deletes the selection or the character before or at
	 * the caret. Returns false when a backspace stands at the start of a line, which the caller
	 * joins to the line above.
	 */
	boolean deleteRange(int kind) {
		if (readOnly) {
			return true;
		}
		if (deleteSelection()) {
			scrollToCaret();
			notifyCursor();
			return true;
		}
		int offset = toLinearOffset(caretLine, caretColumn);
		if (kind == 3) {
			if (caretColumn == 0 && (ParserState.getFlags(lines[caretLine]) & 1) == 0) {
				return false;
			}
			if (offset == 0) {
				return true;
			}
			replace(offset - 1, offset, new char[0], null, 0);
			offset--;
		} else {
			int total = toLinearOffset(lineCount - 1, lines[lineCount - 1].length);
			if (offset >= total) {
				return true;
			}
			replace(offset, offset + 1, new char[0], null, 0);
		}
		IntPair2 pos = toRelativeLocation(offset);
		caretLine = pos.first;
		caretColumn = pos.second;
		anchorColumn = caretColumn;
		updateMaxWidth();
		repaintPanes();
		scrollToCaret();
		notifyCursor();
		return true;
	}

	/** Backspace at the start of a line: the caret goes to the end of the line above. */
	boolean tryMoveLine(boolean down, boolean toEnd) {
		if (down) {
			if (caretLine + 1 >= lineCount) {
				return false;
			}
			caretLine++;
			caretColumn = 0;
			return true;
		}
		if (caretLine == 0) {
			return false;
		}
		caretLine--;
		caretColumn = toEnd ? lines[caretLine].length : 0;
		anchorColumn = caretColumn;
		return true;
	}

	/** Joins the caret's line and the next one (removes the line end at the caret's line end). */
	void mergeLines(boolean keepCaret) {
		if (caretLine + 1 >= lineCount) {
			return;
		}
		int offset = toLinearOffset(caretLine, lines[caretLine].length);
		// the caret came up from the next line's start: an undo puts it back there
		setCaretOffsetQuietly(offset + 1);
		replace(offset, offset + 1, new char[0], null, 0);
		IntPair2 pos = toRelativeLocation(offset);
		caretLine = pos.first;
		caretColumn = pos.second;
		anchorColumn = caretColumn;
		updateMaxWidth();
		repaintPanes();
	}

	/** Indents the selected lines by one tab. */
	void indentSelection() {
		shiftSelection(true);
	}

	void unindentSelection() {
		shiftSelection(false);
	}

	private void shiftSelection(boolean in) {
		if (readOnly || !hasSelection()) {
			return;
		}
		int first = firstRowOf(selStartLine);
		int last = lastRowOf(selEndCol < 0 && selEndLine > selStartLine ? selEndLine - 1 : selEndLine);
		// from the last line up: an edit wraps its line anew, which moves the rows below it
		int end = toLinearOffset(last, lines[last].length);
		int caret = toLinearOffset(caretLine, caretColumn);
		// a selection made upwards (its anchor after the caret) keeps its anchor at its end
		boolean up = anchorLine >= 0 && toLinearOffset(anchorLine, selStartIndex) > caret;
		beginGroup();
		for (int i = last; i >= first; i--) {
			if ((ParserState.getFlags(lines[i]) & 1) != 0) {
				continue;
			}
			int offset = toLinearOffset(i, 0);
			if (in) {
				replace(offset, offset, new char[] { '\t' }, null, 1);
				end++;
				if (caret > offset) {
					caret++;
				}
			} else {
				ParserState line = lines[i];
				int remove = 0;
				while (remove < line.length && remove < tabColumns() && line.textBuffer[remove] == ' ') {
					remove++;
				}
				// a tab after fewer spaces than a stop ends the same stop: it goes with them
				if (remove < line.length && remove < tabColumns() && line.textBuffer[remove] == '\t') {
					remove++;
				}
				if (remove > 0) {
					replace(offset, offset + remove, new char[0], null, 0);
					end -= remove;
					if (caret > offset) {
						caret -= Math.min(caret - offset, remove);
					}
				}
			}
		}
		endGroup();
		setCaretOffsetQuietly(caret);
		IntPair2 to = toRelativeLocation(end);
		select(first, 0, to.first, to.second, true);
		if (up) {
			IntPair2 anchor = toRelativeLocation(selectionEndOffset());
			anchorLine = anchor.first;
			selStartIndex = anchor.second;
		}
		updateMaxWidth();
		repaintPanes();
		scrollToCaret();
	}

	/**
	 * The view split a line itself (Enter): the inserted text from (line1, col1) to (line2, col2)
	 * inclusive goes on the undo list, after a deleted selection when chained.
	 */
	void recordEdit(int line1, int col1, int line2, int col2, int chain, int kind, boolean flag, Object text) {
		anchorLine = -1;
		focusLine = -1;
		int start = toLinearOffset(line1, col1);
		int end = toLinearOffset(line2, col2) + 1;
		CharArrayKey inserted = getText(line1, col1, line2, col2 + 1, null, DEFAULT_STYLE);
		if (line2 > line1 && col2 >= lines[line2].length) {
			end = start + inserted.length;
		}
		String added = new String(inserted.first, 0, inserted.length);
		// split at the start of a continuation row: the row is left empty and the break goes in at
		// the end of the row above, the text moving on with the continuation
		if (col1 == 0 && line1 + 1 < lineCount && (ParserState.getFlags(lines[line1 + 1]) & 1) != 0) {
			start--;
			added = "\n" + added;
		}
		// the view has moved the caret on already: an undo puts it back where the text went in
		int line = caretLine;
		int column = caretColumn;
		IntPair2 at = toRelativeLocation(start);
		caretLine = at.first;
		caretColumn = at.second;
		record(start, "", added);
		caretLine = line;
		caretColumn = column;
		rowsSplit = true;
		if (chain != 0 && undoPosition >= 2) {
			((UndoRecord) undoList.get(undoPosition - 1)).chained = true;
		}
		modified = true;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
		savedPosition = modified ? -1 : undoPosition;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	// ---- undo ----

	private int groupDepth;
	private boolean groupStart;
	/** A paste is going in: a paste is an undo step of its own, typing after it starts a new one. */
	private boolean pasting;

	private void beginGroup() {
		if (groupDepth++ == 0) {
			groupStart = true;
		}
	}

	private void endGroup() {
		groupDepth--;
	}

	private void record(int offset, String removed, String inserted) {
		if (undoing) {
			return;
		}
		while (undoList.size() > undoPosition) {
			undoList.remove(undoList.size() - 1);
		}
		if (savedPosition > undoPosition) {
			savedPosition = -1; // the saved text was among the edits undone
		}
		UndoRecord last = undoPosition > 0 ? (UndoRecord) undoList.get(undoPosition - 1) : null;
		UndoRecord record = new UndoRecord(offset, removed, inserted, toLinearOffset(caretLine, caretColumn));
		if (groupDepth > 0 && !groupStart) {
			record.chained = true;
		}
		groupStart = false;
		record.pasted = pasting;
		if (last != null && !record.chained && !pasting && !last.pasted && undoPosition != savedPosition && last.canMerge(record)) {
			last.merge(record);
			return;
		}
		undoList.add(record);
		undoPosition++;
	}

	/** After an edit left off the undo list (output in a console): the records kept no longer fit the text, an undo would take other text (the output), so they go. */
	private void forgetUndo() {
		undoList.clear();
		undoPosition = 0;
		savedPosition = -1;
	}

	public boolean canUndo() {
		return undoPosition > 0;
	}

	public boolean canRedo() {
		return undoPosition < undoList.size();
	}

	/** Undoes the last edit (with the edits chained to it). */
	public void undo() {
		if (readOnly) {
			return;
		}
		clearSelection();
		boolean again = true;
		while (again && undoPosition > 0) {
			UndoRecord record = (UndoRecord) undoList.get(--undoPosition);
			undoing = true;
			char[] text = record.removed.toCharArray();
			// the line whose marks the edit kept (its first, or at its end the last) has them back where it was
			int kept = record.marks == null ? 0 : ParserState.getFlags(lines[firstRowOf(toRelativeLocation(record.offset
					+ (record.marks[0] < 0 ? 0 : record.inserted.length())).first)]) & ~1;
			replace(record.offset, record.offset + record.inserted.length(), text, null, text.length);
			undoing = false;
			if (record.marks != null) {
				int row = firstRowOf(toRelativeLocation(record.offset).first);
				for (int i = 0; i < record.marks.length; i++, row = lastRowOf(row) + 1) {
					ParserState.andFlags(lines[row], 1);
					ParserState.orFlags(lines[row], record.marks[i] < 0 ? kept : record.marks[i]);
				}
			}
			setCaretOffsetQuietly(record.caret);
			again = record.chained;
		}
		afterUndo();
	}

	/** Does the last undone edit again. */
	public void redo() {
		if (readOnly) {
			return;
		}
		clearSelection();
		boolean first = true;
		while (undoPosition < undoList.size()) {
			UndoRecord record = (UndoRecord) undoList.get(undoPosition);
			if (!first && !record.chained) {
				break;
			}
			undoPosition++;
			undoing = true;
			char[] text = record.inserted.toCharArray();
			replace(record.offset, record.offset + record.removed.length(), text, null, text.length);
			undoing = false;
			setCaretOffsetQuietly(record.offset + text.length);
			first = false;
		}
		afterUndo();
	}

	private void setCaretOffsetQuietly(int offset) {
		IntPair2 pos = toRelativeLocation(offset);
		caretLine = pos.first;
		caretColumn = pos.second;
		anchorColumn = caretColumn;
	}

	private void afterUndo() {
		modified = undoPosition != savedPosition;
		updateMaxWidth();
		repaintPanes();
		scrollToCaret();
		notifyCursor();
	}

	// ---- clipboard ----

	private static Clipboard clipboard() {
		return TOOLKIT.getSystemClipboard();
	}

	/** Copies the selection to the clipboard. */
	public void copyToClipboard() {
		String text = selectedText(null, false);
		if (text != null) {
			clipboard().setContents(new StringSelection(text), null);
		}
	}

	/** Copies the selection to the clipboard and deletes it. */
	public void cutIfPossible() {
		if (!canCut()) {
			return;
		}
		copyToClipboard();
		deleteSelection();
		scrollToCaret();
		notifyCursor();
	}

	boolean canCut() {
		return hasSelection() && !readOnly;
	}

	/** Inserts the clipboard's text at the caret; plain drops its line ends into spaces. */
	public void pasteFromClipboard(boolean plain) {
		try {
			Transferable contents = clipboard().getContents(null);
			if (contents != null) {
				paste(contents, plain ? 2 : 1, true);
			}
		} catch (IllegalStateException e) {
			// the clipboard is busy: nothing is pasted
		}
	}

	/** Inserts a transfer's text: mode 1 as it is, 2 on one line, 3 trimmed, 4 as Java strings. */
	public void paste(Transferable contents, int mode, boolean replaceSelection) {
		if (readOnly || !contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			return;
		}
		String text;
		try {
			text = (String) contents.getTransferData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return;
		}
		text = text.replace("\r\n", "\n").replace('\r', '\n');
		if (mode == 2) {
			text = text.replace('\n', ' ');
		} else if (mode == 3) {
			text = text.trim();
		} else if (mode == 4) {
			text = '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n\" +\n\"") + '"';
		}
		if (!replaceSelection) {
			clearSelection();
		}
		char[] chars = text.toCharArray();
		pasting = true;
		insertString(chars, chars.length);
		pasting = false;
	}

	public void copy() {
		copyToClipboard();
	}

	public void cut() {
		cutIfPossible();
	}

	public void paste() {
		pasteFromClipboard(false);
	}

	// ---- search ----

	private Pattern pattern(char[] text, int length, int searchFlags) {
		String find = new String(text, 0, length);
		int patternFlags = (searchFlags & 64) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		try {
			return Pattern.compile((searchFlags & 512) != 0 ? find : Pattern.quote(find), patternFlags);
		} catch (PatternSyntaxException e) {
			return null;
		}
	}

	/** Whether a hit at an offset lies in the scope the flags ask for (2 code, 4 strings, 8 comments). */
	private boolean inScope(int offset, int searchFlags) {
		int scope = searchFlags & 14;
		if (scope == 0) {
			return true;
		}
		IntPair2 pos = toRelativeLocation(offset);
		ParserState line = lines[pos.first];
		int style = pos.second < line.length ? line.nameBuffer[pos.second] & 0x1f : 0;
		if (scope == 4) {
			return style == 1;
		}
		if (scope == 8) {
			return style == 3;
		}
		return style != 1 && style != 3;
	}

	/**
	 * Selects the next hit of text after the caret (flag 1: the previous one before it), wrapping
	 * around the text once. Flags: 64 ignores case, 512 a regular expression, 2, 4 and 8 a scope.
	 */
	public boolean findNext(char[] text, int searchFlags) {
		Pattern p = pattern(text, text.length, searchFlags);
		if (p == null || text.length == 0) {
			return false;
		}
		CharArrayKey all = getWrappedText(0);
		String content = new String(all.first, 0, all.length);
		Matcher m = p.matcher(content);
		int caret = toLinearOffset(caretLine, caretColumn);
		int foundStart = -1;
		int foundEnd = -1;
		if ((searchFlags & 1) == 0) {
			int from = hasSelection() ? selectionEndOffset() : caret;
			for (int pass = 0; pass < 2 && foundStart < 0; pass++) {
				int pos = pass == 0 ? Math.min(from, content.length()) : 0;
				while (m.find(pos)) {
					if (m.end() > m.start() && inScope(m.start(), searchFlags)) {
						foundStart = m.start();
						foundEnd = m.end();
						break;
					}
					pos = m.start() + 1;
					if (pos > content.length()) {
						break;
					}
				}
			}
		} else {
			int limit = hasSelection() ? selectionStartOffset() : caret;
			for (int pass = 0; pass < 2 && foundStart < 0; pass++) {
				int bound = pass == 0 ? limit : content.length() + 1;
				int pos = 0;
				while (pos <= content.length() && m.find(pos) && m.start() < bound) {
					if (m.end() > m.start() && inScope(m.start(), searchFlags)) {
						foundStart = m.start();
						foundEnd = m.end();
					}
					pos = Math.max(m.end(), m.start() + 1);
				}
			}
		}
		if (foundStart < 0) {
			return false;
		}
		selectOffsets(foundStart, foundEnd);
		return true;
	}

	private void selectOffsets(int start, int end) {
		IntPair2 from = toRelativeLocation(start);
		IntPair2 to = toRelativeLocation(end);
		anchorLine = -1;
		layoutMode = 0;
		clearSelection();
		int endLine = to.first;
		int endCol = to.second - 1;
		if (endCol < 0 && endLine > 0) {
			endLine--;
			endCol = lines[endLine].length;
		}
		select(from.first, from.second, endLine, endCol, true);
		setCaretAt(to.first, to.second);
		anchorColumn = caretColumn;
		scrollToCaret();
		notifyCursor();
	}

	/** Replaces the selection with text. */
	public void replaceSelection(char[] text, int length) {
		if (!hasSelection()) {
			return;
		}
		insertString(text, length);
	}

	/** Replaces the selected hit, or finds the next one first; returns false when there is none. */
	public boolean replaceNext(char[] find, int findLength, char[] text, int length, int searchFlags) {
		if (hasSelection()) {
			CharArrayKey all = getWrappedText(0);
			Pattern p = pattern(find, findLength, searchFlags);
			if (p != null && p.matcher(new String(all.first, 0, all.length)).region(selectionStartOffset(), selectionEndOffset())
					.useTransparentBounds(true).useAnchoringBounds(false).matches()) {
				insertString(text, length);
				return findNext(find, searchFlags) || true;
			}
		}
		return findNext(find, searchFlags);
	}

	/** Replaces every hit; returns how many were replaced. */
	public int replaceAll(char[] find, int findLength, char[] text, int length, int searchFlags) {
		Pattern p = pattern(find, findLength, searchFlags);
		if (p == null || findLength == 0 || readOnly) {
			return 0;
		}
		CharArrayKey all = getWrappedText(0);
		String content = new String(all.first, 0, all.length);
		Matcher m = p.matcher(content);
		List hits = new ArrayList();
		while (m.find()) {
			if (m.end() > m.start() && inScope(m.start(), searchFlags)) {
				hits.add(new int[] { m.start(), m.end() });
			}
		}
		clearSelection();
		// the caret keeps its line and column, not its row: the lines above may wrap anew
		int line = lines[caretLine].sourceLine;
		int column = caretLineColumn();
		beginGroup();
		for (int i = hits.size() - 1; i >= 0; i--) {
			int[] hit = (int[]) hits.get(i);
			replace(hit[0], hit[1], text, null, length);
		}
		endGroup();
		IntPair2 pos = locateInLine(line, column);
		caretLine = pos.first;
		caretColumn = pos.second;
		anchorColumn = caretColumn;
		updateMaxWidth();
		repaintPanes();
		notifyCursor();
		return hits.size();
	}

	/** Marks every hit (attribute 0x400); returns how many were marked. */
	public int findAll(char[] find, int findLength, int searchFlags) {
		clearSearch();
		Pattern p = pattern(find, findLength, searchFlags);
		if (p == null || findLength == 0) {
			return 0;
		}
		CharArrayKey all = getWrappedText(0);
		Matcher m = p.matcher(new String(all.first, 0, all.length));
		int count = 0;
		while (m.find()) {
			if (m.end() <= m.start() || !inScope(m.start(), searchFlags)) {
				continue;
			}
			for (int offset = m.start(); offset < m.end(); offset++) {
				IntPair2 pos = toRelativeLocation(offset);
				ParserState line = lines[pos.first];
				if (pos.second < line.length) {
					line.nameBuffer[pos.second] |= 0x400;
				}
			}
			count++;
		}
		repaintPanes();
		return count;
	}

	/** Removes the marks of findAll. */
	public void clearSearch() {
		for (int i = 0; i < lineCount; i++) {
			ParserState line = lines[i];
			for (int c = 0; c < line.length; c++) {
				line.nameBuffer[c] &= ~0x400;
			}
		}
		repaintPanes();
	}

	/**
	 * Whether the find panel may search this text as plain text only (it then greys out its search
	 * type): never, the editor finds regular expressions too.
	 */
	public boolean isSearchDone() {
		return false;
	}

	// ---- outside state ----

	/** The line ranges an outside tool marks ([first, last] pairs), null for none. */
	public void setRanges(int[] ranges) {
		this.ranges = ranges;
		markedLines = null;
		if (ranges != null) {
			markedLines = new java.util.HashSet();
			for (int i = 0; i + 1 < ranges.length; i += 2) {
				for (int line = ranges[i]; line <= ranges[i + 1]; line++) {
					markedLines.add(Integer.valueOf(line));
				}
			}
		}
		repaintPanes();
	}

	/** The text as saved. */
	public Object snapshot() {
		CharArrayKey text = getWrappedText(0);
		return new String(text.first, 0, text.length);
	}

	/** The caret and the selection as offsets: caret, selection start, selection end. */
	public Object currentState() {
		int caret = toLinearOffset(caretLine, caretColumn);
		return hasSelection() ? new int[] { caret, selectionStartOffset(), selectionEndOffset() }
				: new int[] { caret, caret, caret };
	}

	/** The view options: line numbers, source numbers, current line, markup shown, whitespace. */
	public void setViewOptions(boolean lineNumbers, boolean sourceNumbers, boolean currentLine, boolean markup,
			boolean whitespace) {
		showLineNumbers = lineNumbers;
		showSourceNumbers = sourceNumbers;
		markCurrentLine = currentLine;
		secondaryMarkLine = currentLine ? caretLine : -1;
		hideMarkup = !markup;
		showWhitespace = whitespace;
		recalculateLayout();
		repaintPanes();
	}

	// ---- gutter, folds and the popup menu ----

	/** A click on the first gutter pane: toggles the bookmark of the line. */
	void gutterClickPrimary(int line) {
		line = firstRowOf(line);
		toggleFlag(lines[line], 2);
		refreshRowRange(line, line, false);
		if (markListener != null) {
			markListener.onEvent(lines[line].sourceLine, (ParserState.getFlags(lines[line]) & 2) != 0);
		}
	}

	/** A click on the second gutter pane: toggles the line's status mark. */
	void gutterClickSecondary(int line) {
		line = firstRowOf(line);
		toggleFlag(lines[line], 4);
		refreshRowRange(line, line, false);
	}

	private static void toggleFlag(ParserState line, int bit) {
		if ((ParserState.getFlags(line) & bit) != 0) {
			ParserState.andFlags(line, ~bit);
		} else {
			ParserState.orFlags(line, bit);
		}
	}

	/** Folding is not offered: a fold stays as it is. */
	void toggleFoldAt(int line, boolean all, boolean open, int last, boolean quiet, int kind) {
		refreshRowRange(line, line, false);
	}

	/** A double click on marked text selects it. */
	void openMarkedText(int line, int column, boolean select, boolean scroll) {
		ParserState state = lines[line];
		int from = column;
		int to = column;
		while (from > 0 && (state.nameBuffer[from - 1] & 0x200) != 0) {
			from--;
		}
		while (to + 1 < state.length && (state.nameBuffer[to + 1] & 0x200) != 0) {
			to++;
		}
		if (select) {
			select(line, from, line, to, false);
		}
	}

	void showPopupMenu(int x, int y) {
		if (popupMenu != null && focusedView != null) {
			popupMenu.show(focusedView.getView(), x, y);
		}
	}

	/** The popup menu is not in the window's tree, so it follows a look-and-feel switch here. */
	@Override
	public void updateUI() {
		super.updateUI();
		if (popupMenu != null) {
			SwingUtilities.updateComponentTreeUI(popupMenu);
		}
	}

	/** The bits of mask in the attribute at a column of a line, 0 past its end. */
	int getFlagBits(ParserState line, int column, int mask) {
		return column < line.length && column >= 0 ? line.nameBuffer[column] & mask : 0;
	}

	int getFlagBitsAt(int line, int column, int mask) {
		return getFlagBits(lines[line], column, mask);
	}
}
