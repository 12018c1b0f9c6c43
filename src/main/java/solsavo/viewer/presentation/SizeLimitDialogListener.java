package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SizeLimitDialogListener
        implements ActionListener {
    final PresentationView.SizeLimitDialog dialog;

    SizeLimitDialogListener(PresentationView.SizeLimitDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        dialog.buttonPressed(event);
    }
}
