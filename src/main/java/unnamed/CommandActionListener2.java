package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener2 implements ActionListener {
    final UrlChooserDialog owner;

    CommandActionListener2(UrlChooserDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.handleAction(event.getActionCommand());
    }
}
