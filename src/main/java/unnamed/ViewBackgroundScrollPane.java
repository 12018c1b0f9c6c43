package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * A scrollpane that synchronizes the viewport's background with the
 * view's background.
 */
class ViewBackgroundScrollPane extends JScrollPane {
	final ZipViewerDialog owner;

	ViewBackgroundScrollPane(ZipViewerDialog owner, Component view) {
		super(view);
		this.owner = owner;
		syncBackground();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		syncBackground();
	}

	public void syncBackground() {
		JViewport vport = getViewport();
		Component view = vport.getView();
		if (view != null) {
			JViewport target = getViewport();
			Color c = view.getBackground();
			target.setBackground(c);
		}
	}
}
