package solsavo.viewer.text;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

@SuppressWarnings("serial")
class ToggleButtonWithBorder extends JToggleButton {
    
    public ToggleButtonWithBorder(Icon icon) {
        super(icon);
    }
    
    /**
     *  Uses the border supplied by the table view.
     */
    @Override
    public Border getBorder() {
        return StringTableView.createBorder();
    }

}
