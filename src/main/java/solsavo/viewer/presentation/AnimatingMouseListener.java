package solsavo.viewer.presentation;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AnimatingMouseListener
        extends MouseAdapter {
    final AnimatingLinkedView view;

    AnimatingMouseListener(AnimatingLinkedView view) {
        this.view = view;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        view.updateSelection(e, view.state);
    }
}
