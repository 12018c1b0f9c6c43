package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {

    final DualColumnPanel dualColumnPanel;
    final MenuController menuController;

    ResetListener(MenuController mc, final DualColumnPanel dcp) {
        menuController = mc;
        dualColumnPanel = dcp;
    }

    public void actionPerformed(ActionEvent ae) {
        MenuController._access$400(menuController, false);
    }

}
