package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
    final ItemDialog owner;

    ActionForwarder(ItemDialog dialog) {
        this.owner = dialog;
    }

    @Override
    // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.owner.handleAction(e);
    }
}
