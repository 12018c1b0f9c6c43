package unnamed;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Caret2 extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener {

  public Rectangle viewBounds;
  public int       topLine;
  public int       viewY;
  public int     rowCount;
  public int     caretRow;
  public int     anchorColumn;
  public int     anchorRow;
  public int      panelWidth;
  public int      panelHeight;
  protected Canvas2 canvas;
  private ScrollBarMetrics border;
  private Rectangle dirtyRect;
  protected boolean focused;
  private int     borderStep;
  private int     colStart;
  private int     charCodeValue;
  private Rectangle dirtyBounds;
  protected boolean dirty;
  private int     mouseX,mouseY;
  
  final DocumentProvider provider;
  
  
  /**
   * Draws one char at a time so each advances by its own width for the given attribute, multiplied
   * by scaleX.
   */
  private void drawText(Graphics2D g, int attr, char[] text, int start, int count, int x, int y, int scaleX) {
    for(int i = 0; i < count; i++) {
      g.drawChars(text, start + i, 1, x, y);
      x += scaleX * provider.charMetrics.charWidth(text[start + i], attr);
    }
  }
  
  private void repaintPosition(int line, int row) {
    // Nothing is repainted unless the caret is enabled and currently in its visible blink phase.
    if (!provider.caretEnabled || !provider.caretBlinkOn)
      return;
    int x = lineAtY(line, row);
    int y = lineToY(line);
    int width = lineAtYClamped(line, row);
    if (intersectsBounds(x, y, width))
      repaintRect(x, y, width, provider.lineHeight, 1, false);
  }
  
  private void repaintRect(int x, int y, int w, int h, int mode, boolean skipDirectPaint) {
    if (!provider.incrementalRepaint)
      return;
    if (!isShowing())
      return;
    // dirtyRect is a reused field. computeVisibleRect overwrites it, and each intersection then
    // narrows it in place.
    getView().computeVisibleRect(dirtyRect);
    SwingUtilities.computeIntersection(x, y, w, h, dirtyRect);
    // Mode 1 also clips to viewBounds. Other modes are limited only by the visible area.
    if (mode == 1)
      SwingUtilities.computeIntersection(
        viewBounds.x,
        viewBounds.y,
        viewBounds.width,
        viewBounds.height,
        dirtyRect);
    // An empty intersection means nothing on screen changed.
    if (dirtyRect.width <= 0 || dirtyRect.height <= 0)
      return;
    if (!skipDirectPaint && provider.canPaintDirectly() && focused) {
      // Direct painting is skipped when the overlay already covers the whole dirty area.
      if (provider.overlay != null && ComponentUtil.coversRect(provider.overlay, getView(), dirtyRect))
        return;
      Component topLevel = getTopLevelAncestor();
      Point viewPos = getView().getLocationOnScreen();
      Point windowPos = topLevel.getLocationOnScreen();
      Graphics g = topLevel.getGraphics();
      // Offset of the view inside the top-level window. A view at screen (110,220) in a window at
      // (100,200) gives (10,20).
      int dstX = viewPos.x - windowPos.x;
      int dstY = viewPos.y - windowPos.y;
      g.clipRect(dirtyRect.x + dstX, dirtyRect.y + dstY, dirtyRect.width, dirtyRect.height);
      paintHighlight(dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height, true, g, dstX, dstY);
      g.dispose();
      // Flushes the direct draw at once rather than waiting for the next paint cycle.
      DocumentProvider.TOOLKIT.sync();
    } else if (Canvas2._access$7300(canvas))
      canvas.repaint(dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height);
    else
      canvas.paintImmediately(dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height);
  }
  
  private void repaintAll() {
    repaintRect(0, 0, panelWidth, panelHeight, 0, false);
  }
  
  private void repaintLine() {
    repaintRect(provider.marginX[1], 0, provider.lineHeight, panelHeight, 0, false);
  }
  
  public Canvas2 getView() { return canvas; }
  
  private boolean intersectsBounds(int x, int y, int w) {
    // Vertical extent is one line height. Touching edges count as intersecting.
    if (y > viewBounds.y + viewBounds.height)
      return false;
    if (y + provider.lineHeight < viewBounds.y)
      return false;
    if (x > viewBounds.x + viewBounds.width)
      return false;
    return x + w >= viewBounds.x;
  }
  
  public void focusGained(FocusEvent e) {
    provider.focusedView = this;
    focused = true;
    updateBorder();
    provider.viewFocused();
    if (provider.options != null)
      startRepeat(!DocumentProvider.optionsIgnored && provider.options.isEnabled(8));
  }
  
  public void focusLost(FocusEvent e) {
    clearBracketHighlight();
    resetMarks();
    focused = false;
    updateBorder();
    startRepeat(false);
  }
  
  protected void updateBorder() {
    if (border == null)
      return;
    
    if (focused) {
      // A light background gets a black line, a dark one a white line. Any channel with its high
      // bit set counts as light: 0x808080 gives black, 0x202020 gives white. The alpha byte is
      // masked out.
      if ((getBackground().getRGB() & 0x808080) != 0)
        border.setLineColor(Color.black);
      else
        border.setLineColor(Color.white);
    } else
      border.setLineColor(getBackground());
    if (!isShowing())
      return;
    if (provider.incrementalRepaint) {
      int thickness = border.getThickness();
      // Starts the border sequence with the top strip. paintComponent repaints the other sides on
      // later passes.
      borderStep = 1;
      repaint(0, 0, getWidth(), thickness);
    } else
      repaint();
  }
  
  @Override
  public void updateUI() {
    super.updateUI();
    updateBorder();
  }
  
  // Repaints the border one side per paint pass
  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    // borderStep is only made positive after updateBorder has checked border for null.
    if (borderStep <= 0)
      return;
    int thickness = border.getThickness();
    // Steps run 2 left, 3 bottom, 4 right, then back to 0 to stop.
    borderStep += 1;
    if (borderStep == 2)
      repaint(0, 0, thickness, getHeight());
    else if (borderStep == 3)
      repaint(0, getHeight() - thickness, getWidth(), thickness);
    else if (borderStep == 4)
      repaint(getWidth() - thickness, 0, thickness, getHeight());
    else
      borderStep = 0;
  }
  
  public void keyPressed(KeyEvent e) {
    int     keyCode = e.getKeyCode();
    int     modifiers = e.getModifiers();
    boolean shift = (modifiers & KeyEvent.SHIFT_MASK) != 0;
    boolean control = (modifiers & KeyEvent.CTRL_MASK) != 0;
    boolean alt = (modifiers & KeyEvent.ALT_MASK) != 0;
    
    // A bare Shift or Control press only updates selection state.
    if (keyCode == KeyEvent.VK_SHIFT) {
      provider.updateSelection(true, control);
      return;
    }
    if (keyCode == KeyEvent.VK_CONTROL) {
      provider.updateSelection(shift, true);
      return;
    }
    
    if (keyCode == KeyEvent.VK_ESCAPE && provider.selectionSaved) {
      provider.restoreSavedSelection();
      return;
    }
    
    // An Alt press refreshes the mouse cursor for the new modifiers.
    if (keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT) {
      updateCursor(mouseX, mouseY, modifiers);
      e.consume();
      return;
    }
    
    provider.clearPendingRepaint();

    char key = e.getKeyChar();
    // focusGained is called with a null event, so it must not read its argument.
    if (!focused)
      focusGained(null);
    // Alt + five digits enters a character by its code
    if (alt && (key >= '0' && key <= '9')) {
      if (colStart == -1)
        colStart = 0;
      // The first digit multiplies by 0, which discards any stale value.
      charCodeValue *= (colStart == 0 ? 0 : 10);
      charCodeValue += (int)(key - '0');
      colStart += 1;

      if (colStart == 5) {
        boolean momentary = false;
        // Codes above 80000 are typed as momentary. Alt+8,0,0,6,5 gives 80065, which becomes char
        // 65, momentary.
        if (charCodeValue > 80000) {
          charCodeValue -= 80000;
          momentary = true;
        }
        key = (char)charCodeValue;
        if (key == '\n') 
          insertNewline(false);
        else 
          typeChar(key, momentary);
        colStart = -1;
      }
      e.consume();
      return;
    }
    
    // Any other key re-enables keyTyped.
    colStart = 0;
    switch (keyCode) {
      case KeyEvent.VK_PAGE_DOWN:
      case KeyEvent.VK_PAGE_UP:
      case KeyEvent.VK_HOME:
      case KeyEvent.VK_END:
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_UP:
        // Alt with a navigation key is left unhandled and unconsumed.
        if (alt)
          break;
        
        // Skip this event if the same key press is already queued again
        KeyEvent nextPressEvent = (KeyEvent)getToolkit().getSystemEventQueue().peekEvent(KeyEvent.KEY_PRESSED);
        // When an identical press is already queued, this one is dropped. Held keys then act once
        // per queued press instead of lagging behind.
        if (nextPressEvent != null) {
          int nextKey = nextPressEvent.getKeyCode();
          int nextModifiers = nextPressEvent.getModifiers();
          if (nextKey == keyCode && nextModifiers == modifiers)
            break;
        }
        
        if (shift) {
          provider.layoutMode = 0;
          // The first shifted move anchors the selection at the caret. -1 means no anchor.
          if (provider.anchorLine == -1) {
            provider.anchorLine = provider.caretLine;
            provider.selStartIndex = provider.caretColumn;
            provider.focusLine = -1;
          }
        }
        
        // Caret painting stays off until the move, scroll and selection update are done.
        provider.setCaretPainting(false);

        boolean moveRight = false;
        switch (keyCode) {
          case KeyEvent.VK_PAGE_UP:
            pageUp();
            break;
          case KeyEvent.VK_PAGE_DOWN:
            pageDown();
            break;
          case KeyEvent.VK_HOME:
            moveToDocumentStart(control);
            break;
          case KeyEvent.VK_END:
            moveToDocumentEnd(control);
            break;
          case KeyEvent.VK_LEFT:
            provider.moveCaretLeft(control, false);
            break;
          case KeyEvent.VK_RIGHT:
            provider.moveCaretRight(control);
            moveRight = true;
            break;
          case KeyEvent.VK_UP:
            provider.moveCaretUp(control);
            break;
          case KeyEvent.VK_DOWN:
            provider.moveCaretDown(control, false);
            break;
          default:
            break;
        }
          
        scrollToCaret();
        if (shift) {
          DocumentProvider.access$8100(provider, moveRight);
        } else
          provider.clearSelection();
        DocumentProvider.access$8200(provider, false);
        provider.setCaretPainting(true);
  
        provider.fireCaretChanged();
        e.consume();
        break;
      case KeyEvent.VK_DELETE:
        {
          // Delete is handled only with no modifiers held.
          if (modifiers != 0)
            break;
          
          if (HistoryEntry._access$5000(provider.lines[provider.caretLine]) != null 
           || provider.isLocked(4))
            break;
            
          // At the end of a line, the same check is also applied to the following line.
          if (provider.caretColumn == provider.lines[provider.caretLine].length 
           && provider.caretLine + 1 < provider.lineCount 
           && HistoryEntry._access$5000(provider.lines[provider.caretLine + 1]) != null)
            break;
          DocumentProvider.access$8300(provider, 4);
          provider.fireCaretChanged();
        }   
        break;
      case KeyEvent.VK_BACK_SPACE:
        deleteAtLineStart();
        break;
      case KeyEvent.VK_ENTER:
        insertNewline(shift);
        e.consume();
        break;
      case KeyEvent.VK_TAB:
        if (provider.hasSelection() && provider.selectionStartLine != provider.selectionEndLine) {
          if (shift)
            provider.unindentSelection();
          else
            provider.indentSelection();
          e.consume();
          break;
        }
        if (shift) 
          alignCaretToColumn();
        else
          insertTab();
        e.consume();
        break;
      case KeyEvent.VK_INSERT:
        if (modifiers != 0)
          break;
        provider.selectionPending = !provider.selectionPending;
        provider.setCaretPainting(true);
        // Bit 0 of flags mirrors selectionPending. Clearing with 0xfffe also clears every bit
        // above 15.
        if (provider.selectionPending)
          provider.flags |= 1;
        else
          provider.flags &= 0xfffe;
        provider.fireModeChanged();
        break;
      case KeyEvent.VK_UNDO:
        provider.undo();
        break;
      case KeyEvent.VK_COPY:
        provider.copyToClipboard();
        break;
      case KeyEvent.VK_PASTE:
        provider.cutIfPossible();
        break;
      case KeyEvent.VK_FIND:
        provider.pasteFromClipboard(shift);
        break;
      case KeyEvent.VK_CUT:
        provider.canCut();
        break;
      case KeyEvent.VK_F15:
        {
          if (provider.listeners == null)
            break;
          for(int i = 0; i < provider.listeners.size(); i++) {
            CommandTarget target = (CommandTarget)provider.listeners.get(i);
            target.reset();
          }
          break;
        }
    }
  }
  
  public void keyTyped(KeyEvent e) {
    if (colStart != 0)
      return;
    
    char key = e.getKeyChar();
    // Control chars and DEL are not typed. Enter, Tab and Backspace are handled in keyPressed.
    if (key < 32 || key == 127)
      return;
    // 14 is CTRL|META|ALT. With any of these held, only Alt combinations that give something other
    // than an ASCII letter or digit are typed. Alt+digit belongs to code entry.
    if ((e.getModifiers() & 14) != 0) {
      if ((e.getModifiers() & KeyEvent.ALT_MASK) == 0)
        return;
      if ((key >= 'a' && key <= 'z') || (key >= 'A' && key <= 'Z') 
       || (key >= '0' && key <= '9'))
        return;
    }
    
    typeChar(key, false);
  }
  
  public void keyReleased(KeyEvent e) {
    int     keyCode = e.getKeyCode();
    int     modifiers = e.getModifiers();
    boolean shift = (modifiers & KeyEvent.SHIFT_MASK) != 0;
    boolean control = (modifiers & KeyEvent.CTRL_MASK) != 0;

    if (keyCode == KeyEvent.VK_SHIFT)
      provider.updateSelection(false, control);
    if (keyCode == KeyEvent.VK_CONTROL)
      provider.updateSelection(shift, false);
    if (keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT) {
      updateCursor(mouseX, mouseY, e.getModifiers());
    }
    // Releasing Control clears the bracket highlight if either end is set.
    if (keyCode == KeyEvent.VK_CONTROL && (provider.highlightStart >= 0 || provider.highlightEnd >= 0)) {
      clearBracketHighlight();
      resetMarks();
    }
  }
  
  protected void insertTab() {
    if (!provider.expandTabs) {
      typeChar('\t', false);
      return;
    }
    
    boolean extend = provider.insertsInFront();
    HistoryEntry line = provider.lines[provider.caretLine];
    if (HistoryEntry._access$5000(line) != null)
      return;

    // Calculate the display column for the caret position
    int col = 0;
    // Converts the caret's char index to a display column. A tab advances by the width returned
    // for the current column, and every other char by 1.
    for (int i = 0; i < provider.caretColumn; i++)
      if (line.textBuffer[i] == '\t')
        col += DocumentProvider.access$9000(provider, col);
      else
        col++;

    // Width up to the next tab stop
    int tabWidth = DocumentProvider.access$9000(provider, col);
    provider.hashRange(provider.tabFill, null, tabWidth,
      provider.caretLine, provider.caretColumn, 1 | (extend ? 8 : 16), 1);
  }

}
