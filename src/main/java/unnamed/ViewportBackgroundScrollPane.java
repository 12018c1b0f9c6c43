package unnamed;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Required to be able to set the background color of the viewport.
 *
 * On each UI update the viewport takes the background color of its view.
 */
class ViewportBackgroundScrollPane extends JScrollPane {

    final ConfigDialog2 owner;

    ViewportBackgroundScrollPane(ConfigDialog2 owner, Component view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        getViewport().setBackground(getViewport().getView().getBackground());
    }

}
