package unnamed;

import javax.swing.JSplitPane;
import javax.swing.border.Border;

/**
 * Overrides setBorder() so that the split pane never has a border.
 */
class BorderlessSplitPane extends JSplitPane {
    final MainPanel mainPanel;

    BorderlessSplitPane(MainPanel mainPanel, int horizontal) {
        super(horizontal);
        this.mainPanel = mainPanel;
    }

    @Override
    public void setBorder(Border b) {
        super.setBorder(null);
    }
}
