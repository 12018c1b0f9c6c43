package unnamed;

import flgl.gui_util.PopupTest;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.Timer;

/**
 * Input handling and caret movement, plus mouse/keyboard event processing.
 */
public class Caret2 extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener {

	public Rectangle viewBounds;
	public int topLine;
	public int viewY;
	public int rowCount2;
	public int caretRow;
	public int anchorColumn;
	public int scrollX;
	public int panelWidth;
	public int panelHeight;
	protected EditorCanvas canvas;
	public JButton cornerButton;
	private JScrollBar verticalBar;
	private JScrollBar horizontalBar;
	private EditorSupport support;
	private Rectangle paintBounds;
	protected boolean dragging;
	private int pressX;
	private int pressY;
	private int pressLine;
	private Rectangle markerBounds;
	private Rectangle upperMarkerBounds;
	private Rectangle lowerMarkerBounds;
	private boolean focusOwned;
	protected boolean popupSuppressed;
	private int lastMouseX;
	private int lastMouseY;
	private boolean caretVisible;
	private Timer blinkTimer;
	final LineEditor editor;

	protected int hitTestRegion(int col, int right, int row) {
		int lineIdx;
		// Only the area left of the text (col < viewBounds.x) hits a pane. The result is the pane
		// index, or -1.
		if (col < 0 || col >= viewBounds.x || editor.fontScheme == null)
			return -1;
		lineIdx = yToLine(right, false);
		if (lineIdx < 0 || lineIdx >= editor.historyLimit)
			return -1;
		if ((row & 8) != 0)
			return 0;
		if ((row & 2) != 0)
			return 1;
		if ((row & 8) != 0)
			return 0;
		for (int i = 0; i < 2; i++) {
			if (col >= editor.paneOffsetsSaved[i] && col < editor.paneOffsetsSaved[i] + editor.paneSizes[i])
				return i;
		}
		return -1;
	}

