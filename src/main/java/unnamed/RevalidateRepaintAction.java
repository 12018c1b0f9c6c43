package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevalidateRepaintAction
implements ActionListener {
    final OwnerPanel panel;
    RevalidateRepaintAction (OwnerPanel panel) {
        this.panel = panel;
    }
    public void actionPerformed (ActionEvent evt) {
        if (panel.suspended && panel.collapseScheduled) {
            panel.suspended = false;
            panel.revalidate();
            panel.repaint();
            panel.collapseScheduled = false;
        }
    }

}
