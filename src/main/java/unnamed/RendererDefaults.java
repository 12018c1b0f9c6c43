package unnamed;

import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.border.Border;

/** The list whose colors, orientation and font StyledCellRenderer gives its table cells: EntryTable's, which follows the look and feel. */
class RendererDefaults {
	static final JList backgroundList = EntryTable.backgroundList;

	/** The border of a list cell that has the focus. */
	static Border defaultBorder() {
		return UIManager.getBorder("List.focusCellHighlightBorder");
	}
}
