package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the status text stored for the hovered pane while the mouse
 * is over it and clears it when the mouse leaves.
 */
class HoverListener extends MouseAdapter {
    final HelpFrame helpFrame;

    HoverListener(HelpFrame helpFrame) {
        this.helpFrame = helpFrame;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        HistoryEditorPane sourcePaneDesc = HelpFrame.sourcePane(e);
        if (sourcePaneDesc != null) {
            String hoverStatus = (String) helpFrame.weakCache.get(sourcePaneDesc);
            if (hoverStatus != null) {
                helpFrame.setStatusText(hoverStatus);
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        helpFrame.clearStatusText();
    }

}
