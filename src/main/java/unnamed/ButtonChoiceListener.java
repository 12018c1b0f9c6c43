package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonChoiceListener implements ActionListener {

    final MessageDialog dialog;

    ButtonChoiceListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        JButton b = (JButton)e.getSource();

        for (int i = 0; i < dialog.buttonPanel.getComponentCount(); i++) {
            if (dialog.buttonPanel.getComponent(i) == b) {
                dialog.result = i;
                dialog.choice = b.getText();
                dialog.setVisible(false);
                break;
            }
        }
    }
}
