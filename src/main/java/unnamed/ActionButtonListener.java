package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionButtonListener implements ActionListener {

    ItemDialog d;

    ActionButtonListener(ItemDialog d) { this.d = d; }

    public void actionPerformed(ActionEvent e) { d.populateList(null); }
}