	private Cursor cursorFor(int lineIdx, int toggle) {
		if ((ParserState.getFlags(editor.lines[lineIdx]) & 1) == 0 && editor.fontScheme != null) {
			int flag = ((ParserState.getFlags(editor.lines[lineIdx]) & LineEditor.columnWidths[toggle]) == 0 ? 0 : 1);
			Cursor cursor = null;
			if (toggle == 0)
				cursor = flag != 0 ? editor.fontScheme.getOkCursorAlt() : editor.fontScheme.getOkCursor();
			else if (toggle == 1)
				cursor = flag != 0 ? editor.fontScheme.getErrorCursorAlt() : editor.fontScheme.getErrorCursor();
			return cursor;
		}
		return Cursor.getDefaultCursor();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void handleMouse(MouseEvent e) {
		int col = e.getX();
		int row = e.getY();
		updateCursor(col, row, e.getModifiers());
	}

	public void mouseExited(MouseEvent e) {
		// -1 records that the pointer is outside the panel.
		lastMouseX = -1;
		lastMouseY = -1;
		updateCursor(-1, -1, 0);
	}

	public void mouseReleased(MouseEvent e) {
		lastMouseX = e.getX();
		lastMouseY = e.getY();
		if (!editor.keepSaved)
			return;
		// A popup trigger shows the menu and skips the normal cursor and selection handling.
		if (LineEditor.popupEnabled && editor.popupMenu != null && PopupTest.isPopupTrigger(e) && !popupSuppressed) {
			LineEditor.showPopupMenu(editor, e.getX(), e.getY());
			return;
		}
		handleMouse(e);
		// With no anchor row, the selection line range is reset.
		if (editor.anchorRow2 == -1) {
			editor.selStartLine = -1;
			editor.selEndLine = -1;
		}
	}

	public void resetMarks() {
		clearMarks(true);
	}

	public void clearMarks(boolean clearAnchor) {
		// A value of -1 means no mark. The top line or the last visible line is repainted only
		// when a mark was set there.
		if (viewY >= 0) {
			viewY = -1;
			repaintLines(topLine, topLine, false);
		}
		if (rowCount2 >= 0) {
			rowCount2 = -1;
			int lineIdx = getLastVisibleLine();
			repaintLines(lineIdx, lineIdx, false);
		}
		if (clearAnchor) {
			caretRow = -1;
			anchorColumn = -1;
		}
	}

	private boolean findMatchingBlock(int lineIdx, int scanFrom, boolean isMatch, boolean setMatch) {
		int last;
		if (!LineEditor.dropEnabled)
			return false;
		ParserState state = editor.lines[lineIdx];
		int idx = scanFrom;
		if ((idx += 2) > state.length)
			idx = state.length;
		else if (editor.getFlagBits(state, idx, 4) == 0 || editor.getFlagBits(state, idx, 8) != 0)
			--idx;
		while (idx >= 0 && editor.getFlagBits(state, idx, 60) == 0)
			--idx;
		if (idx < 0 || !LineEditor.isSpaceChar(state.nameBuffer[idx]))
			return false;
		boolean newSetMatch = setMatch;
		int lvl = getLastVisibleLine();
		if (lineIdx < lvl) {
			int i;
			for (i = lineIdx; i < editor.historyLimit - 1 && editor.lines[i + 1].length > idx && editor.getFlagBitsAt(i, idx, 8) == 0 && (isMatch || editor.getFlagBitsAt(i + 1, idx, 32) != 0) && (isMatch || editor.getFlagBitsAt(i, idx, 16) == 0); ++i)
				;
			if (AttributeUtil.hasBits(editor.lines[i].textBuffer[idx], 16))
				newSetMatch = !setMatch;
			if (i > lvl && newSetMatch) {
				if (rowCount2 != i) {
					if (viewY >= 0) {
						viewY = -1;
						repaintLines(topLine, topLine, false);
					}
					rowCount2 = i;
					repaintLines(lvl, lvl, false);
				}
				return true;
			}
		}
		if (newSetMatch)
			return false;
		if (lineIdx <= topLine)
			return false;
		if (editor.getFlagBits(state, idx, 4) != 0)
			return false;
		if (editor.getFlagBits(state, idx, 16) != 0 && !isMatch)
			return false;
		for (last = lineIdx; last > 0 && editor.lines[last - 1].length > idx && editor.getFlagBitsAt(last, idx, 4) == 0 && editor.getFlagBitsAt(last - 1, idx, 32) != 0 && (isMatch || editor.getFlagBitsAt(last, idx, 16) == 0); --last)
			;
		if (editor.getFlagBitsAt(last, idx, 20) == 0)
			return false;
		boolean foldedContinuation = false;
		while (last > 0 && editor.lines[last - 1].length > idx && editor.getFlagBitsAt(last - 1, idx, 60) == 4) {
			--last;
			foldedContinuation = true;
		}
		if (foldedContinuation && (ParserState.getFlags(editor.lines[last]) & 1) != 0)
			++last;
		// A block start above the visible area is recorded in viewY. Any mark below the view is
		// dropped first, so at most one of the two is set.
		if (last < topLine) {
			if (last == viewY)
				return true;
			if (rowCount2 >= 0) {
				rowCount2 = -1;
				repaintLines(lvl, lvl, false);
			}
			viewY = last;
			repaintLines(topLine, topLine, false);
			return true;
		} else if (!isMatch)
			return findMatchingBlock(lineIdx, scanFrom, true, setMatch);
		return false;
	}

	public void clearBracketHighlight() {
		int oldLine = editor.bracketLine;
		int oldMatchLine = editor.matchLine;
		editor.bracketLine = -1;
		editor.matchLine = -1;
		if (oldLine >= 0 && oldLine < editor.historyLimit)
			editor.invalidateRows(oldLine, editor.bracketOffset, editor.bracketOffset);
		if (oldMatchLine >= 0 && oldMatchLine < editor.historyLimit)
			editor.invalidateRows(oldMatchLine, editor.matchOffset, editor.matchOffset);
	}

	private void scanForMatch(int lineIdx, int offset, char ch, boolean animate) {
		int line = lineIdx;
		int off = offset;
		editor.bracketLine = line;
		editor.bracketOffset = off;
		int step;
		char closing;
		if (ch != ')' && ch != '}' && ch != ']') {
			step = 1;
			// The partner is found by character code: '(' + 1 gives ')', while '[' + 2 and '{' + 2
			// give ']' and '}'. Closing brackets scan backwards and subtract the same amounts.
			closing = (char) (ch + (ch == '(' ? 1 : 2));
		} else {
			step = -1;
			closing = (char) (ch - (ch == ')' ? 1 : 2));
		}
		// The start cell holds ch itself, so depth is 1 after it and the match is the closing
		// character that brings depth back to 0.
		int depth = 0;
		boolean found = false;
		while (true) {
			char nameChar;
			if (off < editor.lines[line].length && off >= 0)
				nameChar = editor.lines[line].nameBuffer[off];
			else
				nameChar = '\u0200';
			int type = nameChar & 31;
			if ((nameChar & 512) == 0 && type != 1 && type != 3) {
				char ch2 = editor.lines[line].textBuffer[off];
				if (ch2 == ch)
					++depth;
				else if (ch2 == closing && --depth == 0) {
					found = true;
					break;
				}
			}
			if (step > 0) {
				++off;
				if (off < editor.lines[line].length)
					continue;
				if (line < editor.historyLimit - 1) {
					++line;
					off = 0;
					continue;
				}
			} else {
				--off;
				if (off >= 0)
					continue;
				if (line > 0) {
					--line;
					off = editor.lines[line].length - 1;
					continue;
				}
			}
			// The scan stops without a match once it runs off the first or last line.
			break;
		}
		if (found) {
			editor.matchLine = line;
			editor.matchOffset = off;
		} else
			editor.matchLine = -1;
		if (!animate) {
			refreshBracketMarks();
			return;
		}
		// The timer is created on first use and reused, so each call only reschedules it.
		if (editor.factoryControl == null)
			editor.factoryControl = new ActionTimer(250, new ActionForwarder4(this));
		editor.factoryControl.schedule();
	}

	private void refreshBracketMarks() {
		// An off-screen match is stored in viewY when it is above the top line, or in rowCount2
		// when it is below the last visible line. The matching edge row is then repainted to show
		// it.
		if (editor.matchLine > 0) {
			int lvl;
			if (editor.matchLine < topLine && editor.bracketLine > topLine) {
				viewY = editor.matchLine;
				repaintLines(topLine, topLine, false);
			} else if (editor.matchLine > (lvl = getLastVisibleLine()) && editor.bracketLine < lvl) {
				rowCount2 = editor.matchLine;
				repaintLines(lvl, lvl, false);
			}
		}
		if (editor.bracketLine >= 0)
			editor.invalidateRows(editor.bracketLine, editor.bracketOffset, editor.bracketOffset);
		if (editor.matchLine >= 0)
			editor.invalidateRows(editor.matchLine, editor.matchOffset, editor.matchOffset);
	}

	private int lineAtYBounded(int y, boolean clamp) {
		// A zero row height would divide by zero.
		if (editor.caretHeight == 0)
			return -1;
		// Integer division by row height. With viewBounds.y 10, caretHeight 16 and y 50, the
		// result is 40 / 16 = 2 rows below the top line.
		int col = (y - viewBounds.y) / editor.caretHeight;
		int lineIdx = ParserState.getOffset(editor.lines[topLine]) + col;
		if (lineIdx < 0) {
			if (clamp)
				lineIdx = 0;
			else
				return -1;
		} else if (lineIdx >= editor.historyPos)
			if (clamp)
				lineIdx = editor.historyPos - 1;
			else
				return editor.historyLimit;
		return lineIdx;
	}

	private int lineAtY(int y, int col2) {
		return columnAt(y, col2, false);
	}

	private int lineAtYClamped(int y, int col2) {
		return columnAt(y, col2, true);
	}

	/**
	 * Without snap, this returns the pixel x of character x on line y. With snap, it returns that
	 * character's width. Past the line end, a fixed glyph width is used.
	 */
	private int columnAt(int y, int x, boolean snap) {
		if (editor.fontScheme == null)
			return 0;
		ParserState state = editor.lines[y];
		int localX = state.length;
		char[] textBuf = state.textBuffer;
		char[] nameBuf = state.nameBuffer;
		if (ParserState.getExpanded(state) != null) {
			localX = ParserState.getExpandedLength(state);
			textBuf = ParserState.getExpandedText(state);
			nameBuf = ParserState.getExpandedFlags(state);
		}
		if (snap) {
			if (x < 0)
				return 0;
			if (x >= localX)
				return editor.fontScheme.getGlyphWidth(87, 0);
			char ch = nameBuf[x];
			boolean tabChar = (ch & 512) != 0;
			if (editor.editable && !tabChar && (ch & 32) != 0)
				return 0;
			int type = ch & 31;
			boolean tabChar2 = tabChar;
			int slot = (tabChar2 ? 0 : (GlyphCache.getSizeEntry(type)));
			if (editor.fontScheme.getGlyphFlags(textBuf[x], slot) + (tabChar2 ? 1 : 0) * 4 != 2)
				return editor.fontScheme.getCharAdvance(tabChar2 ? 1 : 0, textBuf[x], slot);
		}
		int lineLeft = scrollX;
		int col = 0;
		for (int p = 0; p <= x; ++p) {
			// The previous character's advance is added before the current one is read, so at p ==
			// x lineLeft is the left edge of character x.
			lineLeft += col;
			if (p >= localX) {
				col = editor.fontScheme.getGlyphWidth(87, 0);
				break;
			}
			char ch = nameBuf[p];
			boolean tabChar = (ch & 512) != 0;
			if (!editor.editable || tabChar || (ch & 32) == 0) {
				int type = ch & 31;
				boolean tabChar2 = tabChar;
				int slot = (tabChar2 ? 0 : (GlyphCache.getSizeEntry(type)));
				if (editor.fontScheme.getGlyphFlags(textBuf[p], slot) + (tabChar2 ? 1 : 0) * 4 == 2)
					col = editor.tabAdvance(slot, lineLeft - scrollX);
				else
					col = editor.fontScheme.getCharAdvance(tabChar2 ? 1 : 0, textBuf[p], slot);
			} else
				col = 0;
		}
		return snap ? col : lineLeft + viewBounds.x;
	}

	protected int columnAtX(int x, int lineIdx, boolean snap) {
		if (editor.fontScheme == null)
			return 0;
		int target = x - viewBounds.x;
		ParserState state = editor.lines[lineIdx];
		int lineLeft = scrollX;
		int col = 0;
		int p;
		// The loop ends just past the character whose right edge reaches target. lineLeft is then
		// that character's left edge and col is its width.
		for (p = 0; p < state.length && lineLeft + col < target; ++p) {
			lineLeft += col;
			char ch = state.nameBuffer[p];
			boolean tabChar = (ch & 512) != 0;
			if (!editor.editable || tabChar || (ch & 32) == 0) {
				int type = ch & 31;
				boolean tabChar2 = tabChar;
				int slot = (tabChar2 ? 0 : (GlyphCache.getSizeEntry(type)));
				if (editor.fontScheme.getGlyphFlags(state.textBuffer[p], slot) + (tabChar2 ? 1 : 0) * 4 == 2)
					col = editor.tabAdvance(slot, lineLeft - scrollX);
				else
					col = editor.fontScheme.getCharAdvance(tabChar2 ? 1 : 0, state.textBuffer[p], slot);
			} else
				col = 0;
		}
		if (p <= 0)
			return 0;
		// Snap rounds to the nearest character boundary. For a character starting at 100 with
		// width 8, a target of 103 gives 6 <= 8 and steps back before it, while 105 gives 10 > 8
		// and stays after it.
		if ((snap && (target - lineLeft) * 2 <= col) || (!snap && target - lineLeft <= col))
			--p;
		return p;
	}

	protected void scrollToCaret() {
		scrollTo(lineAtY(editor.caretLine, editor.caretColumn), ParserState.getOffset(editor.lines[editor.caretLine]), lineAtYClamped(editor.caretLine, editor.caretColumn));
	}

	private void scrollToActive() {
		if (editor.anchorRow2 == -1)
			return;
		if (editor.keepSaved)
			scrollTo(lineAtY(editor.anchorRow2, editor.selStartCol), ParserState.getOffset(editor.lines[editor.anchorRow2]), lineAtYClamped(editor.anchorRow2, editor.selStartCol));
		else
			editor.needsRefresh = true;
	}

	private void scrollTo(int dx, int dy, int endX) {
		scrollToPosition(dx, dy, endX, false);
	}

	private void scrollToPosition(int px, int py, int ex, boolean allowPartial) {
		// Bracket and off-screen marks are cleared before topLine and scrollX move, because they
		// are tied to the rows they were painted on.
		clearBracketHighlight();
		resetMarks();
		int lineDelta = 0;
		int colDelta = 0;
		// A positive colDelta shifts the content right. With viewBounds.x 40 and px 30, colDelta
		// is 10 and scrollX grows by 10.
		if (px < viewBounds.x)
			colDelta = viewBounds.x - px;
		else if (px + ex > viewBounds.x + viewBounds.width - 1)
			colDelta = viewBounds.x + viewBounds.width - px - ex - 1;
		int top = ParserState.getOffset(editor.lines[topLine]);
		int bottom = ParserState.getOffset(editor.lines[getLastVisibleLine()]);
		if (py < top) {
			lineDelta = py - top;
			// allowPartial scrolls half a margin further, so the target is not left on the edge
			// row.
			if (allowPartial)
				lineDelta -= editor.scrollMargin / 2;
		} else if (py > bottom) {
			lineDelta = py - bottom;
			if (allowPartial)
				lineDelta += editor.scrollMargin / 2;
		}
		int lineDeltaChanged = 0;
		if (colDelta != 0 || lineDelta != 0) {
			lineDeltaChanged = lineDelta * editor.caretHeight;
			topLine += editor.adjustLine(topLine, lineDelta);
			scrollX += colDelta;
			if (editor.wrapEnabled2) {
				scrollRegion(-colDelta, lineDeltaChanged, panelWidth, panelHeight, colDelta, -lineDeltaChanged, false);
				if (lineDelta != 0 && (editor.highlightCurrent || editor.customHeights || editor.isBusy()))
					scrollRegion(editor.dirtyRange[0], lineDeltaChanged, viewBounds.x - editor.dirtyRange[0], panelHeight, 0, -lineDeltaChanged, true);
				repaintMarkedLines();
			}
		}
		// Scroll bars are only updated along an axis that actually moved.
		if (lineDeltaChanged != 0) {
			updateVerticalScrollBar();
		}
		if (colDelta != 0) {
			updateHorizontalScrollBar();
		}
		editor.notifyCaret();
	}

	public void dispose() {
		// The blink timer is stopped and the listeners are removed from canvas, so no more events
		// reach this panel.
		if (blinkTimer != null)
			blinkTimer.stop();

		canvas.removeFocusListener(this);
		canvas.removeKeyListener(this);
		canvas.removeMouseListener(this);
		canvas.removeMouseMotionListener(this);
		canvas.removeMouseWheelListener(this);
		if (canvas.ticker != null) {
			canvas.ticker.release();
		}
	}

	private void startRepeat(boolean repaint) {
		if (!editor.autoRepeatEnabled)
			return;
		// The timer is created only when blinking is requested. Stopping does not create one.
		if (blinkTimer == null && repaint) {
			int delay = SwingWindowUtils.getCaretBlinkRate();
			blinkTimer = new Timer(delay, new ToggleActionListener2(this));
		}
		if (repaint)
			blinkTimer.start();
		else if (blinkTimer != null)
			blinkTimer.stop();
		// The caret is shown at once whether blinking starts or stops.
		caretVisible = true;
		repaintPosition(editor.caretLine, editor.caretColumn);
	}

	private void restartRepeat(boolean isStart) {
		if (blinkTimer != null && blinkTimer.isRunning()) {
			boolean wasVisible = caretVisible;
			caretVisible = true;
			if (!wasVisible && isStart)
				repaintPosition(editor.caretLine, editor.caretColumn);
			// Restarting resets the blink phase, so the caret stays lit while it is being moved.
			// It is repainted only if it was hidden and isStart is set.
			blinkTimer.restart();
		}
	}

}
