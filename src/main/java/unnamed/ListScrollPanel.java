package unnamed;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane of a list or text in a settings page; its viewport takes the background of
 * its view.
 */
class ListScrollPanel extends JScrollPane {

	ListScrollPanel(Component view) {
		super(view);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		Component view = getViewport().getView();
		if (view != null) {
			getViewport().setBackground(view.getBackground());
		}
	}
}
