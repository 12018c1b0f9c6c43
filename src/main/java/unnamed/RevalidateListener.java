package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevalidateListener implements ActionListener {

    final OwnerPanel owner;

    RevalidateListener(OwnerPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        if (!owner.suspended && owner.expandScheduled) {
            owner.suspended = true;
            owner.revalidate();
            owner.repaint();
            owner.expandScheduled = false;
        }
    }

}
