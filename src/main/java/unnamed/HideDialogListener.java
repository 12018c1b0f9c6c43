package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener {

    final DebugPanel debugPanel;

    HideDialogListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public void actionPerformed(ActionEvent e) {
        debugPanel.messageDialog.setVisible(false);
    }
}
