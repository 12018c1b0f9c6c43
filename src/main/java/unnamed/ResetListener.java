package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {

    final DualColumnPanel dualColumnPanel;
    final EntryRow menuController;

    ResetListener(EntryRow mc, final DualColumnPanel dcp) {
        menuController = mc;
        dualColumnPanel = dcp;
    }

    public void actionPerformed(ActionEvent ae) {
        menuController.update(false);
    }

}
