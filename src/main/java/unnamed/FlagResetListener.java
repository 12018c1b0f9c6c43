package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagResetListener implements ActionListener {

    final DocumentProvider owner;

    FlagResetListener(DocumentProvider docProvider) {
        owner = docProvider;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (owner.blinking) {
            owner.blinking = false;
            owner.refreshRowRange(owner.dragLine, owner.dragLine, false);
        }
    }
}
