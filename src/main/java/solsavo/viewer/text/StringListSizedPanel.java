package solsavo.viewer.text;

import java.awt.Dimension;

import unnamed.UndoableTextField;

/** A text field whose minimum and maximum sizes are both its preferred size.
 */
class StringListSizedPanel extends UndoableTextField {
    // Owning view
    final StringListView owner;

    StringListSizedPanel(StringListView owner, int cols) {
        super(cols);
        this.owner = owner;
    }

    public Dimension getMaximumSize() {
        Dimension p = getPreferredSize();
        return p;
    }

    public Dimension getMinimumSize() {
        Dimension p = getPreferredSize();
        return p;
    }

}
