package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {
    final IntInputDialog outer;

    ForwardingActionListener2(IntInputDialog outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent event) {
        this.outer.handleAction(event);
    }
}
