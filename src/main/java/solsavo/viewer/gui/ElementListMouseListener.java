package solsavo.viewer.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ElementListMouseListener extends MouseAdapter {
	final ElementListViewer viewer;

	ElementListMouseListener(ElementListViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		viewer.selectAt(e, viewer.viewState);
	}
}
