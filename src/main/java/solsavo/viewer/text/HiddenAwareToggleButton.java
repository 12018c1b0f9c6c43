package solsavo.viewer.text;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

@SuppressWarnings("serial")
class HiddenAwareToggleButton extends JToggleButton {
    
    public HiddenAwareToggleButton(Icon icon) {
        super(icon);
    }
    
    /**
     *  Uses the border supplied by the list view.
     */
    @Override
    public Border getBorder() {
        return StringListView.getCompoundBorder();
    }
    
    @Override
    public Dimension getPreferredSize() {
        /*
         *  If the button is not shown, return a size of 0x0.
         */
        if (isVisible()) {
            return super.getPreferredSize();
        } else {
            return new Dimension(0, 0);
        }
    }
    
}
