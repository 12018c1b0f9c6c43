package unnamed;

import flgl.gui_util.PopupTest;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public class Caret2 extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener
{
  protected EditorCanvas canvas;
  private JScrollBar horizontalScrollBar;
  private JScrollBar verticalScrollBar;
  private ColoredLineBorder border;
  protected boolean autoscrolling;
  private int mouseX;
  private int mouseY;
  public int topLine;
  public int viewY;
  public int rowCount;
  public Rectangle viewBounds;
  public int caretRow;
  public int anchorColumn;
  public int anchorRow;
  public int panelWidth;
  public int panelHeight;
  private int colStart;
  private int charCodeValue;
  private Rectangle dirtyBounds;
  protected boolean dirty;
  final TextEditor editor;

  /**
   * Events whose value no longer matches the scroll bar are stale, because a newer adjustment has
   * already arrived, and are dropped rather than scrolling twice.
   */
  public void adjustmentValueChanged(AdjustmentEvent e) {
    Object obj = e.getSource();

    int value = e.getValue();
    clearBracketHighlight();
    resetMarks();

    if (obj == horizontalScrollBar) {
      if (horizontalScrollBar.getValue() != value)
        return;
      // The horizontal bar's value indexes historyIndexes, so it is clamped to the last entry to
      // stay in bounds.
      if (value >= editor.historyIndexes.length) {
        value = editor.historyIndexes.length - 1;
      }

      scrollByLines(editor.historyIndexes[value] - topLine, false, true);
    }
    else if (obj == verticalScrollBar) {
      if (verticalScrollBar.getValue() != value) return;
      int oldOffset = anchorRow;
      // anchorRow holds the negated bar value, so it is zero or below, and delta is the pixel
      // shift to apply to the marked region.
      anchorRow = -value;
      int delta = anchorRow - oldOffset;

      if ((delta != 0) && (editor.wrapEnabled2)) {
        scrollRegion(viewBounds.x - delta, 0, viewBounds.width, panelHeight, delta, 0, false);

        repaintMarkedLines();
      }
    }
  }

  public void mouseClicked(MouseEvent e)
  {
    if (!editor.keepSaved)
      return;
    int x = e.getX();
    int y = e.getY();
    int modifiers = e.getModifiers();
    // 1 = left, 2 = middle, 3 = right button
    int button = (modifiers & 0x4) == 0 ? (modifiers & 0x8) == 0 ? 1 : 2 : 3;

    if (x < viewBounds.x) {
      int region = hitTestRegion(x, y, modifiers);
      if (region == 0) {
        editor.gutterClickPrimary(yToLine(y, true));
        handleMouse(e);
      } else if (region == 1) {
        editor.gutterClickSecondary(yToLine(y, true));
        handleMouse(e);
      }
    }
  }

  public void mousePressed(MouseEvent e) {
    editor.clearPendingRepaint();

    if (!editor.keepSaved) {
      return;
    }
    if ((editor.focusOnMouse) && (!autoscrolling))
    {
    if (canvas.hasFocus()) {
      focusGained(null);
    } else if (canvas.requestFocusInWindow()) {
      focusGained(null);
    }
    }

    int x = e.getX();
    int y = e.getY();
    int popupEnabled = TextEditor.dirtyAll && editor.popupMenu != null ? 1 : 0;
    // Checked before isPopupTrigger, so when releaseIsPopupTrigger holds the press is dropped
    // instead of being handled as a click.
    if ((popupEnabled != 0) && 
      (PopupTest.releaseIsPopupTrigger(e))) {
      return;
    }
    if ((popupEnabled != 0) && 
      (PopupTest.isPopupTrigger(e))) {
      dirty = true;
      TextEditor.showPopupMenu(editor, x, y);
      return;
    }

    int modifiers = e.getModifiers();
    // 1 = left, 2 = middle, 3 = right button; shift turns left into 2, ctrl turns left/middle into 3
    int button = (modifiers & 0x4) == 0 ? (modifiers & 0x8) == 0 ? 1 : 2 : 3;

    if ((button == 1) && ((modifiers & 0x1) != 0)) {
      button = 2;
    }

    if (((button == 1) || (button == 2)) && (
      (modifiers & 0x2) != 0)) {
      button = 3;
    }

    // Click count 1, 2, 3 becomes mode 0, 1, 2. After a double-click toggles a fold or opens
    // marked text, layoutCost grows by 2, so the next clicks of that run count from zero again;
    // for example, count 3 with layoutCost 2 gives mode 0.
    editor.layoutMode = (e.getClickCount() - 1);
    if (editor.layoutMode >= editor.layoutCost)
      editor.layoutMode -= editor.layoutCost;
    else {
      editor.layoutCost = 0;
    }

    if (x < viewBounds.x) {
      int region = hitTestRegion(x, y, modifiers);
      // Presses on a gutter hit region are left to mouseClicked. A left press elsewhere in the
      // gutter acts as a triple-click.
      if (region >= 0)
        return;
      if (button == 1) {
        editor.layoutMode = 2;
      }
    }

    // Right-button modes are pushed to 10 or more, which mouseDragged tests as "> 10". Any mode
    // above 3 from the other buttons falls back to a single click.
    if (button == 3)
      editor.layoutMode += 10;
    else if (editor.layoutMode > 3) {
      editor.layoutMode = 0;
    }

    if ((button == 1) && (editor.layoutMode == 0)) {
      editor.clearSelection();

      int pressLine = yToLine(y, true);
      int pressColumn = columnAtX(x, pressLine, true);

      if (ParserState.getFoldInfo(editor.lines[pressLine]) != null)
        pressColumn = 0;
      boolean afterLineEnd = false;
      // A press at the end of a line, at or past the midpoint, is kept only as
      // focusLine/focusColumn. mouseDragged turns it into an anchor once the pointer leaves that
      // spot.
      if (pressColumn == editor.lines[pressLine].length) {
        afterLineEnd = x >= lineAtY(pressLine, pressColumn) + lineAtYClamped(pressLine, pressColumn) / 2;
      }

      if (afterLineEnd)
      {
        editor.focusLine = pressLine; editor.focusColumn = pressColumn;
        editor.anchorLine = -1;
      } else {
        editor.anchorLine = pressLine; editor.selStartIndex = pressColumn;
        editor.focusLine = -1;
      }

    }

    int line = yToLine(y, true);
    int column = columnAtX(x, line, true);

    if (button == 2) {
      // Extending to the anchor itself collapses the selection to a bare caret and keeps the
      // anchor.
      if (((line == editor.anchorLine) || (editor.columnMode)) && (column == editor.selStartIndex)) {
        int savedLine = editor.anchorLine;
        int savedColumn = editor.selStartIndex;
        editor.clearSelection();
        editor.anchorLine = savedLine; editor.selStartIndex = savedColumn;
        editor.showCaret(false);
        editor.caretLine = line; editor.caretColumn = column;
        editor.showCaret(true);
        return;
      }
      // Positions after the anchor are pulled back one column, except at the end of a line when x
      // is beyond half a character past it.
      boolean pastAnchorLine = (!editor.columnMode) && (line > editor.anchorLine);
      boolean pastAnchorColumn = ((editor.columnMode) || (line == editor.anchorLine)) && (column > editor.selStartIndex);
      if ((pastAnchorLine || pastAnchorColumn) && (
        (column != editor.lines[line].length) || (x <= lineAtY(line, column) + editor.fontScheme.charWidth(87, 0) / 2))) {
        column--;
      }

      // The decrement can reach -1, which on the first line is clamped to 0.
      if ((line == 0) && (column < 0)) {
        column = 0;
      }
      TextEditor.selectTo(editor, line, column, x < viewBounds.x);
    }

    if (editor.layoutMode > 0) {
      if ((editor.layoutMode == 1) && (button == 1) && ((editor.lines[line].attributes[column] & 0x200) != 0)) {
        if (ParserState.getFoldInfo(editor.lines[line]) != null) {
          TextEditor.toggleFoldAt(editor, line, false, true, editor.lineCount - 1, false, 13);
        }
        else
          TextEditor.openMarkedText(editor, line, column, true, true);
        editor.layoutCost += 2;
      } else if ((editor.layoutMode == 1) && (ParserState.getFoldInfo(editor.lines[line]) != null) && (button == 1))
      {
        TextEditor.toggleFoldAt(editor, line, false, true, editor.lineCount - 1, false, 13);
        editor.layoutCost += 2;
      } else {
        editor.select(line, column, line, column, true);
      }
    }

    if ((button == 1) && (editor.layoutMode == 0)) {
      int oldLine = editor.caretLine;
      int oldColumn = editor.caretColumn;
      int targetColumn = column;
      if (ParserState.getFoldInfo(editor.lines[line]) != null) {
        targetColumn = 0;
      }
      // anchorColumn is refreshed only when the caret really moved.
      if (editor.moveCaret(line, targetColumn)) {
        editor.caretMoved(false, oldLine, oldColumn);
        editor.showCaret(true);
        editor.anchorColumn = editor.caretColumn;
        editor.notifyCursor();
      }
    }

    if (editor.layoutMode == 0) {
      scrollToCaret();
      editor.notifyCursor();
    }
  }

  public void mouseDragged(MouseEvent e)
  {
    int y = e.getY();
    int line = yToLine(y, true);
    int x = e.getX();
    int column = columnAtX(x, line, true);

    // Right-button drags with mode above 10 just track a collapsed selection and skip the checks
    // below.
    if (editor.layoutMode > 10) {
      editor.select(line, column, line, column, true);
      return;
    }

    mouseX = x; mouseY = y;

    if (!editor.keepSaved) {
      return;
    }
    if ((editor.popupMenu != null) && (editor.popupMenu.isVisible())) {
      return;
    }
    canvas.setCursor(Cursor.getDefaultCursor());

    editor.clearPendingRepaint();

    int modifiers = 0;
    // skip this event when a newer drag event (506) from the same source is already queued
    EventQueue eventQueue = TextEditor.TOOLKIT.getSystemEventQueue();
    AWTEvent pendingEvent = eventQueue.peekEvent(506);
    if ((pendingEvent != null) && 
      (pendingEvent.getSource() == e.getSource())) {
      return;
    }

    if ((editor.focusOnMouse) && (!autoscrolling))
    {
    if (canvas.hasFocus()) {
      focusGained(null);
    } else if (canvas.requestFocusInWindow()) {
      focusGained(null);
    }
    }

    // Neither an anchor nor a pending end-of-line press exists, so there is nothing to extend.
    if ((editor.anchorLine == -1) && (editor.focusLine == -1)) {
      return;
    }

    modifiers = e.getModifiers();
    int button = (modifiers & 0x4) == 0 ? (modifiers & 0x8) == 0 ? 1 : 2 : 3;

    if ((button == 1) && 
      ((modifiers & 0x1) != 0)) {
      button = 2;
    }

    if (editor.anchorLine == -1) {
      if ((line == editor.focusLine) && (column == editor.focusColumn)) {
        return;
      }

      editor.anchorLine = editor.focusLine;
      editor.selStartIndex = editor.focusColumn;
      editor.focusLine = -1;
    }

    boolean wrapped = false;
    // Dragging past the midpoint at a line's end moves to the start of the next line. Column then
    // becomes -1 there rather than being tested against the anchor again.
    if ((!editor.columnMode) && (editor.layoutMode != 2) && (column == editor.lines[line].length) && (line < editor.lineCount - 1) && (x >= lineAtY(line, column) + lineAtYClamped(line, column) / 2))
    {
      line++; column = 0; wrapped = true; }
    if ((editor.layoutMode != 2) && 
      (((line == editor.anchorLine) || (editor.columnMode)) && (column == editor.selStartIndex))) {
      int savedLine = editor.anchorLine;
      int savedColumn = editor.selStartIndex;
      editor.clearSelection();
      editor.anchorLine = savedLine; editor.selStartIndex = savedColumn;
      editor.showCaret(false);
      editor.moveCaret(line, column);
      editor.showCaret(true);
      return;
    }

    if (wrapped)
      column--;
    else {
      boolean pastAnchorLine = (!editor.columnMode) && (line > editor.anchorLine);
      boolean pastAnchorColumn = ((editor.columnMode) || (line == editor.anchorLine)) && (column > editor.selStartIndex);
      if ((pastAnchorLine || pastAnchorColumn) && (
        (column != editor.lines[line].length) || (x <= lineAtY(line, column) + editor.fontScheme.charWidth(87, 0) / 2))) {
        column--;
      }
    }

    // Dragging downward into the gutter ends the selection at the end of the previous line, not
    // inside the line under the pointer.
    if ((line > editor.anchorLine) && (x < viewBounds.x) && (line > 0)) {
      line--; column = editor.lines[line].length;
    }

    // Folded lines are selected whole. Before the anchor the selection starts at column 0;
    // otherwise it runs across the following lines whose line number is negative, to the end of
    // the last one.
    if (ParserState.getFoldInfo(editor.lines[line]) != null)
    {
      if ((line <= editor.anchorLine) && ((line != editor.anchorLine) || (column < editor.selStartIndex)))
      {
        column = 0;
      }
      else
      {
        for (; (line + 1 < editor.lineCount) && (ParserState.getLineNumber(editor.lines[(line + 1)]) < 0); line++);
        column = editor.lines[line].length;
      }

    }

    editor.select(editor.anchorLine, editor.selStartIndex, line, column, false);

    if ((editor.popupMenu != null) && (TextEditor.dirtyAll) && (editor.popupMenu.isVisible())) {
      return;
    }
    if (y < 0) {
      int lineNumber = ParserState.getLineNumber(editor.lines[topLine]);
      if (lineNumber > 0) {
        // One line per caretHeight past the edge, plus one; for example, y = -20 with caretHeight
        // 16 steps 2 lines. The result is clamped to 0 above and to historyPos - 1 below.
        int step = -y / editor.caretHeight + 1;
        if ((lineNumber -= step) < 0) lineNumber = 0;
        scrollTo(viewBounds.x, lineNumber, 1);
      }
    }
    if (y > panelHeight) {
      int lineNumber = ParserState.getLineNumber(editor.lines[getLastVisibleLine()]);
      if (lineNumber < editor.historyPos) {
        lineNumber += (y - panelHeight) / editor.caretHeight + 1;
        if (lineNumber >= editor.historyPos) lineNumber = editor.historyPos - 1;
        scrollTo(viewBounds.x, lineNumber, 1);
      }
    }

    if ((x < 0) && (anchorRow < 0))
    {
      // The offset is clamped to 0 so the view never scrolls right of its origin; for example,
      // anchorRow -50 and x -20 give -30.
      int offset = anchorRow - x;
      if (offset > 0) offset = 0;
      scrollTo(viewBounds.x + anchorRow - offset, ParserState.getLineNumber(editor.lines[topLine]), 1);
    }

    if ((x > panelWidth) && (anchorRow > editor.minScrollX))
    {
      int offset = anchorRow - (x - panelWidth);
      // The offset is clamped to minScrollX, the farthest right the view may scroll.
      if (offset < editor.minScrollX) offset = editor.minScrollX;
      scrollTo(viewBounds.x + viewBounds.width - panelWidth + anchorRow - offset + panelWidth - 2, ParserState.getLineNumber(editor.lines[topLine]), 1);
    }
  }

  public void mouseMoved(MouseEvent e)
  {
    mouseX = e.getX(); mouseY = e.getY();

    if ((editor.popupMenu != null) && (editor.popupMenu.isVisible())) {
      return;
    }
    boolean hasFocus = canvas.hasFocus();
    if ((!autoscrolling) && (hasFocus))
      focusGained(null);
    int x = e.getX();
    int y = e.getY();

    int modifiers = e.getModifiers();

    updateCursor(x, y, modifiers);

    if (!canvas.hasFocus()) {
      return;
    }

    int line = yToLine(y, true);
    int column = columnAtX(x, line, false);

    boolean shift = (modifiers & 0x1) != 0;
    boolean ctrl = (modifiers & 0x2) != 0;

    // Positions flagged 0x200 take the block match path and skip bracket matching.
    if ((editor.lines[line].attributes[column] & 0x200) != 0) {
      clearBracketHighlight();
      if (!findMatchingBlock(line, column, shift, ctrl)) {
        resetMarks();
      }
      caretRow = line;
      anchorColumn = column;
      return;
    }

    boolean clearMarks = true;
    boolean matchBrackets = ctrl;
    if (!matchBrackets) {
      matchBrackets = Settings.getUserInstance().getBoolean(9);
    }

    if (matchBrackets) {
      char ch = editor.lines[line].text[column];
      if ((ch == '(') || (ch == ')') || (ch == '{') || (ch == '}') || (ch == '[') || (ch == ']'))
      {
        int tokenType = editor.lines[line].attributes[column] & 0x1F;
        // Brackets with token type 1 or 3 are not matched and clear the existing marks.
        if ((tokenType == 1) || (tokenType == 3)) {
          clearMarks = true;
        }
        else
        {
          clearMarks = false;
          // A rescan happens only when the pointer reaches a different bracket, so moving within
          // one keeps its highlight.
          if ((line != editor.bracketLine) || (column != editor.bracketColumn)) {
            clearBracketHighlight();
            resetMarks();
            scanForMatch(line, column, ch, !ctrl);
          }
        }
      }
    }

    if (clearMarks) {
      clearBracketHighlight();
      resetMarks();
    }
  }

  public void mouseWheelMoved(MouseWheelEvent event) {
    // Type 0 is MouseWheelEvent.WHEEL_UNIT_SCROLL and type 1 is WHEEL_BLOCK_SCROLL, which scrolls
    // wheelBlockLines per notch.
    if (event.getScrollType() == 0) {
      int unitsToScroll = event.getUnitsToScroll();
      scrollByLines(editor.scrollDelta(topLine, unitsToScroll), true, true);
    }
    else if (event.getScrollType() == 1) {
      int clicks = event.getWheelRotation();
      scrollByLines(editor.scrollDelta(topLine, clicks * editor.wheelBlockLines), true, true);
    }
  }

  /**
   * Precedence is a hit region's own cursor, then the font scheme's gutter cursor, then the
   * default cursor.
   */
  protected void updateCursor(int mx, int my, int mod) {
    int region = hitTestRegion(mx, my, mod);
    if (region >= 0) {
      int line = yToLine(my, true);
      Cursor cursor = cursorFor(line, region);
      if (cursor != null) {
        canvas.setCursor(cursor);
      }
    } else if ((mx >= 0) && (mx < viewBounds.x) && (editor.fontScheme != null)) {
      Cursor cursor = editor.fontScheme.getGutterCursor();
      if (cursor != null)
        canvas.setCursor(cursor);
    }
    else
    {
      Cursor cursor = Cursor.getDefaultCursor();
      if (cursor != null)
        canvas.setCursor(cursor);
    }
  }

}
