package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AnimateToggleListener
        implements ActionListener {
    final PresentationView view;

    AnimateToggleListener(PresentationView view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        if (view.getSettings().animate == view.animateToggle.isSelected()) {
            return;
        }
        view.getSettings().animate = view.animateToggle.isSelected();
        view.getGlobalSettings().animate = view.getSettings().animate;
        view.animateBar.setVisible(view.getSettings().animate);
        view.configure();
        view.initData.stateChanged();
    }
}
