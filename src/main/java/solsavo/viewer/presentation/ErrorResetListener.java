package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErrorResetListener implements ActionListener {
    final PresentationView view;
    
    ErrorResetListener(PresentationView view) {
        this.view = view;
    }
    
    public void actionPerformed(ActionEvent e) {
        view.setError(null);
        view.updateGui();
    }
}
