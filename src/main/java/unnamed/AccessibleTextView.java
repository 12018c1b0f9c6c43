package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.EnumSet;

import javax.accessibility.AccessibleEditableText;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

 public class AccessibleTextView extends JComponent.AccessibleJComponent 
  implements AccessibleEditableText {

	final BufferedPanel owner;
	
	protected AccessibleTextView(BufferedPanel owner) {
		owner.super();
		this.owner = owner;
	}

	@Override
	public AccessibleRole getAccessibleRole() {
		return AccessibleRole.TEXT;
	}
	
	@Override
	public AccessibleStateSet getAccessibleStateSet() {
		if (owner.hasFocus()) return DocumentProvider.focusedStates;
		return DocumentProvider.defaultStates;
	}

	@Override
	public AccessibleText getAccessibleText() {
		return this;
	}
	
	@Override
	public AccessibleEditableText getAccessibleEditableText() {
		return this;
	}
	
	public String getAfterIndex(int part, int index) {
		return getAtIndex(part, index + 1);
	}
	
	public String getAtIndex(int part, int index) {
		IntPair2 startPos = ((EditorViewport)owner.viewport).editor.toRelativeLocation(index);
		int firstOffset, lastOffset, startRow, endRow;
		startRow = endRow = startPos.first;
		if (part == AccessibleText.CHARACTER) {
			firstOffset = startPos.second;
			lastOffset = startPos.second;
		}
		else if (part == AccessibleText.WORD) {
			lastOffset = ((EditorViewport)owner.viewport).editor.skipToNextWord(((EditorViewport)owner.viewport).editor.lines[startPos.first], startPos.second);
			firstOffset = ((EditorViewport)owner.viewport).editor.skipToPreviousWord(((EditorViewport)owner.viewport).editor.lines[startPos.first], startPos.second);
		}
		else if (part == AccessibleText.SENTENCE) {
			firstOffset = 0;
			lastOffset = ((EditorViewport)owner.viewport).editor.lines[startPos.first].length;
		}
		else return "";
		// Build the text of the range.
		CharArrayKey line = ((EditorViewport)owner.viewport).editor.getText(startRow, firstOffset, endRow, lastOffset + 1, 
		  EnumSet.of(TextFlag.FOLDED), 0);
		// Construct the line as a String object and return it.
		return new String(line.first, 0, line.length);
	}
	
	public String getBeforeIndex(int part, int index) {
		return getAtIndex(part, index - 1);
	}
	
	public int getCaretPosition() {
		return ((EditorViewport)owner.viewport).editor.toLinearOffset(((EditorViewport)owner.viewport).editor.caretLine, ((EditorViewport)owner.viewport).editor.caretColumn);
	}
	
	public AttributeSet getCharacterAttribute(int i) {
		return new SimpleAttributeSet();
	}
	
	public Rectangle getCharacterBounds(int i) {
		IntPair2 charPos = ((EditorViewport)owner.viewport).editor.toRelativeLocation(i);
		int x = owner.viewport.lineAtY(charPos.first, charPos.second);
		int y = owner.viewport.lineToY(charPos.first);
		int w = owner.viewport.lineAtYClamped(charPos.first, charPos.second);
		int h = ((EditorViewport)owner.viewport).editor.lineHeight;
		return new Rectangle(x, y, w, h);
	}
	
	public int getCharCount() {
		return ((EditorViewport)owner.viewport).editor.toLinearOffset(((EditorViewport)owner.viewport).editor.lineCount, Integer.MAX_VALUE);
	}
	
	public int getIndexAtPoint(Point point) {
		int y = owner.viewport.yToLine(point.y, true);
		int x = owner.viewport.columnAtX(point.x, y, false);
		return ((EditorViewport)owner.viewport).editor.toLinearOffset(y, x);
	}
	
	public String getSelectedText() {
		String selected = ((EditorViewport)owner.viewport).editor.selectedText(
		  EnumSet.of(TextFlag.FOLDED, TextFlag.STRIP_CSD), false);
		if (selected == null) return "";
		return selected;
	}
	
	public int getSelectionEnd() {
		if (!((EditorViewport)owner.viewport).editor.isSelectionActive()) return getCaretPosition();
		return ((EditorViewport)owner.viewport).editor.toLinearOffset(((EditorViewport)owner.viewport).editor.selEndLine, ((EditorViewport)owner.viewport).editor.selEndCol);
	}
	
	public int getSelectionStart() {
		if (!((EditorViewport)owner.viewport).editor.isSelectionActive()) return getCaretPosition();
		return ((EditorViewport)owner.viewport).editor.toLinearOffset(((EditorViewport)owner.viewport).editor.selStartLine, ((EditorViewport)owner.viewport).editor.selStartCol);
	}
	
	public void cut(int start, int end) {
	}
	
	public void delete(int start, int end) {
	}
	
	public String getTextRange(int start, int end) {
		if (end < start) {
			int swapper = start;
			start = end;
			end = swapper;
		}
		IntPair2 startPos = ((EditorViewport)owner.viewport).editor.toRelativeLocation(start);
		IntPair2 endPos = ((EditorViewport)owner.viewport).editor.toRelativeLocation(end);
		// Build the text of the range.
		CharArrayKey line = ((EditorViewport)owner.viewport).editor.getText(startPos.first, startPos.second, endPos.first, endPos.second, 
		  EnumSet.of(TextFlag.FOLDED), 0);
		// Construct the line as a String object and return it.
		return new String(line.first, 0, line.length);
	}
	
	public void insertTextAtIndex(int index, String text) {
	}
	
	public void paste(int startIndex) {
	}
	
	public void replaceText(int start, int end, String text) {
	}
	
	public void selectText(int start, int end) {
	}
	
	public void setAttributes(int startIndex, int endIndex, AttributeSet as) {
	}
	
	public void setTextContents(String s) {
	}
}
