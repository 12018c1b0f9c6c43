package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowRoundToggleListener
        implements ActionListener {
    final PresentationView view;

    ShowRoundToggleListener(PresentationView view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        if (view.getSettings().showRound == view.roundToggle.isSelected()) {
            return;
        }
        boolean selected = view.roundToggle.isSelected();
        view.getSettings().showRound = selected;
        view.getGlobalSettings().showRound = view.getSettings().showRound;
        view.embeddedToggle.setEnabled(!selected);
        view.simpleToggle.setEnabled(!selected);
        view.configure();
        view.initData.stateChanged();
    }
}
