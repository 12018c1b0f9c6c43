package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener2 implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        DocumentFrame.dialog.setVisible(false);
    }
}
