package solsavo.viewer.text;

import javax.swing.border.Border;

import unnamed.UndoableTextArea;

/** A text area whose opacity follows the owning view's transparency and
 * whose border is recreated whenever the look and feel changes.
 */
class TextAreaBorderPanel extends UndoableTextArea {
    // Owning view
    final TextAreaView owner;

    TextAreaBorderPanel(TextAreaView owner) {
        this.owner = owner;
        // The superclass constructor ran updateUI before owner was set.
        updateUI();
    }

    public boolean isOpaque() {
        return !owner.isViewerTransparent();
    }

    public void updateUI() {
        super.updateUI();
        if (owner == null) return;
        Border border = owner.createBorder(4);
        setBorder(border);
    }

}
