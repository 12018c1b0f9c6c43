package unnamed;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import javax.swing.JPanel;

public class EditorViewport extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener
{
	public Rectangle textBounds;
	public int firstLine;
	public int topOverrideLine;
	public int bottomOverrideLine;
	public int scrollX;
	public int scrollY;
	private ViewModel model;
	private int mode;
	private Rectangle clipRect;
	protected boolean active;
	private boolean cursorVisible;
	final EditorPane editor;

	/**
	 * Paints one line into the offscreen buffer and copies the visible part to the target graphics.
	 */
	protected void paintLine(int line, int xFrom, int xTo, Graphics target, int offsetX, int offsetY, int clipTop, int clipBottom)
	{
		int lineIndex = line;
		int startX = xFrom;
		int endX = xTo;
		int col = 0;
		int drawX = 0;
		int marked = 0;
		// Keeps the unclamped start, so the gutter strip from here up to textBounds.x can be
		// painted after the text.
		int origStartX = startX;

		// Text painting never starts left of the text area. The gutter part [origStartX, startX)
		// is painted separately at the end.
		if (startX < textBounds.x)
		{
			startX = textBounds.x;
		}

		// The offscreen buffer is in device pixels. Every logical coordinate written to it is
		// multiplied by scale, and drawImage maps it back.
		GraphicsSetup.apply((Graphics2D) EditorPane.offscreenGraphics, editor.renderer.getHints());
		int scale = GraphicsSetup.getScale();
		Graphics buffer = EditorPane.offscreenGraphics;
		Color background = Theme.uiColor(0);
		int markTop = 0;
		int markBottom = 0;
		// Taken before any override, so a substituted line is drawn in the row of the line it
		// replaces.
		int displayRow = editor.lines[lineIndex].displayRow;

		// the first and last visible rows may show another line in their place
		if (lineIndex == firstLine && this.topOverrideLine >= 0)
		{
			lineIndex = this.topOverrideLine;
			markTop = 1;
		}
		else if (this.bottomOverrideLine >= 0 && lineIndex == lastVisibleLine())
		{
			lineIndex = this.bottomOverrideLine;
			markBottom = 1;
		}

		TextLine textLine = editor.lines[lineIndex];
		// Rows are counted from the first visible line. For example, displayRow 12, first row 10
		// and lineHeight 16 give textBounds.y + 32.
		int rowY = textBounds.y + (displayRow - editor.lines[firstLine].displayRow) * editor.lineHeight;
		// Each line is painted at the top of the offscreen buffer and copied down to rowY
		// afterwards.
		int top = 0;

		// Skips rows outside the vertical clip, and spans wholly left of the first gutter column
		// or right of the text area.
		if (rowY + editor.lineHeight >= clipTop && rowY <= clipBottom && endX >= editor.gutterX[0] && startX <= textBounds.x + textBounds.width)
		{
			int style = 0;
			int textTop = top + editor.lineSpacing / 2;
			int halfCharWidth = editor.charWidth / 2;
			buffer.setColor(background);
			int fillHeight = editor.lineHeight * scale;
			// The fill reaches half a character past endX, because endX may later be widened by
			// that much.
			buffer.fillRect(startX * scale, top * scale, (endX - startX + halfCharWidth) * scale, fillHeight);
			int selStart = -1;
			int selEnd = -1;
			int selInitial = -1;

			if (editor.hasSelection() && lineIndex <= editor.selEndLine && lineIndex >= editor.selStartLine)
			{
				selInitial = 0;

				// Lines inside a stream selection are selected from column 0 to one past their
				// end. Block selection uses the same columns on every line.
				if (lineIndex != editor.selStartLine && !editor.blockSelection)
				{
					selStart = 0;
				}
				else
				{
					selStart = editor.selStartCol;
				}

				if (lineIndex != editor.selEndLine && !editor.blockSelection)
				{
					selEnd = textLine.length + 1;
				}
				else
				{
					selEnd = editor.selEndCol;
				}

				// A line with altSource is selected whole in a stream selection.
				if (!editor.blockSelection && textLine.altSource != null)
				{
					selStart = 0;
					selEnd = textLine.altLength + 1;
				}
			}

			int length = textLine.length;
			char[] chars = textLine.chars;
			char[] attrs = textLine.attrs;

			if (textLine.altSource != null)
			{
				length = textLine.altLength;
				chars = textLine.altChars;
				attrs = textLine.altAttrs;
			}

			int foldMarker = 0;

			// The index guard keeps lines[lineIndex + 1] in bounds on the last line.
			if ((textLine.flags & 1) != 0 && lineIndex < editor.lineCount - 1 && editor.lines[lineIndex + 1].altSource != null)
			{
				foldMarker = 1;
			}

			int isPrimaryMark = editor.primaryMarkLine == lineIndex ? 1 : 0;
			int isSecondaryMark = editor.secondaryMarkLine == lineIndex ? 1 : 0;
			int isMarked = editor.markedLines != null && editor.markedLines.contains(Integer.valueOf(lineIndex)) ? 1 : 0;
			int highlighted = isPrimaryMark == 0 && isSecondaryMark == 0 && isMarked == 0 ? 0 : 1;
			boolean invert = Theme.invertSelection();
			int currentStyle = -1;
			int cursorWidth = -1;
			int cursorX = 0;
			int textHeight = editor.renderer.getTextHeight() / scale;
			int ascent = editor.renderer.getAscent();
			int pastEnd = 0;
			int rightLimit = textBounds.x + textBounds.width;
			// Dot size grows with line height: 16 gives 1, 30 gives 2, 60 gives 3.
			int dot = editor.lineHeight / 30 + 1;
			Color selectionColor = Theme.uiColor(5);
			Color highlightColor = Theme.uiColor(6);

			// pass 0 paints backgrounds and glyphs, pass 1 paints the text runs
			for (int pass = 0; pass < 2; pass++)
			{
				Color runColor = Theme.syntaxColor(0);
				Color lastColor = null;
				int runMarked = 0;
				int runOpen = 0;
				int lastBracket = 0;
				int runBracket = 0;
				currentStyle = -1;
				int runLength = 0;
				// selPhase is -1 for no selection on this line, 0 before it, 1 inside it and 2
				// after it.
				int selPhase = selInitial;
				int runX = 0;
				int runStyle = style;
				pastEnd = 0;
				drawX = this.scrollX + textBounds.x;
				buffer.setColor(background);

				// The pastEnd condition lets exactly one character past endX be processed, so a
				// partly visible last character is drawn.
				for (col = 0; col < length && (drawX < endX || pastEnd != 0); col++)
				{
					char attr = attrs[col];
					// Attribute bits: 0x200 control, 0x20 hidden while hideMarkup is set, 0x400
					// marked, low five bits the syntax index (0 to 31). Control characters use
					// colour 0 and style 0.
					int control = (attr & 0x200) != 0 ? 1 : 0;
					int hidden = editor.hideMarkup && control == 0 && (attr & 0x20) != 0 ? 1 : 0;
					marked = (attr & 0x400) != 0 ? 1 : 0;
					int controlFlag = control != 0 ? 1 : 0;
					int syntaxIndex = control != 0 ? 0 : attr & 0x1f;
					Color charColor = Theme.syntaxColor(syntaxIndex);
					style = control != 0 ? 0 : Theme.syntaxFontStyle(syntaxIndex);
					int isBracket = lineIndex == editor.bracketLine && col == editor.bracketCol || lineIndex == editor.matchLine && col == editor.matchCol ? 1 : 0;
					char ch = chars[col];
					// Adding 4 for control characters makes every control character take the glyph
					// branch, whatever classify returns.
					int kind = editor.renderer.classify(ch, style) + controlFlag * 4;
					int width;

					if (hidden != 0)
					{
						width = 0;
					}
					else if (kind == 2)
					{
						// Measured from the unscrolled text start, so tab widths do not change
						// with horizontal scrolling.
						int relX = drawX - this.scrollX - textBounds.x;
						width = editor.tabWidth(style, relX);
					}
					else
					{
						width = editor.renderer.charWidth(controlFlag, chars[col], style);
					}

					// Characters wholly left of startX (with a half-character margin) add nothing
					// to a run but still advance drawX.
					if (drawX + width + editor.charWidth / 2 > startX)
					{
						// The run being closed was built under the previous phase, so its colours
						// must come from prevPhase.
						int prevPhase = selPhase;

						if (selPhase == 0 && col >= selStart)
						{
							selPhase = 1;
							lastColor = null;
						}

						// selEnd is inclusive; the phase ends only after it.
						if (selPhase == 1 && col > selEnd)
						{
							selPhase = 2;
							lastColor = null;
						}

						// a new run starts when the look changes or the buffer is full
						if (runOpen == 0 || lastColor != charColor || runMarked != marked || runLength + 6 > 100 || kind == 2 || (kind & 4) != 0
								|| lastBracket != isBracket)
						{
							if (runOpen != 0)
							{
								// Selection and bracket highlighting cancel each other: a bracket
								// inside the selection is drawn plain.
								int emphasized = (prevPhase == 1 ? 1 : 0) != runBracket ? 1 : 0;

								if (emphasized == 0 && runMarked == 0 && highlighted == 0)
								{
									buffer.setColor(runColor);
								}
								else
								{
									if (pass == 0)
									{
										if (emphasized == 0 && runMarked == 0)
										{
											buffer.setColor(highlightColor);
										}
										else if (invert)
										{
											buffer.setColor(runColor);
										}
										else
										{
											buffer.setColor(selectionColor);
										}

										// A marked run that is not emphasized gets a bar shortened
										// by two dots at the bottom.
										int barHeight = textHeight - (runMarked != 0 && emphasized == 0 ? 2 * dot : 0);
										buffer.fillRect(runX * scale, textTop * scale, (drawX - runX) * scale, barHeight * scale);
									}

									// With inverted selection, the bar takes the text colour and
									// the text takes the background colour.
									if (invert && (emphasized != 0 || runMarked != 0))
									{
										buffer.setColor(background);
									}
									else
									{
										buffer.setColor(runColor);
									}
								}

								// The font is set only in pass 1 and only when the style changes.
								if (currentStyle != runStyle && pass == 1)
								{
									Font font = editor.renderer.getFont(runStyle);
									buffer.setFont(font);
									currentStyle = runStyle;
								}

								if (pass == 1)
								{
									drawChars((Graphics2D) buffer, runStyle, EditorPane.charBuffer, 0, runLength, runX * scale, (textTop + ascent) * scale, scale);
								}
							}

							runX = drawX;
							runOpen = 1;
							runLength = 0;
							runColor = charColor;
							runStyle = style;
							runBracket = isBracket;

							// A tab paints at most its own bar, adds no characters and closes the
							// run.
							if (kind == 2)
							{
								int selected = selPhase == 1 ? 1 : 0;

								if (pass == 0 && (selected != 0 || marked != 0 || highlighted != 0))
								{
									if (selected == 0 && marked == 0)
									{
										buffer.setColor(highlightColor);
									}
									else if (invert)
									{
										buffer.setColor(charColor);
									}
									else
									{
										buffer.setColor(selectionColor);
									}

									int barHeight = textHeight - (marked != 0 && selected == 0 ? 2 * dot : 0);
									buffer.fillRect(drawX * scale, textTop * scale, width * scale, barHeight * scale);
								}

								runOpen = 0;
							}
							else if ((kind & 4) != 0)
							{
								// Control glyphs are drawn only in pass 0. runOpen = 0 makes the
								// next character start a new run.
								if (pass == 0)
								{
									char glyph = ch;

									if (foldMarker != 0 && (attr & 1) != 0)
									{
										glyph = '\u00cf';
									}

									int selected = selPhase == 1 ? 1 : 0;
									GlyphStyle glyphStyle;

									if (selected == 0 && marked == 0)
									{
										if (highlighted != 0)
										{
											glyphStyle = GlyphStyle.DEBUG;
										}
										else
										{
											glyphStyle = GlyphStyle.NORMAL;
										}
									}
									else
									{
										glyphStyle = GlyphStyle.HIGHLIGHT;
									}

									editor.renderer.drawGlyph(buffer, glyph, drawX * scale, top * scale, glyphStyle);

									if (marked != 0 && selected == 0)
									{
										buffer.fillRect(drawX * scale, (textTop + textHeight - 2 * dot) * scale, width * scale, 2 * scale);
									}
								}

								runOpen = 0;
							}
						}

						lastColor = charColor;
						runMarked = marked;
						lastBracket = isBracket;

						if (hidden == 0)
						{
							if (kind == 0)
							{
								EditorPane.charBuffer[runLength++] = chars[col];
							}
							else if (kind == 1)
							{
								char[] escaped = Theme.escapeChars(chars[col]);

								for (int k = 0; k < 6; k++)
								{
									EditorPane.charBuffer[runLength++] = escaped[k];
								}
							}
						}
					}

					// Records the caret with the width of the character under it.
					if (lineIndex == editor.caretLine && col == editor.caretCol)
					{
						cursorX = drawX;
						cursorWidth = width;
					}

					drawX += width;

					// paint one character past the visible end, then stop
					if (pastEnd == 0 && drawX >= endX)
					{
						pastEnd = 1;
					}
					else if (pastEnd != 0)
					{
						break;
					}
				}

				// Flushes the last open run with the same colour rules used when a run closes
				// mid-line.
				if (runOpen != 0)
				{
					int emphasized = (selPhase == 1 ? 1 : 0) != runBracket ? 1 : 0;

					if (emphasized == 0 && marked == 0 && highlighted == 0)
					{
						buffer.setColor(runColor);
					}
					else
					{
						if (pass == 0)
						{
							if (emphasized == 0 && marked == 0)
							{
								buffer.setColor(highlightColor);
							}
							else if (invert)
							{
								buffer.setColor(runColor);
							}
							else
							{
								buffer.setColor(selectionColor);
							}

							int barHeight = textHeight - (marked != 0 && emphasized == 0 ? 2 * dot : 0);
							buffer.fillRect(runX * scale, textTop * scale, (drawX - runX) * scale, barHeight * scale);
						}

						if (invert && (emphasized != 0 || marked != 0))
						{
							buffer.setColor(background);
						}
						else
						{
							buffer.setColor(runColor);
						}
					}

					if (currentStyle != runStyle && pass == 1)
					{
						Font font = editor.renderer.getFont(runStyle);
						buffer.setFont(font);
						currentStyle = runStyle;
					}

					if (pass == 1)
					{
						drawChars((Graphics2D) buffer, runStyle, EditorPane.charBuffer, 0, runLength, runX * scale, (textTop + ascent) * scale, scale);
					}
				}

				int inSelection = selPhase > -1 ? 1 : 0;

				// the cell after the last character
				if (pass == 0 && col == length && (highlighted != 0 || inSelection != 0 && col >= selStart && col <= selEnd))
				{
					if (inSelection != 0 && col >= selStart && col <= selEnd)
					{
						if (invert)
						{
							Color selColor = Theme.syntaxColor(0);
							buffer.setColor(selColor);
						}
						else
						{
							buffer.setColor(selectionColor);
						}
					}
					else
					{
						buffer.setColor(highlightColor);
					}

					int cellWidth = editor.charWidth * scale;
					buffer.fillRect(drawX * scale, textTop * scale, cellWidth, textHeight * scale);
				}

				// Narrows the highlight frame to one character past the end of the text, but only
				// when the whole line was reached.
				if (pass == 0 && col == length && drawX + editor.charWidth < rightLimit)
				{
					rightLimit = drawX + editor.charWidth;
				}
			}

			// A caret after the last character gets one character width.
			if (lineIndex == editor.caretLine && col == editor.caretCol)
			{
				cursorX = drawX;
				cursorWidth = editor.charWidth;
			}

			if (cursorWidth > 0 && cursorVisible)
			{
				editor.drawCursor(buffer, cursorX * scale, top * scale, cursorWidth * scale, editor.lineHeight * scale);
			}

			int destY = rowY;
			int height = editor.lineHeight;
			int srcY = 0;

			// Cuts rows above clipTop from the source. For example, rowY 90, clipTop 100 and
			// lineHeight 16 give srcY 10, height 6 and destY 100.
			if (destY < clipTop)
			{
				srcY = clipTop - destY;
				height -= srcY;
				destY = clipTop;
			}

			if (destY + height > clipBottom)
			{
				height = clipBottom - destY;
			}

			if (height > 0)
			{
				// Copies the half-character overhang too, unless that would pass the right edge of
				// the text area.
				if (pastEnd != 0)
				{
					endX += halfCharWidth;

					if (endX > textBounds.x + textBounds.width)
					{
						endX -= halfCharWidth;
					}
				}

				// dotted frame around a highlighted line
				if (highlighted != 0)
				{
					// Black and white dots, offset by one dot, alternate so the frame shows on any
					// background.
					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							Color black = Color.black;
							buffer.setColor(black);
						}
						else
						{
							Color white = Color.white;
							buffer.setColor(white);
						}

						for (int dotX = textBounds.x + dot + (shade == 1 ? dot : 0); dotX + dot < rightLimit - dot && dotX < endX; dotX += 2 * dot)
						{
							if (dotX + dot >= startX)
							{
								buffer.fillRect(dotX * scale, 0, dot * scale, dot * scale);
								int bottomY = (editor.lineHeight - dot) * scale;
								buffer.fillRect(dotX * scale, bottomY, dot * scale, dot * scale);
							}
						}

						if (textBounds.x + dot > startX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								int leftX = textBounds.x * scale;
								buffer.fillRect(leftX, dotY * scale, dot * scale, dot * scale);
							}
						}

						if (rightLimit - dot < endX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								buffer.fillRect((rightLimit - dot) * scale, dotY * scale, dot * scale, dot * scale);
							}
						}
					}
				}

				// dotted box from the given column to the right edge
				if (editor.boxLine == lineIndex && !editor.boxHidden)
				{
					int boxLeft = columnToX(editor.boxLine, editor.boxCol) - dot;
					// The right edge is in scrolled coordinates and extends by extraWidth less the
					// renderer edge width.
					int boxRight = this.scrollX + textBounds.x + textBounds.width + editor.extraWidth - editor.renderer.getEdgeWidth() - dot;

					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							Color black = Color.black;
							buffer.setColor(black);
						}
						else
						{
							Color white = Color.white;
							buffer.setColor(white);
						}

						for (int dotX = boxLeft + (shade == 1 ? dot : 0); dotX + dot < boxRight - dot && dotX < endX; dotX += 2 * dot)
						{
							if (dotX + dot >= startX)
							{
								buffer.fillRect(dotX * scale, 0, dot * scale, dot * scale);
								int bottomY = (editor.lineHeight - dot) * scale;
								buffer.fillRect(dotX * scale, bottomY, dot * scale, dot * scale);
							}
						}

						if (boxLeft + dot > startX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								buffer.fillRect(boxLeft * scale, dotY * scale, dot * scale, dot * scale);
							}
						}

						if (boxRight - dot < endX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								buffer.fillRect((boxRight - dot) * scale, dotY * scale, dot * scale, dot * scale);
							}
						}
					}
				}

				// dashed edge on a replaced first or last row
				if (markTop != 0 || markBottom != 0)
				{
					int dashY = markTop != 0 ? editor.lineHeight - dot : 0;

					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							// Black is used if any colour channel is 128 or more; otherwise white
							// is used.
							if ((background.getRGB() & 0x808080) != 0)
							{
								Color black = Color.black;
								buffer.setColor(black);
							}
							else
							{
								Color white = Color.white;
								buffer.setColor(white);
							}
						}
						else
						{
							Color red = Color.red;
							buffer.setColor(red);
						}

						// Dashes are three dots long and repeat every 12 dots. The red dashes are
						// offset by six dots between them.
						for (int dashX = origStartX + (shade == 1 ? dot * 6 : 0); dashX < endX; dashX += 12 * dot)
						{
							if (dashX + 3 * dot >= startX)
							{
								buffer.fillRect(dashX * scale, dashY * scale, dot * 3 * scale, dot * scale);
							}
						}
					}
				}

				Image image = EditorPane.offscreenImage;
				// Copies only [startX, endX) of the row. The source rectangle is the same area in
				// device pixels.
				target.drawImage(image, startX + offsetX, destY + offsetY, endX + offsetX, destY + height + offsetY, startX * scale, srcY * scale, endX * scale,
						(srcY + height) * scale, null);
			}

			// gutter left of the text
			if (origStartX < startX)
			{
				buffer.setColor(background);
				int gutterHeight = editor.lineHeight * scale;
				buffer.fillRect(origStartX * scale, top * scale, (startX - origStartX) * scale, gutterHeight);
				Color gutterColor = Theme.uiColor(4);
				buffer.setColor(gutterColor);

				// Flag bits: 1 suppresses the numbers, 2 selects drawBookmark, 4 draws a status
				// with 8 and 0x10 picking its kind.
				if ((textLine.flags & 2) != 0)
				{
					editor.renderer.drawBookmark(buffer, editor.gutterX[0] * scale, top * scale);
				}
				else
				{
					int cellX = editor.gutterX[0] * scale;
					int cellWidth = editor.gutterWidth[0] * scale;
					int cellHeight = editor.lineHeight * scale;
					buffer.fillRect(cellX, top * scale, cellWidth, cellHeight);
				}

				if ((textLine.flags & 4) != 0)
				{
					LineStatus status;

					if ((textLine.flags & 8) != 0)
					{
						status = LineStatus.BAD;
					}
					else if ((textLine.flags & 0x10) != 0)
					{
						status = LineStatus.UNKNOWN;
					}
					else
					{
						status = LineStatus.KNOWN;
					}

					editor.renderer.drawStatus(buffer, editor.gutterX[1] * scale, top * scale, status);
				}
				else
				{
					int cellX = editor.gutterX[1] * scale;
					int cellWidth = editor.gutterWidth[1] * scale;
					int cellHeight = editor.lineHeight * scale;
					buffer.fillRect(cellX, top * scale, cellWidth, cellHeight);
				}

				if (isPrimaryMark != 0)
				{
					editor.renderer.drawPrimaryMark(buffer, editor.gutterX[1] * scale, top * scale);
				}

				if (isSecondaryMark != 0)
				{
					editor.renderer.drawSecondaryMark(buffer, editor.gutterX[1] * scale, top * scale);
				}

				int numberX = textBounds.x;

				if (editor.showLineNumbers || editor.showSourceNumbers)
				{
					Color numberColor = Theme.uiColor(7);
					buffer.setColor(numberColor);

					// The numbers always use font 0.
					if (currentStyle != 0)
					{
						Font font = editor.renderer.getFont(0);
						buffer.setFont(font);
					}
				}

				if (editor.showLineNumbers)
				{
					if ((textLine.flags & 1) == 0)
					{
						int number = textLine.lineNumber + 1;

						if (number > 0)
						{
							String s = Integer.toString(number);
							FontMetrics fontMetrics = buffer.getFontMetrics();
							int stringWidth = fontMetrics.stringWidth(s);
							// Numbers are right-aligned 1.5 gutterGap left of the text. For
							// example, x 60, gap 8 and scale 2 put the right end at 96.
							int textX = (textBounds.x - editor.gutterGap - editor.gutterGap / 2) * scale - stringWidth;
							int textY = (textTop + editor.renderer.getBaseline(0)) * scale;
							buffer.drawString(s, textX, textY);
						}
					}

					// The source number column sits one lineNumberWidth further left.
					numberX -= editor.lineNumberWidth;
				}

				if (editor.showSourceNumbers)
				{
					int number = textLine.sourceLine + 1;

					if (editor.useOriginalNumbers)
					{
						// originalLine is shown as is, without the +1 applied to sourceLine.
						number = textLine.originalLine;
					}

					if ((textLine.flags & 1) == 0)
					{
						String s;

						if (number > 0)
						{
							s = Integer.toString(number);
						}
						else
						{
							// Numbers of 0 or below are shown as "-".
							s = "-";
						}

						FontMetrics fontMetrics = buffer.getFontMetrics();
						int stringWidth = fontMetrics.stringWidth(s);
						int textX = (numberX - editor.gutterGap - editor.gutterGap / 2) * scale - stringWidth;
						int textY = (textTop + editor.renderer.getBaseline(0)) * scale;
						buffer.drawString(s, textX, textY);
					}
				}

				if (editor.showLineNumbers || editor.showSourceNumbers)
				{
					Color separatorColor = Theme.uiColor(4);
					buffer.setColor(separatorColor);
					int separatorX = (textBounds.x - editor.gutterGap) * scale;
					int separatorHeight = editor.lineHeight * scale;
					buffer.fillRect(separatorX, top * scale, 1 * scale, separatorHeight);
				}

				if (markTop != 0 || markBottom != 0)
				{
					int dashY = markTop != 0 ? editor.lineHeight - dot : 0;

					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							if ((background.getRGB() & 0x808080) != 0)
							{
								Color black = Color.black;
								buffer.setColor(black);
							}
							else
							{
								Color white = Color.white;
								buffer.setColor(white);
							}
						}
						else
						{
							Color red = Color.red;
							buffer.setColor(red);
						}

						// Continues the same dash pattern from origStartX through the gutter.
						for (int dashX = origStartX + (shade == 1 ? dot * 6 : 0); dashX < startX; dashX += 12 * dot)
						{
							buffer.fillRect(dashX * scale, dashY * scale, dot * 3 * scale, dot * scale);
						}
					}
				}

				Image image = EditorPane.offscreenImage;
				target.drawImage(image, origStartX + offsetX, destY + offsetY, startX + offsetX, destY + height + offsetY, origStartX * scale, srcY * scale, startX * scale,
						(srcY + height) * scale, null);
			}

			return;
		}
	}
}
