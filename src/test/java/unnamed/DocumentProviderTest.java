package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The editor (DocumentProvider and its view) as the keyboard drives it. */
class DocumentProviderTest {
	@BeforeAll
	static void start() throws Exception {
		StartSetup.run();
	}

	private JFrame window;
	private DocumentProvider editor;
	private EditorViewport view;

	@BeforeEach
	void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			editor = new DocumentProvider(null, true);
			view = editor.listeners[0];
			window = new JFrame();
			window.getContentPane().add(editor);
			window.setSize(500, 300);
			window.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	private static void onEdt(Runnable work) throws Exception {
		SwingUtilities.invokeAndWait(work);
	}

	private void setText(String text) {
		char[] chars = text.toCharArray();
		editor.setText(chars, chars.length);
	}

	private String text() {
		CharArrayKey key = editor.getWrappedText(0);
		return new String(key.first, 0, key.length);
	}

	/** Shows the text with word wrap on; returns the length of its first row. */
	private int wrap(String content) {
		setText(content);
		view.getView().paintImmediately(0, 0, 400, 200);
		editor.setWordWrap(true);
		return editor.lines[0].length;
	}

	/** Asserts that the view shows the row the caret stands on. */
	private void assertCaretShown(DocumentProvider text, String what) {
		int caret = text.getCaretLine();
		assertTrue(caret >= view.topLine && caret <= view.getLastVisibleLine(),
				what + "caret row " + caret + ", rows shown " + view.topLine + " to " + view.getLastVisibleLine());
	}

