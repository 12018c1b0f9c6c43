package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener2 implements ActionListener {
    final TextDialog owner;
    
    DisposeActionListener2(TextDialog owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
