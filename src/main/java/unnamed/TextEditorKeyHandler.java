package unnamed;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TextEditorKeyHandler extends HandCursorRowListener {

	final PanelController controller;
	private boolean mousePressInProgress;
	private static String dialogText = decodeChars(toXoredChars(""));

	public TextEditorKeyHandler(PanelController controller, boolean b) {
		super(controller, b);
		this.controller = controller;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		mousePressInProgress = true;
		super.mousePressed(e);
		mousePressInProgress = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		if (!controller.inputSuspended || controller.continuationStart >= 0)
			super.keyTyped(e);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (controller.inputSuspended && controller.continuationStart < 0)
			return;
		int k = e.getKeyCode();
		int mod = e.getModifiers();
		boolean alt = (mod & KeyEvent.ALT_MASK) != 0;
		boolean ctrl = (mod & KeyEvent.CTRL_MASK) != 0;
		switch (k) {
			case KeyEvent.VK_PAGE_UP:
			case KeyEvent.VK_PAGE_DOWN:
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_UP:
			case KeyEvent.VK_HOME:
			case KeyEvent.VK_END:
				if (alt)
					break;
				if (controller.inputSuspended)
					break;
				EventQueue eq = getToolkit().getSystemEventQueue();
				//skip this key while the same key press is still queued
				KeyEvent next = (KeyEvent) eq.peekEvent(KeyEvent.KEY_PRESSED);
				if (next != null && next.getKeyCode() == k && next.getModifiers() == mod) {
					return;
				}
				switch (k) {
					case KeyEvent.VK_PAGE_UP:
						pageUp();
						break;
					case KeyEvent.VK_PAGE_DOWN:
						pageDown();
						break;
					case KeyEvent.VK_HOME:
						if (!ctrl) {
							super.keyPressed(e);
							return;
						}
						moveToDocumentStart(ctrl);
						break;
					case KeyEvent.VK_END:
						if (!ctrl) {
							super.keyPressed(e);
							return;
						}
						moveToDocumentEnd(ctrl);
						break;
					case KeyEvent.VK_UP:
						moveUp(ctrl);
						break;
					case KeyEvent.VK_DOWN:
						moveDown(ctrl, false);
				}
				controller.caretMoved();
				e.consume();
				return;
			default:
				super.keyPressed(e);
		}
	}

	@Override
	protected boolean insertNewline(boolean b) {
		controller.beginCommit();
		if (controller.continuationStart >= 0)
			return commitAndBreak(b);
		else
			return commitWithText(b, true, null, true);
	}

	protected boolean commitAndBreak(boolean b) {
		int n = controller.getLineCount();
		int lineIndex = n - 1;
		CharArrayKey removedText = null;
		if (controller.inputStart < controller.continuationStart) {
			//keep the text between the two offsets and remove it from the line
			removedText = controller.getText(lineIndex, controller.inputStart,
					lineIndex, controller.continuationStart, EnumSet.noneOf(TextFlag.class), DocumentProvider.DEFAULT_STYLE);
			controller.removeText(lineIndex, controller.inputStart, lineIndex, controller.continuationStart - 1,
					2, 0);
			controller.continuationStart = controller.inputStart;
		}
		controller.caretColumn = controller.lines[controller.caretLine].length;
		controller.updateSelection(false);
		//break line at caret position - same process as regular enter key press
		boolean b1 = super.insertNewline(false);
		if (!b1) {
			return false;
		}
		CharArrayKey lkey = controller.getText(lineIndex, controller.continuationStart, lineIndex,
				controller.lines[lineIndex].length, EnumSet.noneOf(TextFlag.class), DocumentProvider.DEFAULT_STYLE);
		String actualLine = new String(lkey.first, 0, lkey.length);
		if (controller.markCommitted) {
			controller.lines[lineIndex].nameBuffer[2] |= 0x220;
			controller.lines[lineIndex].textBuffer[2] = '\u00A7';
			controller.repaintLines(lineIndex, lineIndex, false);
		}
		//mark the first two columns of the line
		controller.lines[lineIndex].textBuffer[0] = '\u00BC';
		controller.lines[lineIndex].textBuffer[1] = '\u00BC';
		controller.setAutoRefresh(false);
		controller.inputStart = controller.prompt.length;
		controller.continuationStart = controller.prompt.length;
		controller.createLine(lineIndex + 1);
		controller.setAutoRefresh(true);
		//notify listeners of a change
		if (controller.lineListeners != null) {
			if (controller.pendingLines == null)
				controller.pendingLines = new ArrayList<>();
			controller.pendingLines.add(actualLine);
			if (!b) {
				TextEvent evt = new TextEvent(controller, controller.pendingLines);
				controller.pendingLines = null;
				for (FrameEventListener l : (List<FrameEventListener>) controller.lineListeners) {
					l.onChange(evt);
				}
			}
		}
		if (removedText != null) {
			controller.insertText(removedText.first, removedText.second,
					removedText.length, lineIndex + 1, controller.inputStart, 0, 0);
			controller.continuationStart += removedText.length;
			controller.caretColumn = controller.continuationStart;
		}
		controller.setCaretPosition(lineIndex + 1, controller.continuationStart, !b);
		controller.repaintLines(lineIndex + 1, lineIndex + 1, false);
		return true;
	}

	protected boolean commitWithText(boolean b, boolean caller, char[] passed, boolean notify) {
		int n = controller.getLineCount();
		int lineStart;
		int lineIndex = n - 1;
		ParserState ps = controller.lines[lineIndex];
		boolean refreshLine = false;
		lineStart = 0;
		controller.caretColumn = controller.lines[controller.caretLine].length;
		if (controller.newlineOnCommit) {
			controller.updateSelection(false);
		}
		if (!caller && passed != null && controller.newlineOnCommit) {
			//append the passed text at the end of the line and mark its range
			lineStart = ps.length;
			controller.insertText(passed, null, passed.length, lineIndex, lineStart, 0, 0);
			controller.setStyleRange(lineIndex, 9, lineStart, lineStart + passed.length);
			controller.caretColumn += passed.length;
		}
		if (controller.newlineOnCommit) {
			//break line at caret position - same process as regular enter key press
			boolean b1 = super.insertNewline(false);
			if (!b1) {
				return false;
			}
		}
		if (caller) {
			CharArrayKey trimKey = controller.getText(lineIndex, controller.inputStart, lineIndex,
					ps.length, EnumSet.noneOf(TextFlag.class), DocumentProvider.DEFAULT_STYLE);
			//update the history position
			if (controller.browsingHistory) {
				if (controller.historyIndex < 0 || controller.historyIndex >= controller.history.size()) {
				} else if (!((CharArrayKey) controller.history.get(controller.historyIndex)).sameAs(trimKey)) {
					controller.nextHistoryIndex = -1;
				} else {
					controller.nextHistoryIndex = controller.historyIndex + 1;
				}
			} else
				controller.nextHistoryIndex = -1;
			if (trimKey.length > 0) {
				controller.handleKeyWord(trimKey);
			}
			controller.historyIndex = -2;
			controller.historyDraft = null;
			controller.browsingHistory = false;
		}
		//determine actual line content
		CharArrayKey lkey;
		if (caller && controller.newlineOnCommit) {
			lkey = controller.getText(lineIndex, controller.inputStart, lineIndex + 1, 0, EnumSet.noneOf(TextFlag.class), DocumentProvider.DEFAULT_STYLE);
		} else {
			int tailLn = controller.newlineOnCommit && passed != null ? passed.length : 0;
			lkey = controller.getText(lineIndex, controller.inputStart, lineIndex, ps.length - tailLn, EnumSet.noneOf(TextFlag.class), DocumentProvider.DEFAULT_STYLE);
		}
		if (caller && !controller.newlineOnCommit) {
			int fln = DocumentProvider.CLIPBOARD_FORMAT_NAME.length();
			if (lkey.first.length < lkey.length + fln) {
				char[] nt = new char[lkey.length + fln];
				System.arraycopy(lkey.first, 0, nt, 0, lkey.first.length);
				lkey.first = nt;
			}
			for (int q = 0; q < fln; q++)
				lkey.first[lkey.length + q] = DocumentProvider.CLIPBOARD_FORMAT_NAME.charAt(q);
			lkey.length += fln;
		}
		String actualLine = new String(lkey.first, 0, lkey.length);
		if (controller.inputFilter != null && !controller.inputFilter.accepts(lkey.first, lkey.length)) {
			MessageDialog.showInformation(this, dialogText);
		}
		if (!controller.newlineOnCommit) {
			controller.caretColumn = controller.inputStart;
			controller.anchorColumn = controller.inputStart;
			controller.clearLineFrom(ps, controller.inputStart);
			scrollToCaret();
		}
		if (controller.markCommitted) {
			ps.nameBuffer[2] |= 0x220;
			ps.textBuffer[2] = '\u00A7';
			controller.repaintLines(lineIndex, lineIndex, false);
		}
		if (controller.newlineOnCommit) {
			controller.setAutoRefresh(false);
			refreshLine = true;
			controller.inputStart = controller.prompt.length;
			controller.createLine(lineIndex + 1);
			controller.setAutoRefresh(true);
		} else
			controller.repaintLines(lineIndex, lineIndex, false);
		if (notify && controller.lineListeners != null) {
			List l2 = new ArrayList<String>(1);
			l2.add(actualLine);
			TextEvent evt = new TextEvent(controller, l2);
			for (FrameEventListener l : (List<FrameEventListener>) controller.lineListeners) {
				l.onOpen(evt);
			}
		}
		if (controller.commandHandler != null) {
			Node2 path = controller.commandHandler.execute(actualLine, b, lineIndex);
			boolean continued = false;
			if (path == Node2.LATER) {
				if (refreshLine)
					controller.repaintLines(lineIndex + 1, lineIndex + 1, false);
				controller.inputSuspended = true;
				return true;
			}
			if (path == Node2.CONTINUED) {
				continued = true;
			}
			refreshLine = controller.finishCommand(lineIndex, continued, refreshLine);
		}
		if (refreshLine)
			controller.repaintLines(lineIndex + 1, lineIndex + 1, false);
		return true;
	}

	@Override
	protected void scrollToCaret() {
		// if click is in progress.
		if (mousePressInProgress)
			return;
		super.scrollToCaret();
	}

	@Override
	protected void pageUp() {
		scrollByLines(controller.stepRows(topLine, -controller.pageStep), true, false);
	}

	@Override
	protected void pageDown() {
		scrollByLines(controller.stepRows(topLine, controller.pageStep), true, false);
	}

	@Override
	protected void moveToDocumentStart(boolean ctrl) {
		if (ctrl) {
			scrollByLines(-topLine, true, false);
		} else {
			controller.caretColumn = controller.caretLine == controller.getLineCount() - 1 ? controller.inputStart : 0;
			controller.anchorColumn = controller.caretColumn;
		}
	}

	@Override
	protected void moveToDocumentEnd(boolean ctrl) {
		if (ctrl) {
			int ln = controller.lastRowIndex();
			ln += controller.stepRows(ln, -controller.pageStep);
			if (ln < 0)
				ln = 0;
			ln -= topLine;
			scrollByLines(ln, true, false);
		} else {
			controller.caretColumn = controller.lines[controller.caretLine].length;
			controller.anchorColumn = controller.caretColumn;
		}
	}

	protected void moveUp(boolean ctrl) {
		if (ctrl) {
			int cl = topLine;
			if (cl > 0) {
				cl += controller.stepRows(cl, -1);
			}
			int prev = cl + controller.stepRows(cl, -1);
			boolean cz = controller.isBlankLine(cl);
			//scroll back until a non-blank line follows a blank one
			while (cl > 0) {
				boolean pz = controller.isBlankLine(prev);
				if (!cz && pz)
					break;
				cl = prev;
				cz = pz;
				prev = cl + controller.stepRows(cl, -1);
			}
			scrollByLines(cl - topLine, true, false);
		} else controller.moveCaretLine(true);
	}

	protected void moveDown(boolean ctrl, boolean isNewline) {
		if (ctrl) {
			int cl = topLine;
			int next = cl + controller.stepRows(cl, 1);
			if (next < controller.getLineCount()) {
				boolean cz = controller.isBlankLine(cl);
				do {
					boolean pz = controller.isBlankLine(next);
					// found a non-blank line after a blank one, stop
					if (!pz && cz)
						break;
					int lineSeek = controller.stepRows(next, 1);
					if (lineSeek == 0) {
						break;
					}
					cz = pz;
					next += lineSeek;
				} while (true);
				scrollByLines(next - topLine, true, false);
			}
		} else {
			controller.moveCaretLine(false);
		}
	}

	private static char[] toXoredChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length == 1) chars[0] = (char) (chars[0] ^ '\u004B');
		return chars;
	}

	//XOR with a five-value repeating key
	private static String decodeChars(char[] input) {
		for (int i = 0, max = input.length; i < max; i++) {
			int dec;
			switch (i % 5) {
				case 0:
					dec = 5;
					break;
				case 1:
					dec = 4;
					break;
				case 2:
					dec = 105;
					break;
				case 3:
					dec = 43;
					break;
				default:
					dec = 75;
			}
			input[i] ^= dec;
		}
		return new String(input).intern();
	}
}