	private void press(int key, int modifiers) {
		Component c = view.getView();
		view.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, key, KeyEvent.CHAR_UNDEFINED));
	}

	private void type(String text) {
		Component c = view.getView();
		for (char ch : text.toCharArray()) {
			view.keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
		}
	}

	@Test
	void theLineNumbersAndTheCurrentLineMarkFollowTheText() throws Exception {
		onEdt(() -> {
			setText("1\n".repeat(8));
			editor.setViewOptions(true, false, true, true, false);
			view.getView().paintImmediately(0, 0, 500, 300);
			int narrow = view.viewBounds.x;
			// a third digit: the text moves over
			setText("1\n".repeat(150));
			assertTrue(view.viewBounds.x > narrow, view.viewBounds.x + " " + narrow);
			editor.setCaret(3, 0);
			press(KeyEvent.VK_DOWN, 0);
			assertEquals(4, editor.secondaryMarkLine);
			// with word wrap on the rows wrap again at the narrower width
			setText("1\n".repeat(8) + "w".repeat(300));
			editor.setWordWrap(true);
			editor.insertString("b\n".toCharArray(), 2);
		});
		onEdt(() -> {
			int wrapAt = view.viewBounds.width / editor.charWidth - 1;
			for (int i = 0; i < editor.getLineCount(); i++) {
				assertTrue(editor.lines[i].length <= wrapAt, i + ": " + editor.lines[i].length + " > " + wrapAt);
			}
			editor.setWordWrap(false);
		});
	}

	/** The current line's mark stays on the caret's line when word wrap is switched on (the rows rebuilt for it left the mark on the first line). */
	@Test
	void theCurrentLineMarkStaysOnTheCaretsLineThroughWordWrap() throws Exception {
		onEdt(() -> {
			setText("aa\nbb\ncc\ndd");
			editor.setViewOptions(true, false, true, true, false);
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.setCaret(3, 1);
			editor.setWordWrap(true);
			assertEquals(editor.getCaretLine(), editor.secondaryMarkLine, "the current line's mark left the caret's line");
		});
	}

	@Test
	void theLineNumbersSeparatorRunsOnStraightBelowTheLastLine() throws Exception {
		onEdt(() -> {
			setText("1\n2");
			editor.setViewOptions(true, false, false, true, false);
			view.getView().paintImmediately(0, 0, 500, 300);
			BufferedImage shot = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
			Graphics g = shot.getGraphics();
			g.setClip(0, 0, 500, 300);
			view.getView().paint(g);
			g.dispose();
			// the separator's column in a row of text, and below the text
			int x = view.viewBounds.x - editor.gutterGap;
			int separator = ColorPalette.getThemeColor(4).getRGB();
			assertEquals(separator, shot.getRGB(x, view.lineToY(0) + editor.lineHeight / 2));
			assertEquals(separator, shot.getRGB(x, view.lineToY(1) + editor.lineHeight * 2), "below the last line");
		});
	}

	@Test
	void editingWithCaretSelectionClipboardAndUndo() throws Exception {
		onEdt(() -> {
			setText("alpha beta\ngamma");
			editor.setCaret(0, 5);
			type("XY");
			assertEquals("alphaXY beta\ngamma", text());
			press(KeyEvent.VK_RIGHT, 0);
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			assertEquals("be", editor.selectedText(null, false));
			editor.cutIfPossible();
			assertEquals("alphaXY ta\ngamma", text());
			press(KeyEvent.VK_DOWN, 0);
			press(KeyEvent.VK_END, 0);
			editor.pasteFromClipboard(false);
			assertEquals("alphaXY ta\ngammabe", text());
			editor.undo();
			assertEquals("alphaXY ta\ngamma", text());
			editor.undo();
			assertEquals("alphaXY beta\ngamma", text());
			editor.undo();
			assertEquals("alpha beta\ngamma", text());
			assertFalse(editor.canUndo());
			// undone to the text as loaded (or saved), it is not modified
			assertFalse(editor.isModified());
			editor.redo();
			assertEquals("alphaXY beta\ngamma", text());
			assertEquals(7, editor.getCaretColumn());
			assertTrue(editor.isModified());
			editor.setModified(false);
			type("Z");
			editor.undo();
			assertFalse(editor.isModified());
			editor.undo();
			assertTrue(editor.isModified());
			// typing goes on one undo step up to a word's end; a space is a step of its own
			setText("");
			type("ab cd");
			editor.undo();
			assertEquals("ab ", text());
			editor.undo();
			assertEquals("ab", text());
			// Enter over a selection is undone in one step
			editor.select(0, 0, 0, 0, false);
			press(KeyEvent.VK_ENTER, 0);
			assertEquals("\nb", text());
			editor.undo();
			assertEquals("ab", text());
			// Tab indents the selected lines: a selection up to a line's start leaves that line out
			setText("aa\nbb\ncc\n");
			editor.setCaret(0, 0);
			press(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_TAB, 0);
			assertEquals("\taa\n\tbb\ncc\n", text());
			assertEquals("\taa\n\tbb\n", editor.selectedText(null, false));
			// only the CR of a CRLF goes with the line end: a lone CR stays, at the text's end too
			setText("a\rb\r");
			assertEquals("a\rb\r", text());
			// an undo that takes away the selected line drops the selection first
			setText("x");
			editor.setCaret(0, 0);
			editor.insertString("\n\nab".toCharArray(), 4);
			editor.select(2, 2, 2, 3, false);
			editor.undo();
			assertEquals("x", text());
		});
	}

	/** A paste is an undo step of its own: a one-character paste went on the typing's step before it, and the typing after a paste on the paste's. */
	@Test
	void aPasteIsAnUndoStepOfItsOwn() throws Exception {
		onEdt(() -> {
			setText("");
			type("ab");
			editor.paste(new java.awt.datatransfer.StringSelection("c"), 1, true);
			type("de");
			editor.undo();
			assertEquals("abc", text());
			editor.undo();
			assertEquals("ab", text());
		});
	}

	/** Typing after an undo back to an earlier paste starts a step of its own: only the last paste was kept from the typing, so one undo took the typing and that paste. */
	@Test
	void typingAfterAnUndoBackToAnEarlierPasteIsAStepOfItsOwn() throws Exception {
		onEdt(() -> {
			setText("");
			editor.paste(new java.awt.datatransfer.StringSelection("ab"), 1, true);
			editor.paste(new java.awt.datatransfer.StringSelection("c"), 1, true);
			editor.undo();
			type("d");
			editor.undo();
			assertEquals("ab", text());
		});
	}

	/** Pasting an empty clipboard is no edit: it marked the text modified and made an undo step that undid nothing. */
	@Test
	void anEmptyPasteLeavesTheTextUnmodified() throws Exception {
		onEdt(() -> {
			setText("x");
			editor.paste(new java.awt.datatransfer.StringSelection(""), 1, true);
			assertFalse(editor.isModified());
			assertFalse(editor.canUndo());
		});
	}

	/** Select All ends where the text ends, as Shift+Ctrl+End from its start does: no line past the last break. */
	@Test
	void selectAllTakesNoLinePastTheTextsEnd() throws Exception {
		onEdt(() -> {
			setText("aa\nbb\n");
			editor.selectAll();
			press(KeyEvent.VK_TAB, 0);
			assertEquals("\taa\n\tbb\n", text());
			// an empty text has nothing to select
			setText("");
			editor.selectAll();
			assertFalse(editor.hasSelection());
		});
	}

	private void click(int line, int column, int clicks) {
		mouse(MouseEvent.MOUSE_PRESSED, line, column, clicks, 0);
		mouse(MouseEvent.MOUSE_RELEASED, line, column, clicks, 0);
	}

	private void mouse(int id, int line, int column, int clicks, int modifiers) {
		int x = view.lineAtY(line, column) + 1;
		int y = view.lineToY(line) + editor.lineHeight / 2;
		MouseEvent e = new MouseEvent(view.getView(), id, 0, InputEvent.BUTTON1_MASK | modifiers, x, y, clicks, false, MouseEvent.BUTTON1);
		if (id == MouseEvent.MOUSE_DRAGGED) {
			view.mouseDragged(e);
		} else if (id == MouseEvent.MOUSE_PRESSED) {
			view.mousePressed(e);
		} else {
			view.mouseReleased(e);
		}
	}

	/** A double click past the end of a line that fills its buffer (11 characters) takes the line break, as past a shorter line's end (the click reads the slot past the line's end, which a line filling its buffer lacked). */
	@Test
	void aDoubleClickPastTheEndOfAnElevenCharacterLineTakesItsLineBreak() throws Exception {
		onEdt(() -> {
			setText("hello world\nnext");
			view.getView().paintImmediately(0, 0, 500, 300);
			click(0, 11, 1);
			click(0, 11, 2);
			assertEquals("\n", editor.selectedText(null, false));
		});
	}

	/** A double click past the last line's end selects nothing, as no line break follows: the empty selection it made was cut as an edit, the text marked changed. */
	@Test
	void aDoubleClickPastTheLastLinesEndSelectsNothing() throws Exception {
		onEdt(() -> {
			setText("ab\ncd");
			view.getView().paintImmediately(0, 0, 500, 300);
			click(1, 2, 1);
			click(1, 2, 2);
			editor.cutIfPossible();
			assertFalse(editor.isModified());
		});
	}

	/** A right-button press in the text (Ctrl+click is one), single or double and dragged, selects nothing: it selected the character under the pointer, which typing then replaced. */
	@Test
	void aRightClickInTheTextSelectsNothing() throws Exception {
		onEdt(() -> {
			setText("alpha beta");
			view.getView().paintImmediately(0, 0, 500, 300);
			click(0, 1, 1);
			mouse(MouseEvent.MOUSE_PRESSED, 0, 7, 1, InputEvent.CTRL_MASK);
			type("Z");
			assertEquals("aZlpha beta", text());
			mouse(MouseEvent.MOUSE_PRESSED, 0, 7, 2, InputEvent.CTRL_MASK);
			mouse(MouseEvent.MOUSE_DRAGGED, 0, 8, 2, InputEvent.CTRL_MASK);
			assertFalse(editor.hasSelection());
		});
	}

	@Test
	void clicksAndDragsSelectWordsLinesAndRangesAndTypingOrEnterDropsTheAnchor() throws Exception {
		onEdt(() -> {
			setText("alpha beta gamma\nnext");
			view.getView().paintImmediately(0, 0, 500, 300);
			// a range selected backwards, by Shift+click or by dragging, ends where the mouse was pressed
			click(0, 8, 1);
			mouse(MouseEvent.MOUSE_PRESSED, 0, 2, 1, InputEvent.SHIFT_MASK);
			assertEquals("pha be", editor.selectedText(null, false));
			mouse(MouseEvent.MOUSE_PRESSED, 1, 3, 1, 0);
			mouse(MouseEvent.MOUSE_DRAGGED, 0, 2, 1, 0);
			assertEquals("pha beta gamma\nnex", editor.selectedText(null, false));
			mouse(MouseEvent.MOUSE_RELEASED, 0, 2, 1, 0);
			click(0, 7, 1);
			click(0, 7, 2);
			assertEquals("beta", editor.selectedText(null, false));
			mouse(MouseEvent.MOUSE_PRESSED, 0, 7, 2, 0);
			mouse(MouseEvent.MOUSE_DRAGGED, 0, 6, 2, 0);
			assertEquals("beta", editor.selectedText(null, false));
			mouse(MouseEvent.MOUSE_RELEASED, 0, 6, 2, 0);
			// Shift extends a word or line chosen by a double or triple click from its start
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			assertEquals("beta ", editor.selectedText(null, false));
			click(0, 7, 1);
			click(0, 7, 2);
			click(0, 7, 3);
			assertEquals("alpha beta gamma\n", editor.selectedText(null, false));
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			assertEquals("alpha beta gamma\nn", editor.selectedText(null, false));
			// a word at the line's end stops there
			click(0, 14, 1);
			click(0, 14, 2);
			assertEquals("gamma", editor.selectedText(null, false));
			// after select all, Up goes to the column the caret stands at
			click(0, 1, 1);
			editor.selectAll();
			press(KeyEvent.VK_UP, 0);
			assertEquals(4, editor.getCaretColumn());
			// after a click and typing, Shift+Right starts at the caret, not at the click
			click(0, 2, 1);
			type("XYZ");
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			assertEquals("p", editor.selectedText(null, false));
			// so does Enter, after a Shift+move back to where it began
			press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_ENTER, 0);
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			assertEquals("p", editor.selectedText(null, false));
			// and Shift+click after typing selects from the caret to the point clicked
			type("Q");
			mouse(MouseEvent.MOUSE_PRESSED, 0, 2, 1, InputEvent.SHIFT_MASK);
			assertEquals("XYZ\nQ", editor.selectedText(null, false));
		});
	}

	@Test
	void aDragDownTheGutterSelectsTheLinesDownToTheOneUnderThePointer() throws Exception {
		onEdt(() -> {
			setText("aa\nbb\ncc\ndd");
			view.getView().paintImmediately(0, 0, 500, 300);
			// a press in the gutter takes its line, and the drag takes whole lines down to the pointer's
			view.mousePressed(new MouseEvent(view.getView(), MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 1,
					view.lineToY(0) + editor.lineHeight / 2, 1, false, MouseEvent.BUTTON1));
			view.mouseDragged(new MouseEvent(view.getView(), MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK, 1,
					view.lineToY(2) + editor.lineHeight / 2, 1, false, MouseEvent.BUTTON1));
			assertEquals("aa\nbb\ncc\n", editor.selectedText(null, false));
		});
	}

	@Test
	void draggingBackPastALinesEndSelectsFromItsLineBreak() throws Exception {
		onEdt(() -> {
			setText("abc\ndefgh\nxyz");
			view.getView().paintImmediately(0, 0, 500, 300);
			mouse(MouseEvent.MOUSE_PRESSED, 2, 1, 1, 0);
			// the pointer well past the end of the first line
			view.mouseDragged(pastLineEnd(MouseEvent.MOUSE_DRAGGED, 0, 0));
			assertEquals("\ndefgh\nx", editor.selectedText(null, false));
			// the caret stands at the selection's start: Shift+Left takes the line's last character
			press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			assertEquals("c\ndefgh\nx", editor.selectedText(null, false));
			// from a line's start, the drag selects the line break between, as a drag to just past that
			// end does (it came back onto the anchor and selected nothing)
			mouse(MouseEvent.MOUSE_PRESSED, 1, 0, 1, 0);
			view.mouseDragged(pastLineEnd(MouseEvent.MOUSE_DRAGGED, 0, 0));
			assertEquals("\n", editor.selectedText(null, false));
		});
	}

	@Test
	void aShiftClickPastALinesEndTakesItsLineBreakAndTheCaretGoesOnAfterIt() throws Exception {
		onEdt(() -> {
			setText("abc\ndefgh\nxyz");
			view.getView().paintImmediately(0, 0, 500, 300);
			click(0, 1, 1);
			view.mousePressed(pastLineEnd(MouseEvent.MOUSE_PRESSED, 1, InputEvent.SHIFT_MASK));
			assertEquals("bc\ndefgh\n", editor.selectedText(null, false));
			// one Shift+Left gives back the line break alone
			press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			assertEquals("bc\ndefgh", editor.selectedText(null, false));
		});
	}

	/** A Shift+click back on the anchor, a drag back to where it began, and a Replace All that shortens the caret's line each leave the caret on a new column, and Down keeps that column (it went to the column the selection had reached, or the caret's column before). */
	@Test
	void downKeepsTheColumnTheCaretWasLeftOn() throws Exception {
		onEdt(() -> {
			setText("abcdefgh\nabCDefgh");
			view.getView().paintImmediately(0, 0, 500, 300);
			click(0, 2, 1);
			press(KeyEvent.VK_END, InputEvent.SHIFT_MASK);
			mouse(MouseEvent.MOUSE_PRESSED, 0, 2, 1, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_DOWN, 0);
			assertEquals(2, editor.getCaretColumn(), "Down after the Shift+click");

			mouse(MouseEvent.MOUSE_PRESSED, 0, 2, 1, 0);
			mouse(MouseEvent.MOUSE_DRAGGED, 0, 6, 1, 0);
			mouse(MouseEvent.MOUSE_DRAGGED, 0, 2, 1, 0);
			mouse(MouseEvent.MOUSE_RELEASED, 0, 2, 1, 0);
			press(KeyEvent.VK_DOWN, 0);
			assertEquals(2, editor.getCaretColumn(), "Down after the drag");

			editor.setCaret(0, 8);
			assertEquals(1, editor.replaceAll("cd".toCharArray(), 2, new char[0], 0, 0));
			assertEquals(6, editor.getCaretColumn());
			press(KeyEvent.VK_DOWN, 0);
			assertEquals(6, editor.getCaretColumn(), "Down after Replace All");
		});
	}

	/** A click past the end of the line the caret already ends sets the column Up and Down keep (Down went on to the column the caret came down from). */
	@Test
	void aClickOnTheCaretsOwnPlaceSetsTheColumnDownKeeps() throws Exception {
		onEdt(() -> {
			setText("abcdefgh\nab\nabcdefgh");
			view.getView().paintImmediately(0, 0, 500, 300);
			click(0, 6, 1);
			press(KeyEvent.VK_DOWN, 0);
			view.mousePressed(pastLineEnd(MouseEvent.MOUSE_PRESSED, 1, 0));
			view.mouseReleased(pastLineEnd(MouseEvent.MOUSE_RELEASED, 1, 0));
			press(KeyEvent.VK_DOWN, 0);
			assertEquals(2, editor.getCaretColumn(), "Down after the click");
		});
	}

	@Test
	void aDragJustAboveTheTopEdgeSelectsTheLineAboveTheView() throws Exception {
		onEdt(() -> {
			setText("line\n".repeat(100));
			view.getView().paintImmediately(0, 0, 500, 300);
			view.scrollByLines(10, true, true);
			assertEquals(10, view.topLine);
			mouse(MouseEvent.MOUSE_PRESSED, 12, 0, 1, 0);
			// the pointer a few pixels above the view, over line 9, as a drag below the view takes the line there
			view.mouseDragged(new MouseEvent(view.getView(), MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK,
					view.lineAtY(9, 0) + 1, -3, 1, false, MouseEvent.BUTTON1));
			assertEquals("line\n".repeat(3), editor.selectedText(null, false));
		});
	}

	/** A drag past the view's bottom or top edge, or into the margin above or the blank strip below the rows, ends the selection on a row the view shows (it took the row under the pointer but scrolled by the distance past the panel's edge). */
	@Test
	void aDragPastTheBottomOrTopEdgeEndsOnARowTheViewShows() throws Exception {
		onEdt(() -> {
			setText("line\n".repeat(100));
			view.getView().paintImmediately(0, 0, 500, 300);
			view.scrollByLines(50, true, true);
			mouse(MouseEvent.MOUSE_PRESSED, 56, 2, 1, 0);
			for (int y : new int[] { view.panelHeight, view.panelHeight + editor.lineHeight - 1, 1, 1 - editor.lineHeight }) {
				view.mouseDragged(new MouseEvent(view.getView(), MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK,
						view.lineAtY(0, 2) + 1, y, 1, false, MouseEvent.BUTTON1));
				assertCaretShown(editor, "y " + y + ": ");
			}
		});
	}

	/** A drag held past the top edge goes on scrolling when the row under the pointer is where the drag began (the view stopped below it, the caret out of view). */
	@Test
	void aDragPastTheTopEdgeOntoItsStartScrollsItIntoView() throws Exception {
		onEdt(() -> {
			setText("line\n".repeat(100));
			view.getView().paintImmediately(0, 0, 500, 300);
			view.scrollByLines(10, true, true);
			mouse(MouseEvent.MOUSE_PRESSED, 12, 2, 1, 0);
			view.scrollByLines(3, true, true);
			view.mouseDragged(new MouseEvent(view.getView(), MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK,
					view.lineAtY(0, 2) + 1, -3, 1, false, MouseEvent.BUTTON1));
			assertCaretShown(editor, "");
		});
	}

	/** A mouse event a character's width past the end of a line. */
	private MouseEvent pastLineEnd(int id, int line, int modifiers) {
		return new MouseEvent(view.getView(), id, 0, InputEvent.BUTTON1_MASK | modifiers, view.lineAtY(line, editor.lines[line].length)
				+ editor.charWidth, view.lineToY(line) + editor.lineHeight / 2, 1, false, MouseEvent.BUTTON1);
	}

	@Test
	void draggingPastTheRightEdgeScrollsALongLineOfNewlySetText() throws Exception {
		onEdt(() -> {
			setText("x".repeat(300));
			view.getView().paintImmediately(0, 0, 500, 300);
			mouse(MouseEvent.MOUSE_PRESSED, 0, 2, 1, 0);
			view.mouseDragged(new MouseEvent(view.getView(), MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK,
					view.panelWidth + 30, view.lineToY(0) + editor.lineHeight / 2, 1, false, MouseEvent.BUTTON1));
			assertTrue(view.scrollX < 0, "scrollX " + view.scrollX);
		});
	}

	@Test
	void deletingASelectedLongLineNarrowsTheSidewaysScroll() throws Exception {
		onEdt(() -> {
			setText("x".repeat(300) + "\nab");
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.select(0, 0, 0, 300, false);
			press(KeyEvent.VK_DELETE, 0);
			assertEquals("ab", text());
			// the horizontal scroll bar reaches no farther than the two characters left
			JScrollBar bar = null;
			for (Component c : view.getComponents()) {
				if (c instanceof JScrollBar && ((JScrollBar) c).getOrientation() == JScrollBar.HORIZONTAL) {
					bar = (JScrollBar) c;
				}
			}
			int range = bar.getMaximum() - bar.getVisibleAmount();
			assertTrue(range <= 2 * editor.charWidth, "scroll range " + range);
		});
	}

	@Test
	void textDroppedOnTheEditorGoesWhereItIsDroppedEvenWithASelection() throws Exception {
		onEdt(() -> {
			setText("aaaa\nbbbb\ncccc");
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.select(0, 0, 0, 1, false);
			// what the editor's drop target hands on for a text drop
			new ScrollDropListener(view, editor).handlePressed("XY",
					new Point(view.lineAtY(2, 4) + 1, view.lineToY(2) + editor.lineHeight / 2));
			assertEquals("aaaa\nbbbb\nccccXY", text());
		});
	}

	@Test
	void aValueDraggedFromTheDebuggerIsDroppedIntoTheText() throws Exception {
		onEdt(() -> {
			setText("aaaa\nbbbb\ncccc");
			view.getView().paintImmediately(0, 0, 500, 300);
			// what the editor's drop target hands on for a dragged tree node (its name), which it accepts
			new ScrollDropListener(view, editor).handleMoved("XY",
					new Point(view.lineAtY(2, 4) + 1, view.lineToY(2) + editor.lineHeight / 2));
			assertEquals("aaaa\nbbbb\nccccXY", text());
		});
	}

	/** Text with CRLF line ends dropped on the editor is undone exactly: the undo step kept the CRs the lines drop, so it took a character more; a lone CR ends a line, as in a paste (it stayed in the line). */
	@Test
	void textDroppedWithCrlfLineEndsIsUndoneExactly() throws Exception {
		onEdt(() -> {
			setText("aaaa\nbbbb");
			view.getView().paintImmediately(0, 0, 500, 300);
			new ScrollDropListener(view, editor).handlePressed("X\r\nY\rZ",
					new Point(view.lineAtY(0, 2) + 1, view.lineToY(0) + editor.lineHeight / 2));
			assertEquals("aaX\nY\nZaa\nbbbb", text());
			editor.undo();
			assertEquals("aaaa\nbbbb", text());
			editor.redo();
			assertEquals("aaX\nY\nZaa\nbbbb", text());
		});
	}

	@Test
	void aDropNearTheTopLeftCornerOfTheTextIsTaken() throws Exception {
		onEdt(() -> {
			setText("aaaa");
			view.getView().paintImmediately(0, 0, 500, 300);
			// the drop target hands on points of the text area itself, which sits inside the view's border
			assertTrue(new ScrollDropListener(view, editor).containsPoint(new Point(1, 1)),
					"a drop at (1, 1) of the text area at " + view.getView().getLocation());
		});
	}

	/** A console in the window instead of the editor: the interactions pane, or the run pane. */
	private PanelController console(boolean interactive) {
		PanelController console = new PanelController(interactive, interactive, false);
		window.getContentPane().remove(editor);
		window.getContentPane().add(console);
		window.validate();
		return console;
	}

	/** The run pane in the window instead of the editor, unlocked, its input sent to sent, after the program wrote output. */
	private PanelController runPane(ByteArrayOutputStream sent, String output) {
		PanelController console = console(false);
		console.setOutput(sent);
		console.setLocked(false);
		view = console.listeners[0];
		char[] out = output.toCharArray();
		console.insertChars(out, out.length, 0);
		return console;
	}

	/** Asserts what the run pane sent, once its input writer has written it. */
	private static void assertSent(String expected, ByteArrayOutputStream sent) {
		for (long end = System.currentTimeMillis() + 10000; !sent.toString().equals(expected) && System.currentTimeMillis() < end;) {
			java.util.concurrent.locks.LockSupport.parkNanos(1000000);
		}
		assertEquals(expected, sent.toString());
	}

	/** The interactions pane in the window instead of the editor; the lines it hands on go to lines. */
	private PanelController interactions(List<String> lines) {
		PanelController console = console(true);
		console.setLineHandler((line, continued, index) -> {
			lines.add(line);
			return null;
		});
		return console;
	}

	/** The interactions pane as above, after the program wrote output into it. */
	private PanelController interactions(List<String> lines, String output) {
		PanelController console = interactions(lines);
		view = console.listeners[0];
		char[] out = output.toCharArray();
		console.insertChars(out, out.length, 0);
		return console;
	}

	/** Runs the body on the event thread and sets the user's console font size (key 37) back after it. */
	static void keepingTheConsoleFontSize(Runnable body) throws Exception {
		onEdt(() -> {
			Settings user = Settings.getUserInstance();
			Object value = user.values[37];
			Object initial = user.defaultValues[37];
			boolean isDefault = user.valueIsDefault[37];
			try {
				body.run();
			} finally {
				user.values[37] = value;
				user.defaultValues[37] = initial;
				user.valueIsDefault[37] = isDefault;
			}
		});
	}

	@Test
	void aConsoleTakesTheConsoleFontSize() throws Exception {
		keepingTheConsoleFontSize(() -> {
			Settings user = Settings.getUserInstance();
			user.setDefaultIntValue(37, user.getInt(36) + 6);
			int expected = (int) (user.getInt(37) * user.getInt(82) / 10.0 * DocumentProvider.SCALE + 0.5);
			assertEquals(expected, console(false).fontScheme.getSize());
		});
	}

	/** After a new font size is applied, PageDown moves by the rows the view now shows, as in a view built with that size (the view kept the old size's height). */
	@Test
	void pageDownAfterTheFontSizeIsAppliedMovesByTheRowsNowShown() throws Exception {
		keepingTheConsoleFontSize(() -> {
			Settings user = Settings.getUserInstance();
			setText("line\n".repeat(80));
			view.getView().paintImmediately(0, 0, 500, 300);
			int size = user.getInt(37);
			for (int more = 1; more <= 8; more++) {
				user.setDefaultIntValue(37, size + more);
				// as the settings' Apply does
				editor.recolorAll();
				editor.setCaretPosition(0, 0, true);
				view.getView().paintImmediately(0, 0, 500, 300);
				press(KeyEvent.VK_PAGE_DOWN, 0);
				int rows = (view.panelHeight - 2 * editor.gridMargin) / editor.lineHeight;
				assertEquals(rows - 1, editor.caretLine, "font size " + (size + more));
			}
		});
	}

	/** A larger font size applied while the editor is open paints each row whole, down to its bottom (the row buffer kept the old height, so the rows' lower part stayed unpainted). */
	@Test
	void aLargerFontSizeAppliedPaintsTheRowsWhole() throws Exception {
		keepingTheConsoleFontSize(() -> {
			Settings user = Settings.getUserInstance();
			setText("line\n".repeat(3));
			view.getView().paintImmediately(0, 0, 500, 300);
			user.setDefaultIntValue(37, 90);
			// as the settings' Apply does
			editor.recolorAll();
			BufferedImage shot = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
			Graphics g = shot.getGraphics();
			g.setClip(0, 0, 500, 300);
			view.getView().paint(g);
			g.dispose();
			int x = view.viewBounds.x + 2;
			int y = view.viewBounds.y;
			assertEquals(shot.getRGB(x, y + 1), shot.getRGB(x, y + editor.lineHeight - 2), "the bottom of the first row");
		});
	}

	@Test
	void consoleKeysScrollToTheCaretAndToTheLastPage() throws Exception {
		onEdt(() -> {
			PanelController console = console(true);
			char[] out = "out\n".repeat(60).toCharArray();
			console.insertChars(out, out.length - 1, 0);
			EditorViewport v = console.listeners[0];
			v.getView().paintImmediately(0, 0, 500, 300);
			console.setCaretPosition(console.getLineCount() - 1, 0, true);
			v.getView().paintImmediately(0, 0, 500, 300);
			for (int i = 0; i < 30; i++) {
				v.keyPressed(new KeyEvent(v.getView(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
			}
			assertTrue(v.topLine <= console.getCaretLine(), "top " + v.topLine + " caret " + console.getCaretLine());
			// Ctrl+End shows the last page, not the last row alone
			v.keyPressed(new KeyEvent(v.getView(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_END,
					KeyEvent.CHAR_UNDEFINED));
			assertEquals(console.lastRowIndex() - console.pageStep, v.topLine);
		});
	}

	@Test
	void outputWrittenBeforeTheRunPaneIsFirstShownIsShownAtItsEnd() throws Exception {
		onEdt(() -> {
			PanelController console = console(false);
			char[] out = "out\n".repeat(60).toCharArray();
			console.insertChars(out, out.length, 0);
			EditorViewport v = console.listeners[0];
			v.getView().paintImmediately(0, 0, 500, 300);
			assertTrue(v.topLine <= console.getCaretLine() && console.getCaretLine() <= v.getLastVisibleLine(),
					"top " + v.topLine + " last " + v.getLastVisibleLine() + " caret " + console.getCaretLine());
		});
	}

	@Test
	void theRunPaneSendsALineTypedWhileTheProgramWrites() throws Exception {
		onEdt(() -> {
			PanelController console = console(false);
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			console.setOutput(sent);
			console.setLocked(false);
			view = console.listeners[0];
			char[] tick = "tick\n".toCharArray();
			for (String typed : new String[] { "ab", "c" }) {
				console.insertChars(tick, tick.length, 0);
				type(typed);
			}
			press(KeyEvent.VK_ENTER, 0);
			assertSent("abc\n", sent);
		});
	}

	/** The run pane colours a program's output as plain text, as TokenTable.match does without a file's settings: it took the language of the user settings (Ada), so "--" and the rest of the line showed as a comment. */
	@Test
	void theRunPaneColoursOutputAsPlainText() throws Exception {
		onEdt(() -> {
			PanelController console = runPane(new ByteArrayOutputStream(), "done -- see log\n");
			assertEquals(0, console.lines[0].nameBuffer[8] & 0x1f);
		});
	}

	/** Enter in the run pane brings its input row back into view, as Enter in the interactions pane does: the view stayed where it was scrolled. */
	@Test
	void enterInTheRunPaneScrollsBackToTheInputRow() throws Exception {
		onEdt(() -> {
			PanelController console = runPane(new ByteArrayOutputStream(), "out\n".repeat(60) + "Name: ");
			view.getView().paintImmediately(0, 0, 500, 300);
			type("ab");
			view.scrollByLines(-view.topLine, true, true);
			press(KeyEvent.VK_ENTER, 0);
			assertCaretShown(console, "");
		});
	}

	@Test
	void theRunPaneKeepsTheCaretInTheLineTypedWhenOutputComes() throws Exception {
		onEdt(() -> {
			PanelController console = console(false);
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			console.setOutput(sent);
			console.setLocked(false);
			view = console.listeners[0];
			type("abcd");
			press(KeyEvent.VK_LEFT, 0);
			press(KeyEvent.VK_LEFT, 0);
			char[] tick = "tick\n".toCharArray();
			console.insertChars(tick, tick.length, 0);
			type("X");
			char[] more = "more ".toCharArray();
			console.insertChars(more, more.length, 0);
			type("Y");
			press(KeyEvent.VK_ENTER, 0);
			assertSent("abXYcd\n", sent);
		});
	}

	/** The Undo key in the run pane after output came leaves the output: the typing's undo step kept its place from before the output, so the undo took the output's characters. */
	@Test
	void theUndoKeyAfterOutputCameInTheRunPaneLeavesTheOutput() throws Exception {
		onEdt(() -> {
			PanelController console = runPane(new ByteArrayOutputStream(), "out\n");
			type("abcd");
			char[] tick = "tick\n".toCharArray();
			console.insertChars(tick, tick.length, 0);
			press(KeyEvent.VK_UNDO, 0);
			CharArrayKey key = console.getWrappedText(0);
			assertEquals("out\ntick\nabcd", new String(key.first, 0, key.length));
		});
	}

	/** Output that comes while part of the line typed in the run pane is selected clears the selection: it stayed on its old columns, over the output, so what was typed next was refused. */
	@Test
	void typingAfterOutputCameOverASelectionInTheRunPaneGoesIntoTheLine() throws Exception {
		onEdt(() -> {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			PanelController console = runPane(sent, "ab\nName: ");
			type("abcd");
			press(KeyEvent.VK_LEFT, KeyEvent.SHIFT_DOWN_MASK);
			press(KeyEvent.VK_LEFT, KeyEvent.SHIFT_DOWN_MASK);
			char[] tick = "tick\n".toCharArray();
			console.insertChars(tick, tick.length, 0);
			type("X");
			press(KeyEvent.VK_ENTER, 0);
			assertSent("abXcd\n", sent);
		});
	}

	@Test
	void homeOnAnOutputRowOfTheRunPaneGoesToTheRowsStart() throws Exception {
		onEdt(() -> {
			// the program asks for input after a prompt of its own on the last row
			PanelController console = runPane(new ByteArrayOutputStream(), "ab\nName: ");
			press(KeyEvent.VK_UP, 0);
			press(KeyEvent.VK_HOME, 0);
			assertEquals(0, console.getCaretLine());
			assertEquals(0, console.getCaretColumn(), "Home on the row above the input row");
		});
	}

	/** Down back to the run pane's input row puts the caret after the program's prompt, as Home there does: it stayed in the prompt, where typing is refused, so the line sent lost what was typed. */
	@Test
	void downBackToTheRunPanesInputRowTypesIntoTheInput() throws Exception {
		onEdt(() -> {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			PanelController console = runPane(sent, "ab\nName: ");
			press(KeyEvent.VK_UP, 0);
			press(KeyEvent.VK_HOME, 0);
			press(KeyEvent.VK_DOWN, 0);
			type("x");
			press(KeyEvent.VK_ENTER, 0);
			assertSent("x\n", sent);
		});
	}

	/** Up in the run pane repaints the caret's old place on the input row, so no caret is left standing there. */
	@Test
	void upInTheRunPaneLeavesNoCaretOnTheInputRow() throws Exception {
		List<Rectangle> erased = new ArrayList<>();
		onEdt(() -> {
			window.getContentPane().remove(editor);
			PanelController console = new PanelController(false, false, false) {
				protected EditorViewport createHandler() {
					return new TextEditorKeyHandler(this, enabledFlag) {
						void repaintRect(int x, int y, int w, int h, int mode, boolean skipDirectPaint) {
							// a repaint with the caret shown draws it again
							if (!caretVisible) {
								erased.add(new Rectangle(x, y, w, h));
							}
							super.repaintRect(x, y, w, h, mode, skipDirectPaint);
						}
					};
				}
			};
			window.getContentPane().add(console);
			window.validate();
			console.setOutput(new ByteArrayOutputStream());
			console.setLocked(false);
			view = console.listeners[0];
			char[] out = "ab\nName: ".toCharArray();
			console.insertChars(out, out.length, 0);
			view.getView().paintImmediately(0, 0, 500, 300);
			int x = view.lineAtY(1, console.getCaretColumn());
			int y = view.lineToY(1) + console.lineHeight / 2;
			press(KeyEvent.VK_UP, 0);
			assertEquals(0, console.getCaretLine());
			assertTrue(erased.stream().anyMatch(r -> r.contains(x, y)), "the caret's old place was not repainted: " + erased);
		});
	}

	@Test
	void theInteractionsPaneHandsOnEachLineAsTyped() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines);
			view = console.listeners[0];
			// a line that prints nothing, then one that output comes into while the caret stands inside it
			type("x=1");
			press(KeyEvent.VK_ENTER, 0);
			type("abcd");
			press(KeyEvent.VK_LEFT, 0);
			press(KeyEvent.VK_LEFT, 0);
			char[] out = "out\n".toCharArray();
			console.insertChars(out, out.length, 0);
			type("X");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("x=1\n", "abXcd\n"), lines);
		});
	}

	/** Enter after an indented line leaves the interactions pane's next line empty: the caret goes to its start, so an indent carried on stayed behind what was typed next. */
	@Test
	void theLineAfterAnIndentedOneInTheInteractionsPaneTakesNoIndent() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines);
			view = console.listeners[0];
			type("  x=1");
			press(KeyEvent.VK_ENTER, 0);
			type("y");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("  x=1\n", "y\n"), lines);
		});
	}

	@Test
	void aCaretAtTheInputStartOfTheInteractionsPaneStaysThereWhenOutputComes() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines);
			view = console.listeners[0];
			type("abc");
			press(KeyEvent.VK_HOME, 0);
			char[] out = "out\n".toCharArray();
			console.insertChars(out, out.length, 0);
			type("X");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("Xabc\n"), lines);
		});
	}

	@Test
	void backspaceAtTheInputStartOfTheInteractionsPaneLeavesTheOutput() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines, "out\n");
			type("x");
			press(KeyEvent.VK_BACK_SPACE, 0);
			press(KeyEvent.VK_BACK_SPACE, 0);
			type("y");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("y\n"), lines);
		});
	}

	/** Typing or pasting over, or cutting, a selection that takes the end of the run pane's prompt, and typing over the prompt in overwrite mode, are refused as Backspace is: they ate the prompt, and the line sent lost what was typed. */
	@Test
	void typingPastingCutOrOverwriteIntoTheRunPanesPromptLeavesThePrompt() throws Exception {
		onEdt(() -> {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			PanelController console = runPane(sent, "Name: ");
			type("cd");
			for (int i = 0; i < 3; i++) {
				press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			}
			type("X");
			console.paste(new java.awt.datatransfer.StringSelection("ZZ"), 1, true);
			press(KeyEvent.VK_CUT, 0);
			// typed in overwrite mode at the prompt: refused as well
			press(KeyEvent.VK_LEFT, 0);
			press(KeyEvent.VK_INSERT, 0);
			type("X");
			assertEquals("Name: cd", console.getLine(console.getLineCount() - 1));
			press(KeyEvent.VK_ENTER, 0);
			assertSent("cd\n", sent);
		});
	}

	/** Lines pasted into the run pane reach the program, and a line typed after them too: they stayed in the pane unsent, and the input's start stayed past the new row's start, so the typing was refused and Enter sent an empty line. Some thousands of lines pasted (a program's input data) reach it as well: each line went on in a call of its own, which overflowed the stack. */
	@Test
	void linesPastedIntoTheRunPaneReachTheProgram() throws Exception {
		onEdt(() -> {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			PanelController console = runPane(sent, "Name: ");
			console.paste(new java.awt.datatransfer.StringSelection("x1\r\nx2\n"), 1, true);
			type("abc");
			press(KeyEvent.VK_ENTER, 0);
			assertSent("x1\nx2\nabc\n", sent);
			sent.reset();
			console.paste(new java.awt.datatransfer.StringSelection("x\n".repeat(20000)), 1, true);
			assertSent("x\n".repeat(20000), sent);
		});
	}

	/** Tab and Shift+Tab over lines selected from an output row into the run pane's input are refused: they moved the prompt, and the line sent took part of it. */
	@Test
	void tabOverLinesFromTheOutputIntoTheInputLeavesThePrompt() throws Exception {
		onEdt(() -> {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			PanelController console = runPane(sent, "ab\n  > ");
			type("cd");
			console.select(0, 1, 1, 5, false);
			press(KeyEvent.VK_TAB, 0);
			assertEquals("  > cd", console.getLine(1), "after Tab");
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_ENTER, 0);
			assertSent("cd\n", sent);
		});
	}

	/** A paste while the interactions pane waits for a command is refused as typed keys are: it went into the next line handed on. */
	@Test
	void aPasteWhileACommandRunsIsNotHandedOnWithTheNextLine() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = console(true);
			console.setLineHandler((line, continued, index) -> {
				lines.add(line);
				return Node2.LATER;
			});
			view = console.listeners[0];
			type("a");
			press(KeyEvent.VK_ENTER, 0);
			console.paste(new java.awt.datatransfer.StringSelection("zz"), 1, true);
			console.endRequest(0, false);
			type("b");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("a\n", "b\n"), lines);
		});
	}

	/** Enter with the caret left on an output row of the interactions pane hands on the line typed: it split the output row there and handed on an empty line. */
	@Test
	void enterWithTheCaretOnAnOutputRowHandsOnTheLineTyped() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines, "out\n");
			type("x");
			press(KeyEvent.VK_LEFT, 0);
			press(KeyEvent.VK_LEFT, 0);
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("x\n"), lines);
		});
	}

	/** Typing over all of the interactions pane's text replaces it, as it leaves no output to join: it was refused, and Enter handed on an empty line. */
	@Test
	void typingOverAllOfTheInteractionsPaneHandsOnTheLineTyped() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines, "out\n");
			console.selectAll();
			type("y");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("y\n"), lines);
		});
	}

	/** Up over a selection in the line typed recalls the line before it, and typing goes on at its end: the selection stayed on the columns it had, so typing replaced part of the line recalled. */
	@Test
	void typingAfterALineIsRecalledOverASelectionGoesOnAtItsEnd() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines);
			view = console.listeners[0];
			type("hello");
			press(KeyEvent.VK_ENTER, 0);
			type("abcd");
			press(KeyEvent.VK_LEFT, KeyEvent.SHIFT_DOWN_MASK);
			press(KeyEvent.VK_LEFT, KeyEvent.SHIFT_DOWN_MASK);
			press(KeyEvent.VK_UP, 0);
			type("X");
			press(KeyEvent.VK_ENTER, 0);
			assertEquals(List.of("hello\n", "helloX\n"), lines);
		});
	}

	@Test
	void downAfterARecalledLineIsRunShowsTheLineAfterIt() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines);
			view = console.listeners[0];
			for (String line : new String[] { "aa", "bb", "cc" }) {
				type(line);
				press(KeyEvent.VK_ENTER, 0);
			}
			// bb recalled and run as it was: Down goes on to the line after it
			press(KeyEvent.VK_UP, 0);
			press(KeyEvent.VK_UP, 0);
			press(KeyEvent.VK_ENTER, 0);
			press(KeyEvent.VK_DOWN, 0);
			assertEquals(List.of("aa\n", "bb\n", "cc\n", "bb\n"), lines);
			assertEquals("cc", console.getLine(console.getLineCount() - 1));
			// on past the history's end to a new line that is run: Up shows that line
			press(KeyEvent.VK_DOWN, 0);
			press(KeyEvent.VK_DOWN, 0);
			type("dd");
			press(KeyEvent.VK_ENTER, 0);
			press(KeyEvent.VK_UP, 0);
			assertEquals("dd", console.getLine(console.getLineCount() - 1), "Up after the new line");
		});
	}

	/** A long line a program prints without spaces (as encoded data) is shown at once: the links of the run pane's rows were looked for from each of its characters anew, at each output (the pane hung for minutes). */
	@Test
	void aLongLineOfOutputWithoutSpacesIsShownAtOnce() throws Exception {
		onEdt(() -> {
			PanelController console = console(false);
			char[] out = ("x".repeat(50000) + "\nend\n").toCharArray();
			long start = System.nanoTime();
			console.insertChars(out, out.length, 0);
			assertTrue(System.nanoTime() - start < 5_000_000_000L, (System.nanoTime() - start) / 1000000 + " ms");
		});
	}

	/** Thousands of lines a program prints one at a time are shown as they come: each output looked for the links of every row of the run pane anew (6000 lines took half a minute, and each further line longer). */
	@Test
	void manyLinesOfOutputPrintedOneAtATimeAreShownAtOnce() throws Exception {
		onEdt(() -> {
			PanelController console = console(false);
			long start = System.nanoTime();
			for (int i = 0; i < 6000; i++) {
				char[] out = ("output line " + i + " of the program\n").toCharArray();
				console.insertChars(out, out.length, 0);
			}
			assertTrue(System.nanoTime() - start < 5_000_000_000L, (System.nanoTime() - start) / 1000000 + " ms");
		});
	}

	@Test
	void outputWrittenInPiecesKeepsItsLines() throws Exception {
		onEdt(() -> {
			// the interactions pane: a line written in pieces stays one row, its link whole, its CRLF split too
			PanelController console = console(true);
			for (String piece : new String[] { "Progress 5", "0%\r", "\n", "Foo.java:1", "7: error\r\n" }) {
				char[] out = piece.toCharArray();
				console.insertChars(out, out.length, 0);
			}
			assertEquals("Progress 50%\nFoo.java:17: error\n\n", CompileRunTest.text(console));
			// output flagged to start a new row (a run's first, EditorPanel.wrapLines) is not joined
			console.insertChars("abc".toCharArray(), 3, 0);
			console.insertChars("def\n".toCharArray(), 4, 4);
			assertEquals("Progress 50%\nFoo.java:17: error\nabc\ndef\n\n", CompileRunTest.text(console));
			// the message pane keeps blank lines, and a CRLF split between two reads of a larger buffer
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			messages.appendText("x\n\n", null, 0);
			char[] buffer = new char[64];
			java.util.Arrays.fill(buffer, '\n');
			buffer[0] = 'y';
			buffer[1] = '\r';
			messages.appendChars(buffer, 0, 2, null, 0);
			messages.appendChars("\nz\n".toCharArray(), 0, 3, null, 0);
			assertEquals("x\n\ny\nz\n", CompileRunTest.text(messages.textView));
		});
	}

	@Test
	void aLineEndAfterAChunkWithoutOneIsKeptInTheMessagePane() throws Exception {
		onEdt(() -> {
			// a CR ending one read is joined only with an LF that starts the next read, not a later one
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			messages.appendText("a\r", null, 0);
			messages.appendText("b", null, 0);
			messages.appendText("\nc\r", null, 0);
			messages.appendChars("\nd".toCharArray(), 0, 2, null, 0);
			messages.appendChars("\ne\n".toCharArray(), 0, 3, null, 0);
			assertEquals("a\nb\nc\nd\ne\n", CompileRunTest.text(messages.textView));
		});
	}

	/** Old lines dropped from the top of the message pane take no selection onto the lines that move up: the selection stayed on its row numbers, so copying it took another line or nothing. */
	@Test
	void aSelectionInTheMessagePaneStaysOffOtherLinesWhenOldLinesAreDropped() throws Exception {
		onEdt(() -> {
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			messages.appendText("line\n".repeat(50) + "chosen\n" + "line\n".repeat(47), null, 0);
			messages.textView.select(50, 0, 50, 5, true);
			messages.appendText("more\n".repeat(4), null, 0);
			String selected = messages.textView.selectedText(null, false);
			assertTrue(selected == null || selected.equals("chosen"), "selected " + selected);
		});
	}

	/** Old lines dropped from the top of the message pane take no highlight onto the lines that move up: the marks stayed on their row numbers, over other lines. */
	@Test
	void highlightedLinesInTheMessagePaneStayOnThemWhenOldLinesAreDropped() throws Exception {
		onEdt(() -> {
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			messages.appendText("old\n".repeat(60), null, 0);
			messages.appendText("run\n", null, ConsolePanel.FLAG_FLUSH);
			messages.appendText("hit\nhit\n" + "line\n".repeat(30), null, 0);
			messages.highlightMatches("hit");
			messages.appendText("more\n".repeat(20), null, 0);
			assertEquals(2, messages.textView.markedLines.size());
			for (Object row : messages.textView.markedLines) {
				assertEquals("hit", messages.textView.getLine((Integer) row), "marked row " + row);
			}
		});
	}

	/** A lone matching line in the message pane is highlighted: only runs of two or more were, so a single hit showed nothing and counted as no match. */
	@Test
	void aLoneMatchingLineInTheMessagePaneIsHighlighted() throws Exception {
		onEdt(() -> {
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			messages.appendText("run\n", null, ConsolePanel.FLAG_FLUSH);
			messages.appendText("hit\nline\n", null, 0);
			messages.highlightMatches("hit");
			assertTrue(messages.hasMatches());
			assertEquals(java.util.Set.of(1), messages.textView.markedLines);
		});
	}

	/** A locked message pane keeps its place when old lines are dropped from the top: the view kept its row number, so it jumped to later lines. */
	@Test
	void aLockedMessagePaneKeepsItsPlaceWhenOldLinesAreDropped() throws Exception {
		onEdt(() -> {
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			for (int i = 0; i < 90; i++) {
				messages.appendText("line " + i + "\n", null, 0);
			}
			DropRejectingTextPane pane = messages.textView;
			pane.setLocked(true);
			EditorViewport view = pane.listeners[0];
			view.scrollByLines(70 - view.topLine, true, true);
			messages.appendText("more\n".repeat(20), null, 0);
			assertEquals("line 70", pane.getLine(view.topLine));
		});
	}

	/** Clearing the message pane leaves no highlight for the lines written after: the marks stayed on their row numbers. */
	@Test
	void highlightedLinesInTheMessagePaneGoWithAClear() throws Exception {
		onEdt(() -> {
			ConsolePanel messages = new ConsolePanel(1000, 100, "");
			messages.appendText("run\n", null, ConsolePanel.FLAG_FLUSH);
			messages.appendText("hit\nhit\n", null, 0);
			messages.highlightMatches("hit");
			messages.onFirst();
			messages.appendText("new\n".repeat(4), null, 0);
			assertTrue(messages.textView.markedLines == null || messages.textView.markedLines.isEmpty(),
					"marked " + messages.textView.markedLines);
		});
	}

	@Test
	void aSplitConsoleRunsALineEnteredInItsSecondPane() throws Exception {
		onEdt(() -> {
			List<String> lines = new ArrayList<>();
			PanelController console = interactions(lines);
			EditorViewport first = console.listeners[0];
			// the view's corner button splits the pane
			first.actionPerformed(new ActionEvent(first.cornerButton, 0, ""));
			EditorViewport second = console.listeners[1];
			for (char ch : "ab".toCharArray()) {
				second.keyTyped(new KeyEvent(second.getView(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
			}
			second.keyPressed(new KeyEvent(second.getView(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
			assertEquals(List.of("ab\n"), lines);
		});
	}

	@Test
	void ctrlEndInTheSecondPaneOfASplitConsoleShowsItsLastPage() throws Exception {
		onEdt(() -> {
			PanelController console = console(true);
			char[] out = "out\n".repeat(60).toCharArray();
			console.insertChars(out, out.length - 1, 0);
			EditorViewport first = console.listeners[0];
			first.actionPerformed(new ActionEvent(first.cornerButton, 0, ""));
			EditorViewport second = console.listeners[1];
			window.validate();
			first.getView().paintImmediately(0, 0, 500, 300);
			second.getView().paintImmediately(0, 0, 500, 300);
			// the first pane at the end, the second at the top: Ctrl+End in the second measures from its own top
			KeyEvent end = new KeyEvent(second.getView(), KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_END,
					KeyEvent.CHAR_UNDEFINED);
			first.keyPressed(end);
			second.keyPressed(end);
			assertEquals(console.lastRowIndex() - console.pageStep, second.topLine);
		});
	}

	/** Splitting a view with word wrap on keeps the selection (the second view's first paint rebuilt the rows at the same width, which dropped it). */
	@Test
	void aSplitWithWordWrapOnKeepsTheSelection() throws Exception {
		onEdt(() -> {
			wrap("w".repeat(300) + "\nabc def");
			editor.select(editor.getLineCount() - 1, 0, editor.getLineCount() - 1, 2, false);
			view.actionPerformed(new ActionEvent(view.cornerButton, 0, ""));
			window.validate();
			editor.listeners[1].getView().paintImmediately(0, 0, 500, 300);
			assertEquals("abc", editor.selectedText(null, false));
			editor.setWordWrap(false);
		});
	}

	@Test
	void enterAndBackspaceSplitAndJoinLinesWithAutoIndent() throws Exception {
		onEdt(() -> {
			// a tab indent is carried on in tabs
			setText("\t\tfoo");
			editor.setCaret(0, 5);
			press(KeyEvent.VK_ENTER, 0);
			assertEquals("\t\tfoo\n\t\t", text());
			assertEquals(1, editor.getCaretLine());
			assertEquals(2, editor.getCaretColumn());
			press(KeyEvent.VK_HOME, 0);
			press(KeyEvent.VK_BACK_SPACE, 0);
			assertEquals("\t\tfoo\t\t", text());
			// an undo puts the caret back at the start of the joined line
			editor.undo();
			assertEquals(1, editor.getCaretLine());
			assertEquals(0, editor.getCaretColumn());
			editor.redo();
			editor.indentWrapped = false;
			editor.setCaret(0, 5);
			press(KeyEvent.VK_ENTER, 0);
			assertEquals("\t\tfoo\n\t\t", text());
			assertEquals(0, editor.getCaretColumn());
			// an undo puts the caret back where the line was split
			editor.undo();
			assertEquals(0, editor.getCaretLine());
			assertEquals(5, editor.getCaretColumn());
		});
	}

	/** Enter in a read-only pane (the messages pane) leaves its text, as typing, Tab and Backspace there do: it split the line at the caret. */
	@Test
	void enterInAReadOnlyPaneLeavesTheText() throws Exception {
		onEdt(() -> {
			setText("ab");
			editor.setReadOnly(true);
			editor.setCaret(0, 1);
			press(KeyEvent.VK_ENTER, 0);
			assertEquals("ab", text());
		});
	}

	/** Alt with the code of a carriage return (00013) splits the line as the code of a line feed does, and its undo gives back the text: the CR went into the text, where the rows rebuilt by a later undo took it with the line break after it for a CRLF, and the next undo took that break instead of the CR. */
	@Test
	void aCarriageReturnTypedByItsCodeSplitsTheLineAndIsUndoneExactly() throws Exception {
		onEdt(() -> {
			setText("a\nb");
			editor.setCaret(0, 1);
			for (char digit : "00013".toCharArray()) {
				view.keyPressed(new KeyEvent(view.getView(), KeyEvent.KEY_PRESSED, 0, InputEvent.ALT_MASK, KeyEvent.VK_0 + digit - '0', digit));
			}
			editor.setCaret(1, 0);
			press(KeyEvent.VK_BACK_SPACE, 0);
			editor.undo();
			editor.undo();
			assertEquals("a\nb", text());
		});
	}

	@Test
	void findReplaceAndReplaceAll() throws Exception {
		onEdt(() -> {
			setText("one two one\nTWO one");
			editor.setCaret(0, 0);
			assertTrue(editor.findNext("two".toCharArray(), 64));
			assertEquals("two", editor.selectedText(null, false));
			assertTrue(editor.findNext("two".toCharArray(), 64));
			assertEquals(1, editor.selStartLine);
			assertTrue(editor.findNext("two".toCharArray(), 64 | 1));
			assertEquals(0, editor.selStartLine);
			editor.replaceSelection("2".toCharArray(), 1);
			assertEquals("one 2 one\nTWO one", text());
			assertEquals(3, editor.replaceAll("one".toCharArray(), 3, "1".toCharArray(), 1, 0));
			assertEquals("1 2 1\nTWO 1", text());
			// the search goes on from the text's start, up to a hit there
			editor.setCaret(1, 0);
			assertTrue(editor.findNext("1 2".toCharArray(), 0));
			assertEquals("1 2", editor.selectedText(null, false));
			assertFalse(editor.findNext("three".toCharArray(), 0));
			assertEquals(4, editor.findAll("[0-9]".toCharArray(), 5, 512));
			// with a hit selected on a line that the replacements take away
			setText("x\nx\nend");
			editor.setCaret(0, 0);
			assertTrue(editor.findNext("end".toCharArray(), 0));
			assertEquals(2, editor.replaceAll("\\n".toCharArray(), 2, new char[0], 0, 512));
			assertEquals("xxend", text());
			editor.undo();
			assertEquals("x\nx\nend", text());
		});
	}

	/** With word wrap on, a Replace All that wraps a line above the caret anew leaves the caret on its line and column, as with word wrap off (it kept its row, now a row of the line above). */
	@Test
	void replaceAllWithWordWrapOnKeepsTheCaretOnItsLine() throws Exception {
		onEdt(() -> {
			wrap("a b\nshort\nlast");
			editor.setCaret(2, 2);
			editor.replaceAll("a".toCharArray(), 1, "Q".repeat(200).toCharArray(), 200, 0);
			assertEquals(2, editor.lines[editor.getCaretLine()].sourceLine, "the caret's line");
			assertEquals(2, editor.getCaretColumn());
		});
	}

	@Test
	void replaceNextReplacesAHitFoundAfterALookbehind() throws Exception {
		onEdt(() -> {
			setText("abc");
			editor.setCaret(0, 0);
			char[] find = "(?<=b)c".toCharArray();
			assertTrue(editor.findNext(find, 512));
			assertTrue(editor.replaceNext(find, find.length, "X".toCharArray(), 1, 512));
			assertEquals("abX", text());
		});
	}

	/** Find Next and Find Previous of a regular expression select whole hits, as Find All marks them (Find Next went on from the selected hit's second character and took its tail; Find Previous took the hit's last character alone). */
	@Test
	void findNextAndPreviousOfARegularExpressionSelectWholeHits() throws Exception {
		onEdt(() -> {
			setText("hello world");
			editor.setCaret(0, 0);
			assertTrue(editor.findNext("\\w+".toCharArray(), 512));
			assertTrue(editor.findNext("\\w+".toCharArray(), 512));
			assertEquals("world", editor.selectedText(null, false));
			assertTrue(editor.findNext("\\w+".toCharArray(), 512 | 1));
			assertEquals("hello", editor.selectedText(null, false));
		});
	}

	@Test
	void overwriteModeReplacesTheCharacterAtTheCaret() throws Exception {
		onEdt(() -> {
			setText("abc");
			editor.setCaret(0, 1);
			press(KeyEvent.VK_INSERT, 0);
			type("XYZ");
			assertEquals("aXYZ", text());
			editor.undo();
			editor.undo();
			assertEquals("aXc", text());
		});
	}

	/** A scroll after the window was widened keeps the caret in view: the rows wrapped anew keep the view's top on its text (the top row kept its number, so the caret was left above the view). */
	@Test
	void aWiderWindowsRewrapKeepsTheCaretInView() throws Exception {
		onEdt(() -> {
			wrap(("word ".repeat(20) + "\n").repeat(40));
			editor.setCaret(editor.getLineCount() - 5, 0);
			window.setSize(1000, 300);
			window.validate();
			view.getView().paintImmediately(0, 0, 1000, 300);
			press(KeyEvent.VK_DOWN, 0);
			assertCaretShown(editor, "");
			editor.setWordWrap(false);
		});
	}

	@Test
	void wordWrapKeepsTheTextAndItsOffsets() throws Exception {
		onEdt(() -> {
			StringBuilder longLine = new StringBuilder();
			for (int i = 0; i < 40; i++) {
				longLine.append("word").append(i).append(' ');
			}
			String content = longLine + "\nend";
			setText(content);
			view.getView().paintImmediately(0, 0, 400, 200);
			editor.setCaret(1, 2);
			editor.setWordWrap(true);
			assertTrue(editor.getLineCount() > 2);
			assertEquals(content, text());
			assertEquals("end", editor.getLine(editor.getCaretLine()));
			assertEquals(2, editor.getCaretColumn());
			int offset = content.indexOf("word20");
			IntPair2 pos = editor.toRelativeLocation(offset);
			assertEquals(offset, editor.toLinearOffset(pos.first, pos.second));
			assertEquals('w', editor.lines[pos.first].textBuffer[pos.second]);
			editor.setWordWrap(false);
			assertEquals(2, editor.getLineCount());
			// a wider window wraps the rows anew
			int narrow = wrap(content);
			window.setSize(1000, 300);
			window.validate();
			view.getView().paintImmediately(0, 0, 1000, 300);
			press(KeyEvent.VK_PAGE_DOWN, 0);
			assertTrue(editor.lines[0].length > narrow, editor.lines[0].length + " " + narrow);
			editor.setWordWrap(false);
			// overwrite at a wrapped row's end replaces the next row's first character
			String words = "word ".repeat(60);
			int rowEnd = wrap(words);
			editor.setCaret(0, rowEnd);
			press(KeyEvent.VK_INSERT, 0);
			type("Z");
			press(KeyEvent.VK_INSERT, 0);
			assertEquals(words.substring(0, rowEnd) + "Z" + words.substring(rowEnd + 1), text());
			editor.setWordWrap(false);
			// a row of tabs wraps where it is drawn past the view's edge
			wrap("\t".repeat(60) + "end");
			assertTrue(editor.getLineCount() > 1);
			assertTrue(view.lineAtY(0, editor.lines[0].length) <= view.viewBounds.x + view.viewBounds.width);
			editor.setWordWrap(false);
		});
	}

	/** Ctrl+Right and Ctrl+Left in a word longer than a row go to the next word and to the word's start, as without wrap and as a double click takes it (they stopped at the row break inside the word). */
	@Test
	void wordMovesInAWordLongerThanARowCrossItsRowBreaks() throws Exception {
		onEdt(() -> {
			String word = "abcdefghij".repeat(14);
			wrap(word + " end");
			editor.setCaret(0, 2);
			press(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK);
			assertEquals(word.length() + 1, editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn()));
			editor.setCaret(1, 2);
			press(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK);
			assertEquals(0, editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn()));
		});
	}

	/** With word wrap on, a double click just past the end of a row within a word takes the whole word, as a click on the row's last character does (it selected nothing and put the caret on the next row), and a drag by words back past that row's end takes the word from its start (it began at the next row's start). */
	@Test
	void aDoubleClickAtTheEndOfARowWithinAWordTakesTheWord() throws Exception {
		onEdt(() -> {
			String word = "abcdefghij".repeat(14);
			int end = wrap(word + " end");
			click(0, end, 1);
			click(0, end, 2);
			assertEquals(word, editor.selectedText(null, false));
			// a drag by words from the next word back past the row's end takes the word from its start
			int last = editor.getLineCount() - 1;
			int next = editor.lines[last].length - 2;
			click(last, next, 1);
			mouse(MouseEvent.MOUSE_PRESSED, last, next, 2, 0);
			view.mouseDragged(pastLineEnd(MouseEvent.MOUSE_DRAGGED, 0, 0));
			assertEquals(word + " end", editor.selectedText(null, false));
		});
	}

	@Test
	void theRowsOfAWrappedLineAreMovedOverSelectedAndIndentedAsTheLine() throws Exception {
		onEdt(() -> {
			String words = "word ".repeat(60);
			int end = wrap(words);
			// word moves over the row break go from word to word
			editor.setCaret(0, end - 5);
			press(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK);
			press(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK);
			assertEquals(end + 5, editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn()));
			press(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK);
			press(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK);
			assertEquals(end - 5, editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn()));
			// Tab on a selection within the line replaces it, as without wrap
			editor.select(0, end - 2, 1, 0, false);
			press(KeyEvent.VK_TAB, 0);
			assertEquals(words.substring(0, end - 2) + "\t" + words.substring(end + 1), text());
			// a triple click takes the whole line
			wrap(words + "\nend");
			click(0, 2, 1);
			click(0, 2, 2);
			click(0, 2, 3);
			assertEquals(words + "\n", editor.selectedText(null, false));
			// a double click on a word longer than a row takes the whole word
			String word = "abcdefghij".repeat(14);
			wrap(word + " end");
			click(1, 2, 1);
			click(1, 2, 2);
			assertEquals(word, editor.selectedText(null, false));
			wrap(words + "\nend");
			// Shift+click in the gutter on a row of a line above the anchor takes that whole line
			int last = editor.getLineCount() - 1;
			click(last, 1, 1);
			view.mousePressed(new MouseEvent(view.getView(), MouseEvent.MOUSE_PRESSED, 0,
					InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK, 0, view.lineToY(1) + editor.lineHeight / 2, 1, false,
					MouseEvent.BUTTON1));
			assertEquals(words + "\ne", editor.selectedText(null, false));
			// Enter in a later row carries the line's indent
			end = wrap("\t\t" + words);
			editor.setCaret(1, 5);
			press(KeyEvent.VK_ENTER, 0);
			assertTrue(text().startsWith("\t\t" + words.substring(0, end + 3) + "\n\t\t"), text());
			// at the start of a later row too, as at that place without wrap
			end = wrap("\t\t" + words);
			editor.setCaret(1, 0);
			press(KeyEvent.VK_ENTER, 0);
			assertTrue(text().startsWith("\t\t" + words.substring(0, end - 2) + "\n\t\t"), text());
			editor.setWordWrap(false);
		});
	}

	@Test
	void aSelectionEndingAtAWrappedRowsEndStopsThere() throws Exception {
		onEdt(() -> {
			String content = "word ".repeat(60) + "\nend";
			int end = wrap(content);
			editor.setCaret(0, end - 3);
			assertTrue(editor.findNext(content.substring(end - 3, end).toCharArray(), 0));
			editor.replaceSelection("X".toCharArray(), 1);
			assertEquals(content.substring(0, end - 3) + "X" + content.substring(end), text());
			// a find that scrolls to its hit keeps it selected
			setText("word ".repeat(400) + "\nneedle");
			editor.setCaret(0, 0);
			assertTrue(editor.findNext("needle".toCharArray(), 0));
			assertEquals("needle", editor.selectedText(null, false));
			// without wrap a selection to the end of a row takes the line break
			editor.setWordWrap(false);
			setText("ab\ncd");
			assertTrue(editor.findNext("b\\n".toCharArray(), 512));
			editor.replaceSelection("X".toCharArray(), 1);
			assertEquals("aXcd", text());
		});
	}

	@Test
	void tabIndentsTheWholeLineWhereASelectionStartsInAWrappedRow() throws Exception {
		onEdt(() -> {
			String content = "word ".repeat(60) + "\nend\n";
			wrap(content);
			editor.select(1, 2, editor.getLineCount() - 2, 1, false);
			press(KeyEvent.VK_TAB, 0);
			assertEquals("\t" + "word ".repeat(60) + "\n\tend\n", text());
			// lines that the tab makes wrap onto one more row each, and back
			int width = wrap("y".repeat(500));
			String full = ("y".repeat(width) + "\n").repeat(4);
			setText(full);
			editor.select(0, 0, 3, width - 1, false);
			press(KeyEvent.VK_TAB, 0);
			assertEquals(("\t" + "y".repeat(width) + "\n").repeat(4), text());
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			assertEquals(full, text());
			// Shift+Tab takes spaces away, up to a tab's width
			setText(" ".repeat(10) + "a\n  b\nc");
			editor.select(0, 0, 1, 1, false);
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			String less = " ".repeat(10 - editor.tabWidthAt(0)) + "a\nb\n";
			assertEquals(less + "c", text());
			assertEquals(less, editor.selectedText(null, false));
			// undone in one step
			editor.undo();
			assertEquals(" ".repeat(10) + "a\n  b\nc", text());
		});
	}

	/** Shift+Tab takes a line indented by spaces before a tab back a tab stop: the spaces and the tab go (removing the spaces alone left the tab, and the line, at its stop). */
	@Test
	void shiftTabOutdentsSpacesBeforeATabByATabStop() throws Exception {
		onEdt(() -> {
			setText(" \ta\n\tb\nc");
			editor.select(0, 0, 1, 1, false);
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			assertEquals("a\nb\nc", text());
		});
	}

	/** Shift+Tab with no selection takes the caret back to the tab stop before it, where a tab typed there ends (it stopped at every fourth column, whatever the tab width). */
	@Test
	void shiftTabWithoutASelectionTakesTheCaretBackATabStop() throws Exception {
		onEdt(() -> {
			int tab = editor.tabWidthAt(0);
			setText("\t" + "x".repeat(tab + 1));
			editor.setCaret(0, tab + 2);
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			assertEquals(tab + 1, editor.getCaretColumn());
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			assertEquals(1, editor.getCaretColumn());
		});
	}

	@Test
	void aLineSelectedUpwardsWithItsBreakIsIndentedByTabAndOutdentedBack() throws Exception {
		onEdt(() -> {
			setText("a\nb\nc");
			editor.setCaret(2, 0);
			press(KeyEvent.VK_UP, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_TAB, 0);
			assertEquals("a\n\tb\nc", text());
			press(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
			assertEquals("a\nb\nc", text());
		});
	}

	/** Shift+Up after Tabs on lines selected upwards takes the line above into the selection: the anchor went to the selection's start, so the lines indented dropped out of it. */
	@Test
	void shiftUpAfterTabOnLinesSelectedUpwardsGrowsTheSelection() throws Exception {
		onEdt(() -> {
			setText("a\nb\nc");
			editor.setCaret(2, 1);
			press(KeyEvent.VK_UP, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_TAB, 0);
			press(KeyEvent.VK_TAB, 0);
			press(KeyEvent.VK_UP, InputEvent.SHIFT_MASK);
			assertEquals("\n\t\tb\n\t\tc", editor.selectedText(null, false));
		});
	}

	@Test
	void shiftMovesOverWrappedRowsSelectFromTheAnchor() throws Exception {
		onEdt(() -> {
			// a move that scrolls the view keeps the anchor
			wrap(("word ".repeat(30) + "\n").repeat(20));
			editor.setCaret(0, 1);
			press(KeyEvent.VK_PAGE_DOWN, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_PAGE_DOWN, InputEvent.SHIFT_MASK);
			String selected = editor.selectedText(null, false);
			assertTrue(selected != null && selected.startsWith("ord word"), selected);
			// back at the anchor's place, at the start of the next row, nothing is selected: Delete deletes
			String content = "x".repeat(30) + " " + "y".repeat(30) + " " + "z".repeat(30);
			int end = wrap(content);
			press(KeyEvent.VK_END, 0);
			press(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_DELETE, 0);
			assertEquals(content.substring(0, end) + content.substring(end + 1), text());
		});
	}

	/** A marked line deleted whole takes its mark along: it went to the next line, where Undo left it under the text put back. */
	@Test
	void aMarkedLineDeletedAndUndoneLeavesNoMarkOnTheNextLine() throws Exception {
		onEdt(() -> {
			setText("a\nb\nc\nd\n");
			editor.gutterClickPrimary(1);
			editor.setCaret(1, 0);
			press(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_DELETE, 0);
			editor.undo();
			assertEquals("a\nb\nc\nd\n", text());
			assertEquals(0, ParserState.getFlags(editor.lines[2]) & 2, "the mark is on the line after the one marked");
		});
	}

	/** Undo puts back the marks of the lines an edit took in, each on its own line: the marked line deleted with the start of the next one, also marked, left one mark on the next line. */
	@Test
	void undoPutsBackTheMarksOfTheLinesAnEditTookIn() throws Exception {
		onEdt(() -> {
			setText("a\nb\nc\nd\n");
			editor.gutterClickPrimary(1);
			editor.gutterClickPrimary(2);
			editor.select(1, 0, 2, 0, false);
			press(KeyEvent.VK_DELETE, 0);
			editor.undo();
			assertEquals("a\nb\nc\nd\n", text());
			assertEquals(2, ParserState.getFlags(editor.lines[1]) & 2, "the deleted line's mark is lost");
			assertEquals(2, ParserState.getFlags(editor.lines[2]) & 2);
		});
	}

	/** Enter at a marked line's start takes the mark down with the text, as text put in there does: it stayed on the empty line, which Undo then took away with the mark. */
	@Test
	void enterAtAMarkedLinesStartAndUndoKeepTheMark() throws Exception {
		onEdt(() -> {
			setText("a\nb\nc\n");
			editor.gutterClickPrimary(1);
			editor.setCaret(1, 0);
			press(KeyEvent.VK_ENTER, 0);
			editor.undo();
			assertEquals("a\nb\nc\n", text());
			assertEquals(2, ParserState.getFlags(editor.lines[1]) & 2, "the mark went with Undo");
		});
	}

	@Test
	void aGutterMarkStaysWithItsLineThroughEditsAboveAndWordWrap() throws Exception {
		onEdt(() -> {
			setText("a\nb\nc\nd\n");
			editor.gutterClickPrimary(2);
			// the whole line above is deleted
			editor.setCaret(1, 0);
			press(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_DELETE, 0);
			assertEquals("a\nc\nd\n", text());
			assertEquals(2, ParserState.getFlags(editor.lines[1]) & 2);
			view.getView().paintImmediately(0, 0, 400, 200);
			editor.setWordWrap(true);
			editor.setWordWrap(false);
			assertEquals(2, ParserState.getFlags(editor.lines[1]) & 2);
			// text put in at the marked line's start, longer than a row
			editor.setWordWrap(true);
			editor.setCaret(1, 0);
			editor.insertString("word ".repeat(100).toCharArray(), 500);
			editor.setWordWrap(false);
			assertEquals(2, ParserState.getFlags(editor.lines[1]) & 2);
		});
	}

	@Test
	void gutterClicksOnAWrappedLinesLaterRowMarkTheLine() throws Exception {
		onEdt(() -> {
			wrap("word ".repeat(60) + "\nend");
			editor.gutterClickPrimary(1);
			editor.gutterClickSecondary(1);
			editor.setWordWrap(false);
			assertEquals(6, ParserState.getFlags(editor.lines[0]) & 6, "the marks went with word wrap off");
		});
	}

	/** Pressing Control over the gutter shows the cursor of the mark a Control click there toggles, as releasing it shows the plain one. */
	@Test
	void pressingControlOverTheGutterShowsTheMarkCursor() throws Exception {
		onEdt(() -> {
			setText("aa\nbb");
			view.getView().paintImmediately(0, 0, 500, 300);
			int y = view.lineToY(0) + editor.lineHeight / 2;
			view.mouseMoved(new MouseEvent(view.getView(), MouseEvent.MOUSE_MOVED, 0, 0, 1, y, 0, false));
			assertEquals(Cursor.TEXT_CURSOR, view.getView().getCursor().getType());
			press(KeyEvent.VK_CONTROL, InputEvent.CTRL_MASK);
			assertEquals(Cursor.HAND_CURSOR, view.getView().getCursor().getType(), "the cursor did not follow the Control press");
		});
	}

	@Test
	void enterAtTheStartOfAWrappedRowIsUndone() throws Exception {
		onEdt(() -> {
			String content = "word ".repeat(60) + "\nend";
			int end = wrap(content);
			editor.setCaret(1, 0);
			press(KeyEvent.VK_ENTER, 0);
			String split = content.substring(0, end) + "\n" + content.substring(end);
			assertEquals(split, text());
			editor.undo();
			assertEquals(content, text());
			// the caret goes back to the row's start, where the line was split
			assertEquals(end, editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn()));
			editor.redo();
			assertEquals(split, text());
			// Backspace there takes the character before the row break
			editor.undo();
			editor.setCaret(1, 0);
			press(KeyEvent.VK_BACK_SPACE, 0);
			assertEquals(content.substring(0, end - 1) + content.substring(end), text());
		});
	}

	@Test
	void commentAndStringColoursHoldOnWrappedRowsAndAfterEdits() throws Exception {
		onEdt(() -> {
			Settings java = new Settings(4);
			java.setParent(Settings.getUserInstance());
			java.selectIndex((Integer) TokenTable.lookupWords("L.java").get(0));
			editor.setDocument(java);
			setText("// " + "word ".repeat(60) + "\ns = \"" + "x ".repeat(100) + "\";\nend");
			view.getView().paintImmediately(0, 0, 400, 200);
			editor.setWordWrap(true);
			assertEquals(0, editor.lines[1].sourceLine);
			int comment = editor.lines[0].nameBuffer[0] & 0x1f;
			int string = -1;
			for (int i = 1; i < editor.getLineCount(); i++) {
				ParserState row = editor.lines[i];
				if (row.sourceLine == 0) {
					assertEquals(comment, row.nameBuffer[0] & 0x1f, "comment row " + i);
				} else if (row.sourceLine == 1 && (ParserState.getFlags(row) & 1) == 0) {
					string = row.nameBuffer[4] & 0x1f;
				} else if (row.sourceLine == 1) {
					assertEquals(string, row.nameBuffer[0] & 0x1f, "string row " + i);
				}
			}
			assertEquals(3, comment);
			assertEquals(1, string);
			editor.setWordWrap(false);
			// taking a block comment's opening away colours the lines below it again
			setText("\nx");
			int plain = editor.lines[1].nameBuffer[0] & 0x1f;
			setText("/*\nx");
			editor.setCaret(0, 2);
			press(KeyEvent.VK_BACK_SPACE, 0);
			press(KeyEvent.VK_BACK_SPACE, 0);
			assertEquals("\nx", text());
			assertEquals(plain, editor.lines[1].nameBuffer[0] & 0x1f);
			// and typing it again colours them as comment
			type("/*");
			assertEquals(3, editor.lines[1].nameBuffer[0] & 0x1f);
			// a search in code, strings or comments only finds the hits there
			setText("one = \"one\"; // one");
			assertEquals(1, editor.findAll("one".toCharArray(), 3, 2));
			assertEquals(1, editor.findAll("one".toCharArray(), 3, 4));
			assertEquals(0x400, editor.lines[0].nameBuffer[9] & 0x400);
			assertEquals(0, (editor.lines[0].nameBuffer[0] | editor.lines[0].nameBuffer[10]) & 0x400);
			assertEquals(1, editor.replaceAll("one".toCharArray(), 3, "1".toCharArray(), 1, 8));
			assertEquals("one = \"one\"; // 1", text());
		});
	}

	@Test
	void aBracketUnderThePointerIsMarkedInThePaneLeftAfterASplitIsUndone() throws Exception {
		// what a move of the pointer over a bracket does while the view has the focus (mouseMoved)
		Method scan = EditorViewport.class.getDeclaredMethod("scanForMatch", int.class, int.class, char.class, boolean.class);
		scan.setAccessible(true);
		onEdt(() -> {
			setText("(x)");
			try {
				// over the bracket in the first pane; then the pane is split, and the second's corner button
				// closes the first
				scan.invoke(view, 0, 0, '(', true);
				view.actionPerformed(new ActionEvent(view.cornerButton, 0, ""));
				EditorViewport second = editor.listeners[1];
				second.actionPerformed(new ActionEvent(second.cornerButton, 0, ""));
				window.validate();
				second.getView().paintImmediately(0, 0, 500, 300);
				scan.invoke(second, 0, 2, ')', true);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			assertEquals(0, editor.matchLine);
			// the mark's delay runs out: the pane left shows the marks
			editor.painted = false;
			editor.factoryControl.listener.actionPerformed(new ActionEvent(this, 0, ""));
			assertTrue(editor.painted, "the pane left was not painted");
		});
	}

	@Test
	void ctrlPastTheEndOfALineSplitBeforeABracketMarksNoBracket() throws Exception {
		// the marks follow the pointer only in the view that has the focus
		CompileRunTest.waitFor(() -> {
			view.getView().requestFocus();
			return view.getView().hasFocus();
		}, "the view has no focus");
		onEdt(() -> {
			setText("a(b)");
			editor.setCaret(0, 1);
			press(KeyEvent.VK_ENTER, 0);
			view.getView().paintImmediately(0, 0, 500, 300);
			int y = view.lineToY(0) + editor.lineHeight / 2;
			view.mouseMoved(new MouseEvent(view.getView(), MouseEvent.MOUSE_MOVED, 0, InputEvent.CTRL_MASK, view.lineAtY(0, 1) + 30, y, 0, false));
			assertTrue(view.getView().hasFocus(), "the view has no focus");
			assertEquals(-1, editor.matchLine, "the bracket split onto the next line was marked");
		});
	}

	@Test
	void ctrlOverAClosingBraceShowsTheFirstLineWhereItOpensAboveTheView() throws Exception {
		// what a move of the pointer with Ctrl over the brace does while the view has the focus (mouseMoved)
		Method scan = EditorViewport.class.getDeclaredMethod("scanForMatch", int.class, int.class, char.class, boolean.class);
		scan.setAccessible(true);
		onEdt(() -> {
			setText("{\n" + "x\n".repeat(59) + "}");
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.setCaret(60, 0);
			view.getView().paintImmediately(0, 0, 500, 300);
			try {
				scan.invoke(view, 60, 0, '}', false);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			assertEquals(0, editor.matchLine);
			// the top row shows the partner's line, scrolled out of the view
			assertEquals(0, view.viewY);
		});
	}

	/** Tab on the lines selected down to the next line's start leaves the caret at that line's start, also when the tab wraps a line onto one more row. */
	@Test
	void theCaretStaysOnItsTextWhenTabIndentsTheSelectedLines() throws Exception {
		onEdt(() -> {
			int width = wrap("y".repeat(500));
			setText("y".repeat(width) + "\nend");
			editor.setCaret(0, 0);
			press(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_TAB, 0);
			assertEquals("\t" + "y".repeat(width) + "\nend", text());
			assertEquals(width + 2, editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn()), "the caret left the start of \"end\"");
			editor.setWordWrap(false);
		});
	}

	/** A keyboard move repaints the caret's old place with the caret hidden, so no caret is left standing there; a selection that ends at a line's end puts the caret on the next row and repaints it there, so it shows at once. */
	@Test
	void aMovedCaretIsRepaintedAtItsOldAndNewPlace() throws Exception {
		List<Rectangle> erased = new ArrayList<>();
		List<Rectangle> drawn = new ArrayList<>();
		onEdt(() -> {
			recordRepaints((v, r) -> {
				// a repaint with the caret shown draws it again
				if (!v.caretVisible) {
					erased.add(r);
				}
				drawn.add(r);
			});
			setText("abcdef\nghijkl");
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.setCaret(0, 3);
			int x = view.lineAtY(0, 3);
			int y = view.lineToY(0) + editor.lineHeight / 2;
			press(KeyEvent.VK_DOWN, 0);
			assertTrue(erased.stream().anyMatch(r -> r.contains(x, y)), "the caret's old place was not repainted: " + erased);

			setText("abc\ndefgh");
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.setCaret(1, 4);
			drawn.clear();
			editor.select(0, 0, 0, 3, false);
			assertEquals(1, editor.getCaretLine());
			int newX = view.lineAtY(1, 0) + 1;
			int newY = view.lineToY(1) + editor.lineHeight / 2;
			assertTrue(drawn.stream().anyMatch(r -> r.contains(newX, newY)), "the caret's new place was not repainted: " + drawn);
		});
	}

	/** Puts an editor in the window whose view tells each place it repaints (on the event thread). */
	private void recordRepaints(java.util.function.BiConsumer<EditorViewport, Rectangle> repainted) {
		window.getContentPane().remove(editor);
		editor = new DocumentProvider(null, true) {
			protected EditorViewport createHandler() {
				return new EditorViewport(this, true) {
					void repaintRect(int x, int y, int w, int h, int mode, boolean skipDirectPaint) {
						repainted.accept(this, new Rectangle(x, y, w, h));
						super.repaintRect(x, y, w, h, mode, skipDirectPaint);
					}
				};
			}
		};
		view = editor.listeners[0];
		window.getContentPane().add(editor);
		window.validate();
	}

	/** Shift+Left twice shows both characters it selects: the row is repainted with the selection as it stands (the character before the anchor was repainted unselected, though it was selected and copied). */
	@Test
	void aSelectionMadeBackwardsIsPaintedWhole() throws Exception {
		BufferedImage screen = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
		onEdt(() -> {
			recordRepaints((v, r) -> {
				// what the repaint puts on the screen
				Graphics g = screen.getGraphics();
				g.setClip(r);
				v.getView().paint(g);
				g.dispose();
			});
			setText("x      y");
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.setCaret(0, 5);
			press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			press(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK);
			assertEquals(4, editor.selEndCol);
			int x = view.lineAtY(0, 4) + editor.charWidth / 2;
			int y = view.lineToY(0) + editor.lineHeight / 2;
			assertEquals(Integer.toHexString(ColorPalette.getThemeColor(5).getRGB()), Integer.toHexString(screen.getRGB(x, y)));
		});
	}

	/** Backspace within a line, and Tab over selected lines, bring the caret back into view, as Backspace at a line's start and Tab without a selection do. */
	@Test
	void editsScrollBackToTheCaret() throws Exception {
		onEdt(() -> {
			setText("line\n".repeat(100));
			view.getView().paintImmediately(0, 0, 500, 300);
			editor.setCaret(60, 2);
			for (int key : new int[] { KeyEvent.VK_BACK_SPACE, KeyEvent.VK_TAB }) {
				if (key == KeyEvent.VK_TAB) {
					press(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK);
				}
				view.scrollByLines(-view.topLine, true, true);
				press(key, 0);
				assertCaretShown(editor, KeyEvent.getKeyText(key) + ": ");
			}
		});
	}

	/** Word wrap switched on or off with the view scrolled to a long line's end keeps the caret in view, down and sideways. */
	@Test
	void wordWrapToggledWhileScrolledKeepsTheCaretInView() throws Exception {
		onEdt(() -> {
			setText("word ".repeat(300));
			view.getView().paintImmediately(0, 0, 500, 300);
			press(KeyEvent.VK_END, 0);
			for (boolean on : new boolean[] { true, false }) {
				editor.setWordWrap(on);
				view.getView().paintImmediately(0, 0, 500, 300);
				assertCaretShown(editor, "wrap " + on + ": ");
				int x = view.lineAtY(editor.getCaretLine(), editor.getCaretColumn());
				assertTrue(x >= view.viewBounds.x && x < view.viewBounds.x + view.viewBounds.width,
						"wrap " + on + ": caret at x " + x + ", the view from " + view.viewBounds.x + " to " + (view.viewBounds.x + view.viewBounds.width));
				if (on) {
					assertEquals(view.viewBounds.x, view.lineAtY(editor.getCaretLine(), 0), "the wrapped row's start is scrolled out of view");
				}
			}
		});
	}

	/** With word wrap on, a row of wide characters ends inside the view (each counted a column, the row ran past its right edge). */
	@Test
	void aRowOfWideCharactersWrapsInsideTheView() throws Exception {
		onEdt(() -> {
			int length = wrap("\u4e2d\u6587".repeat(60));
			int right = view.viewBounds.x + view.viewBounds.width;
			assertTrue(view.lineAtY(0, length) <= right, "the first row ends at x " + view.lineAtY(0, length) + ", the view at " + right);
			editor.setWordWrap(false);
		});
	}

	/** With word wrap on, a narrower window's first paint wraps the rows at its width (they ran past its right edge until a scroll). */
	@Test
	void aNarrowerWindowsPaintWrapsTheRowsInsideTheView() throws Exception {
		onEdt(() -> {
			wrap("word ".repeat(200));
			window.setSize(300, 300);
			window.validate();
			view.getView().paintImmediately(0, 0, 300, 300);
			int right = view.viewBounds.x + view.viewBounds.width;
			assertTrue(view.lineAtY(0, editor.lines[0].length) <= right, "the first row ends at x " + view.lineAtY(0, editor.lines[0].length) + ", the view at " + right);
			editor.setWordWrap(false);
		});
	}
}
