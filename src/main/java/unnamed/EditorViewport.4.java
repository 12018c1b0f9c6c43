package unnamed;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

public class EditorViewport extends
		JPanel
		implements			FocusListener,
							AdjustmentListener,
							KeyListener,
							MouseListener,
							MouseMotionListener,
							MouseWheelListener,
							ActionListener
{
	public Rectangle viewBounds;
	public int topLine;
	public int rowCount;
	public int viewY;
	public int lastClickMillis;
	public int borderStep;
	public int panelWidth;
	public int panelHeight;
	protected BufferedPanel canvas;
	public JButton cornerButton;
	private JScrollBar horizontalScrollBar;
	private JScrollBar verticalScrollBar;
	private Scroller scroller;
	private Rectangle dirtyRect;
	protected boolean autoscrolling;
	private int clickHint;
	private int dragStartLine;
	private int dragStartColumn;
	private Rectangle clipBounds;
	private Rectangle dirtyBounds;
	private Rectangle blitRect;
	private boolean busy;
	final DocumentProvider provider;

	private void alignCaretToColumn()
	{
		int screenCol = 0;

		int offset = 0;

		for (int i = 0; i < provider.caretColumn; i++)
		{
			// Records the last character index whose screen column is cellWidth, or cellWidth plus
			// a multiple of cellHeight. With cellWidth 4 and cellHeight 2, the stops are columns
			// 4, 6, 8 and so on. If no stop is reached, the caret goes to 0.
			if (screenCol == provider.cellWidth
				|| screenCol > provider.cellWidth &&
				(screenCol - provider.cellWidth) % provider.cellHeight == 0)
			{
				offset = i;
			}

			if (provider.lines[provider.caretLine].textBuffer[i] == '\t')
			{
				screenCol += provider.tabWidthAt(screenCol);
			}
			else
			{
				screenCol++;
			}
		}

		provider.applyCursorHighlight(false);

		provider.setCaretAt(provider.caretLine,offset);
		provider.anchorColumn = provider.caretColumn;
		scrollToCaret();

		provider.clearSelection();
		provider.setUpdating(false);
		provider.applyCursorHighlight(true);
		provider.notifyCursor();
	}

	protected void typeChar(char ch, boolean insideMacro)
	{
		provider.insertCharacter(EditorViewport.this,ch,insideMacro);
	}

	/**
	 * Inserts a newline at the current navigation cursor position.
	 * If text was selected, it will be removed.
	 */
	protected boolean insertNewline(boolean smartIndent)
	{
		// Lines with a pending state are not split, and nothing is changed.
		if (ParserState.getPending(provider.lines[provider.caretLine]) != null)
			return false;

		resetMarks();
		clearBracketHighlight();

		boolean multipleSelectionDeleted = provider.deleteSelection();

		// Sampled before the split, while the line is still whole. If it matched foldLevel, the
		// widest width is recomputed after the line is shortened.
		boolean updateWidth = ParserState.getDepth(provider.lines[provider.caretLine])
			== provider.foldLevel;

		int oldCaretPos = provider.caretColumn;
		int oldCaretLine = provider.caretLine;

		ParserState line = provider.lines[provider.caretLine];
		int restLength = line.length - provider.caretColumn;

		boolean layoutChanged = provider.tryMergeRows(provider.caretLine,1);

		ParserState newLineSegment = provider.lines[provider.caretLine + 1];

		ParserState.setMode(newLineSegment,ParserState.getMode(line));

		// A line split at column 0 moves its whole text down, so flag bit 0 moves with it. 65534
		// clears only that bit on the old line.
		if ((ParserState.getFlags(line) & 1) != 0
			&& provider.caretColumn == 0)
		{
			ParserState.orFlags(newLineSegment,1);
			ParserState.andFlags(line,65534);
			ParserState.invalidate(line);
		}

		int prepositionFromTable = 0;

		if (provider.document != null)
		{
			prepositionFromTable = TokenTable.getWeight(provider.document.getCurrentCode());
		}

		int indentEnd = 0;
		int pos = 0;
		int origin = 0;

		if (provider.indentWrapped)
		{
			int offset;
			for (offset = 0; offset < line.length; offset++)
			{
				if ((line.flags[offset] & 0x200) == 0)
				{
					break;
				}
				else if (AttributeUtil.isDisplayable(line.textBuffer[offset]))
				{
					origin = offset + 1;
				}
			}

			int m = offset;

			// Option 6 and smartIndent cancel each other out: expansion happens when exactly one
			// of them is set.
			boolean expandTabs = provider.document.isOptionSet(6) != smartIndent;

			if (!provider.ready)
				expandTabs = false;

			if (expandTabs && provider.caretColumn >= m && provider.caretColumn > 0
				&& line.textBuffer[provider.caretColumn - 1] == '\\'
				&& TokenTable.isFlagB(provider.document.getCurrentCode()))
				expandTabs = false;

			// Rounds origin up to a multiple of 3, but never beyond the flagged prefix. For
			// example, origin 4 becomes 6 only when m is at least 6.
			if (origin % 3 != 0)
			{
				int needed = 3 - origin % 3;
				if (origin + needed <= m)
					origin += needed;
			}

			if (origin < prepositionFromTable)
				origin = prepositionFromTable;

			indentEnd = expandTabs ? m : origin;
			pos = indentEnd;

			// The indent can never reach past the split point, so a caret inside the indent clamps
			// both bounds to it.
			if (provider.caretColumn < indentEnd)
			{
				indentEnd = provider.caretColumn;
				pos = provider.caretColumn;
			}
			else
			{
				if (expandTabs && provider.caretColumn > m
					&& (line.textBuffer[m] == ' '
					|| line.textBuffer[m] == '\t'))
				{
					indentEnd = m;

					// Past m, indentEnd is measured in screen columns rather than characters: a
					// tab adds tabWidthAt and stops at the first non-blank character.
					for (int i = indentEnd; i < provider.caretColumn; i++)
					{
						if ((line.textBuffer[i] != '\t') && (line.textBuffer[i] != ' '))
							break;
						if (line.textBuffer[i] == ' ')
							indentEnd++;
						else
							indentEnd += provider.tabWidthAt(indentEnd);
					}
				}
			}
		}

		// This first length is an upper bound, because each written character advances idx by at
		// least one column. The exact length is set once dstPtr is known.
		provider.setLineLength(newLineSegment,restLength + indentEnd);

		for (int i = 0; i < pos; i++)
		{
			if (i < origin && (line.flags[i] & 0x200) != 0)
			{
				char symbol = AttributeUtil.toDisplayChar(line.textBuffer[i]);

				if (symbol == 0)
				{
					symbol = '\u00cf';
				}

				newLineSegment.textBuffer[i] = symbol;

				// Clears flag bits 0x08 and 0x10 on the copied prefix. 0xCF is used when a flagged
				// character has no display form.
				newLineSegment.flags[i] = (char)(line.flags[i] & 0xffe7);
			}
			else
			{
				newLineSegment.textBuffer[i] = ' ';
				newLineSegment.flags[i] = 0;
			}
		}

		int dstPtr = pos;
		int idx = pos;

		// Fills columns pos..indentEnd, where idx counts columns and dstPtr counts characters.
		// With useTabs false, a tab is written whenever its whole stop fits. For example, tab
		// width 4 and indentEnd 6 give a tab and two spaces, so dstPtr ends 3 past pos.
		while (idx < indentEnd)
		{
			newLineSegment.flags[dstPtr] = 0;

			if (!provider.useTabs)
			{
				int nextCol = idx + provider.tabWidthAt(idx);

				if (nextCol <= indentEnd)
				{
					newLineSegment.textBuffer[dstPtr] = '\t';
					idx = nextCol;
				}
				else
				{
					newLineSegment.textBuffer[dstPtr] = ' ';
					idx++;
				}
			}
			else
			{
				newLineSegment.textBuffer[dstPtr] = ' ';
				idx++;
			}

			dstPtr++;
		}

		for (int i = 0; i < restLength; i++)
		{
			newLineSegment.textBuffer[dstPtr + i] = line.textBuffer[provider.caretColumn + i];
			newLineSegment.flags[dstPtr + i] = line.flags[provider.caretColumn + i];
		}

		provider.setLineLength(newLineSegment,restLength + dstPtr);
		provider.setLineLength(line,line.length - restLength);

		// When the row layout is unchanged, the pixels below the new line are shifted down by one
		// row instead of repainted. This happens only if the insert point is on screen and
		// something lies below it.
		if (!layoutChanged)
		{
			int yInsert = lineToY(provider.caretLine + 1);
			int heightH = panelHeight - (yInsert + provider.caretHeight);

			if (yInsert > 0 && heightH > 0)
			{
				scrollRegion(0,yInsert,panelWidth,heightH,0,provider.caretHeight,false);

				if (provider.isBusy())
				{
					scrollRegion(provider.dirtyRange[0],yInsert,provider.gutterWidth,heightH,
						0,provider.caretHeight,true);
				}
			}
		}

		if (ParserState.getPending(line) != null)
		{
			ParserState.setPending(newLineSegment,ParserState.getPending(line));
			ParserState.setPending(line,null);
		}

		provider.caretLine++;
		provider.caretColumn = dstPtr;
		provider.anchorColumn = provider.caretColumn;

		if (layoutChanged)
		{
			provider.refreshLine(true);
		}
		else
		{
			provider.refreshRowRange(provider.caretLine - 1,provider.caretLine,true);

			if (provider.highlightCurrent || provider.customHeights)
			{
				provider.showLineFrom(provider.caretLine);
			}
		}

		// The undo end is the position just before the new caret. At column 0 it falls back to the
		// end of the previous line; caretLine is at least 1 here.
		int undoLine = provider.caretLine;
		int undoCol = provider.caretColumn - 1;
		if (undoCol < 0)
		{
			if (undoLine-- != 0)
				undoCol = provider.lines[undoLine].length;
		}

		provider.recordEdit(oldCaretLine,oldCaretPos,undoLine,undoCol,
			multipleSelectionDeleted ? 2 : 0,2,false,null);

		scrollToCaret();

		provider.resetCarets();
		provider.notifyCursor();

		// Both halves of the split changed, so both rows are refreshed.
		provider.setCaretRow(provider.caretLine,false);
		provider.setCaretRow(provider.caretLine - 1,false);

		if (updateWidth)
		{
			provider.updateMaxWidth();
		}

		provider.setUpdating(true);

		return true;
	}

	/**
	 * Moves up one page.
	 */
	protected void pageUp()
	{
		// The caret and the top line step separately, because stepRows can return fewer rows near
		// either end.
		provider.caretLine += provider.stepRows(provider.caretLine,-provider.pageStep);

		int deltaScreen = provider.stepRows(topLine,-provider.pageStep);

		// Restores the remembered column, clamped to the target line. A line with a pending state
		// forces column 0.
		provider.caretColumn = provider.anchorColumn;

		if (provider.caretColumn > provider.lines[provider.caretLine].length)
			provider.caretColumn = provider.lines[provider.caretLine].length;

		if (ParserState.getPending(provider.lines[provider.caretLine]) != null)
			provider.caretColumn = 0;

		scrollByLines(deltaScreen,true,false);
	}

	protected void pageDown()
	{
		provider.caretLine += provider.stepRows(provider.caretLine, provider.pageStep);

		int deltaScreen = provider.stepRows(topLine, provider.pageStep);

		provider.caretColumn = provider.anchorColumn;

		if (provider.caretColumn > provider.lines[provider.caretLine].length)
		{
			provider.caretColumn = provider.lines[provider.caretLine].length;
		}

		if (ParserState.getPending(provider.lines[provider.caretLine]) != null)
		{
			provider.caretColumn = 0;
		}

		scrollByLines(deltaScreen, true, false);
	}

	protected void moveToDocumentStart(boolean moveTo)
	{
		provider.caretColumn = 0;

		// With moveTo false, only the column changes, to the start of the line.
		if (moveTo)
		{
			provider.caretLine = 0;

			scrollByLines(-topLine,true,false);
		}

		provider.anchorColumn = provider.caretColumn;
	}

	protected void moveToDocumentEnd(boolean moveTo)
	{
		// A line with a pending state is left unchanged.
		if (ParserState.getPending(provider.lines[provider.caretLine]) != null)
		{
			return;
		}

		if (moveTo)
		{
			provider.caretLine = provider.lastRowIndex();

			scrollTo(lineAtY(provider.caretLine,0),
				ParserState.getRowStart(provider.lines[provider.caretLine]),
				lineAtYClamped(provider.caretLine,0));
		}

		provider.caretColumn = provider.lines[provider.caretLine].length;
		provider.anchorColumn = provider.caretColumn;
	}

	private void deleteAtLineStart()
	{
		if (ParserState.getPending(provider.lines[provider.caretLine]) != null)
		{
			return;
		}

		// A true result from deleteRange means the delete was fully handled.
		if (provider.deleteRange(3))
		{
			return;
		}

		if (provider.tryMoveLine(false,true)
			&& !provider.isBlockedFor(3))
		{
			provider.mergeLines(false);
		}

		scrollToCaret();
		provider.notifyCursor();
	}

	private int lineToY(int line)
	{
		return viewBounds.y + provider.pixelOffsetBetween(topLine,line);
	}

	private int getLineTopOffset()
	{
		return ParserState.getRowHeight(provider.lines[topLine]);
	}

	// Counts the continuation rows directly above and including the top line.
	private int countContinuationRows()
	{
		int row;

		// Returns 0 when the top line lacks flag bit 0. For example, if rows 5 and 4 are flagged
		// but row 3 is not, topLine 5 gives 2.
		for (row = topLine; row >= 0
			&& (ParserState.getFlags(provider.lines[row]) & 1) != 0; row--)
		{
		}

		return topLine - row;
	}

	private void updateTextBounds()
	{
		if (provider.highlightCurrent && provider.customHeights)
		{
			// x is the sum of the enabled left margins plus the gutter. The width is what remains,
			// minus gridMargin.
			viewBounds.x = provider.labelWidth + provider.footerWidth;
		}
		else if (provider.highlightCurrent)
		{
			viewBounds.x = provider.labelWidth;
		}
		else if (provider.customHeights)
		{
			viewBounds.x = provider.footerWidth;
		}
		else
		{
			viewBounds.x = 0;
		}

		viewBounds.x += provider.gutterWidth;

		viewBounds.width = panelWidth - provider.gridMargin - viewBounds.x;
	}

	private void scrollRegion(int x, int y, int w, int h, int newX, int newY, boolean includeGutter)
	{
		// getLocationOnScreen throws when the component is not showing, so nothing is copied then.
		if (!isShowing())
			return;

		clipBounds.setBounds(x,y,w,h);

		getView().computeVisibleRect(dirtyBounds);

		int finalX = viewBounds.x;
		int finalWidth = viewBounds.width;

		if (includeGutter)
		{
			finalX = provider.dirtyRange[0];
			finalWidth += viewBounds.x - provider.dirtyRange[0];
		}

		// dirtyBounds becomes the visible text area, widened left to dirtyRange[0] when the gutter
		// is included.
		SwingUtilities.computeIntersection(finalX,viewBounds.y,finalWidth,
			viewBounds.height,dirtyBounds);

		// Keeps only the source pixels whose destination, shifted by (newX, newY), is still
		// visible.
		SwingUtilities.computeIntersection(dirtyBounds.x - newX,dirtyBounds.y - newY,dirtyBounds.width,
			dirtyBounds.height,clipBounds);

		// blitRect is the part of the source that is visible now and can therefore be copied. The
		// strips the copy leaves uncovered are repainted below.
		blitRect.setBounds(clipBounds);
		SwingUtilities.computeIntersection(dirtyBounds.x,dirtyBounds.y,
			dirtyBounds.width,dirtyBounds.height,blitRect);

		if (blitRect.width > 0 && blitRect.height > 0)
		{
			if (provider.isTopmostFrame())
			{
				Component top = getTopLevelAncestor();

				Point bufferPos = getView().getLocationOnScreen();
				Point topPos = top.getLocationOnScreen();
				Graphics g = top.getGraphics();
				// Translates from view coordinates to top-level coordinates, because the copy
				// draws on the top-level component's graphics.
				int sx = blitRect.x + bufferPos.x - topPos.x;
				int sy = blitRect.y + bufferPos.y - topPos.y;
				g.copyArea(sx,sy,blitRect.width,blitRect.height,newX,newY);
				g.dispose();

				DocumentProvider.TOOLKIT.sync();
				canvas.resizing = true;
				canvas.lastResizeTime = DocumentProvider.isComponentVisible(top) ? Long.MAX_VALUE :
							System.currentTimeMillis();
			}
			else
			{
				canvas.paintImmediately(blitRect.x + newX, blitRect.y + newY,
					blitRect.width, blitRect.height);
			}

			if (clipBounds.y < blitRect.y)
			{
				repaintRect(clipBounds.x + newX, clipBounds.y + newY,
					clipBounds.width, Math.min(clipBounds.height,
					blitRect.y - clipBounds.y), 0, false);
			}
			else if (clipBounds.height > blitRect.height)
			{
				repaintRect(clipBounds.x + newX, blitRect.y + blitRect.height + newY, clipBounds.width,
					Math.min(clipBounds.height, clipBounds.height - blitRect.height),
					0, false);
			}

			if (clipBounds.x < blitRect.x)
			{
				repaintRect(clipBounds.x + newX, blitRect.y + newY,
					Math.min(clipBounds.width, blitRect.x - clipBounds.x),
						 blitRect.height, 0, false);
			}
			else if (clipBounds.width > blitRect.width)
			{
				repaintRect(blitRect.x + blitRect.width + newX, blitRect.y + newY,
					Math.min(clipBounds.width, clipBounds.width - blitRect.width),
						 blitRect.height, 0, false);
			}
		}
		else
		{
			repaintRect(clipBounds.x + newX, clipBounds.y + newY, clipBounds.width,
				clipBounds.height, 0, false);
		}

		provider.setUpdating(true);
	}

	private void repaintMarkedLines()
	{
		if (provider.anchorRow >= 0)
			repaintLines(provider.anchorRow,provider.anchorRow,false);
		if (provider.focusRow >= 0)
			repaintLines(provider.focusRow,provider.focusRow,false);
		if (provider.extraMatches != null)
		{
			for (int lineNo : provider.extraMatches)
			{
				if (lineNo >= 0 && lineNo < provider.lineCount)
					repaintLines(lineNo,lineNo,false);
			}
		}
	}

	/**
	 * Converts a y co-ordinate in the text area component to a line.
	 * @param y The y co-ordinate
	 * @param clamp If false, return -1 above the first line and the line
	 * count below the last one; if true, clamp to the nearest line
	 */
	protected int yToLine(int y, boolean clamp)
	{
		// A zero row height would divide by zero, so line 0 is returned instead.
		if (provider.caretHeight == 0)
			return 0;

		// Integer division truncates toward zero, so a y up to one row above viewBounds.y still
		// maps to the top row.
		int relativeY = y - viewBounds.y;

		int screenLine = ParserState.getRowStart(provider.lines[topLine])
			+ relativeY / provider.caretHeight;

		if (screenLine < 0)
		{
			if (!clamp)
				return -1;

			screenLine = 0;
		}
		else if (screenLine >= provider.historyPos)
		{
			if (!clamp)
				return provider.lineCount;

			screenLine = provider.historyPos - 1;
		}

		int line = provider.historyIndexes[screenLine];

		// A screen row mapped outside the document resets the state and falls back to line 0.
		if (line < 0 || line >= provider.lineCount)
		{
			provider.resetState(false, true);
			line = 0;
		}

		return line;
	}

	/**
	 * Like yToLine, but adds the number of screen lines by which y lies
	 * above the first or below the last screen line.
	 */
	protected int yToLineClamped(int y)
	{
		if (provider.caretHeight == 0)
			return 0;

		int overshoot = 0;

		int relativeY = y - viewBounds.y;

		int screenLine = ParserState.getRowStart(provider.lines[topLine])
			+ relativeY / provider.caretHeight;

		if (screenLine < 0)
		{
			overshoot = screenLine;
			screenLine = 0;
		}
		else if (screenLine >= provider.historyPos)
		{
			// For example, with historyPos 10 and row 12, overshoot is 3. The result is the line
			// of row 9 plus 3, which may lie outside the document.
			overshoot = screenLine - (provider.historyPos - 1);
			screenLine = provider.historyPos - 1;
		}

		int lineNo = provider.historyIndexes[screenLine];

		if (lineNo < 0 || lineNo >= provider.lineCount)
		{
			provider.resetState(false, true);
			lineNo = 0;
		}

		return lineNo + overshoot;
	}

	private int getLastVisibleLine()
	{
		// This y is one pixel into the last row that fits completely.
		return yToLine(viewBounds.y + viewBounds.height - provider.caretHeight + 1,true);
	}

	private int getLastVisibleLineLenient()
	{
		return yToLineClamped(viewBounds.y + viewBounds.height - provider.caretHeight + 1);
	}

	private void repaintLines(int startLine, int endLine, boolean impose)
	{
		int y = lineToY(startLine);
		int yEnd = lineToY(endLine) + provider.caretHeight;

		if (y < viewBounds.y)
		{
			y = viewBounds.y;
		}

		if (yEnd >= viewBounds.y + viewBounds.height)
		{
			yEnd = viewBounds.y + viewBounds.height;
		}

		if (yEnd - y <= 0)
			return;
			
		// Starts at dirtyRange[0] so the gutter part of each line is repainted too.
		int initialX = provider.dirtyRange[0];

		repaintRect(initialX,y,
			viewBounds.width + viewBounds.x - initialX,
			yEnd - y, 0, impose);
	}

	private void repaintRange(int line, int startColumn, int endColumn, boolean impose)
	{
		int y = lineToY(line);
		int yEnd = y + provider.caretHeight;

		int startX = lineAtY(line,startColumn);
		int endX;

		ParserState segment = provider.lines[line];

		// An endColumn more than one past the line's length repaints to the right edge of the text
		// area.
		if (endColumn > ((ParserState.getPending(segment) != null)
			? ParserState.getPendingLength(segment) : segment.length) + 1)
		{
			endX = viewBounds.x + viewBounds.width;
		}
		else
		{
			endX = lineAtY(line,endColumn) + lineAtYClamped(line,endColumn);
		}

		// Widens the rectangle by three quarters of the font height, split evenly. A 16-pixel font
		// adds 6 pixels on each side.
		int slop = provider.fontHeight * 3/4;

		repaintRect(startX - slop / 2,y,
			endX - startX + slop,
			yEnd - y, 1, impose);
	}

	/**
	 * Updates the vertical scroll bar.
	 */
	private void updateVerticalScrollBar()
	{
		if (!provider.wrapEnabled2)
			return;
	
		if (!provider.keepSaved)
			return;

		int step;

		if (provider.caretHeight == 0)
			step = 0;
		else
			step = viewBounds.height / provider.caretHeight - 1;

		if (step < 1)
			step = 1;

		int viewSize = step + 1;

		int range = provider.historyPos + step;

		int value = lineAtYBounded(viewBounds.y,true);

		if (range < 1)
			range = 1;

		if (viewSize > range)
			viewSize = range;

		horizontalScrollBar.setValues(value,viewSize,0,range);

		horizontalScrollBar.setBlockIncrement(step);

		// pageUp and pageDown read pageStep, so it follows the current view height.
		provider.pageStep = step;
	}

	private void updateHorizontalScrollBar()
	{
		if (provider.fontScheme == null)
			return;
	
		if (!provider.wrapEnabled2)
			return;
	
		if (!provider.keepSaved)
			return;

		int fontWidth = provider.fontScheme.getCharWidth();

		int step = viewBounds.width - fontWidth;
		if (step < fontWidth)
			step = fontWidth;

		int viewSize = step + fontWidth;

		int range = provider.foldLevel + step;

		int value = -borderStep;

		if (range < fontWidth)
			range = fontWidth;

		if (viewSize > range)
			viewSize = range;

		int blockIncrement = step;

		// On short content, the block increment is cut to a quarter whenever five steps would
		// exceed the range. It never drops below one character width.
		if (blockIncrement * 5 > range)
			blockIncrement /= 4;

		if (blockIncrement < fontWidth)
			blockIncrement = fontWidth;

		// This stores the negated maximum scroll value, range - viewSize.
		provider.scrollOffset = -(range - viewSize);

		if (value < 0)
			value = 0;
		if (value > range - viewSize)
			value = range - viewSize;

		verticalScrollBar.setValues(value,viewSize,0,range);

		verticalScrollBar.setBlockIncrement(blockIncrement);
		verticalScrollBar.setUnitIncrement(fontWidth);
	}

	protected void scrollByLines(int deltaScreen, boolean updateVerticalScrollBar, boolean notifyCursor)
	{
		scrollLinesInternal(deltaScreen,updateVerticalScrollBar,notifyCursor,true);
	}

	private void scrollLinesInternal(int deltaScreen, boolean updateVerticalScrollBar, boolean notifyCursor, boolean scrolling)
	{
		if (deltaScreen == 0)
			return;

		// Guards against re-entry while a scroll is in progress, including through
		// updateVerticalScrollBar.
		if (busy)
			return;

		busy = true;

		resetMarks();
		clearBracketHighlight();

		int oldTop = topLine;

		topLine += deltaScreen;
		if (topLine < 0)
			topLine = 0;
		if (topLine >= provider.lineCount)
			topLine = provider.lineCount - 1;

		int delta = provider.pixelOffsetBetween(oldTop,topLine);

		// Content moves by -delta pixels; the copy starts at y = delta so the kept rows slide into
		// place.
		if (provider.wrapEnabled2)
			scrollRegion(0,delta,panelWidth,panelHeight,0,-delta,true);

		// Listeners are notified only when clamping left an actual change.
		if (topLine != oldTop)
		{
			if (notifyCursor)
			{
				provider.notifyCursor();
			}

			if (scrolling)
			{
				provider.notifyCaret();
			}
		}

		if (updateVerticalScrollBar)
			this.updateVerticalScrollBar();

		busy = false;
	}
}
