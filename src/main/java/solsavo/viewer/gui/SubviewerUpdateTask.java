package solsavo.viewer.gui;

import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.jgrdi.Value;

class SubviewerUpdateTask implements Runnable {
	final ElementListViewer viewer;
	final Value value;

	SubviewerUpdateTask(ElementListViewer viewer, Value value) {
		this.viewer = viewer;
		this.value = value;
	}

	public void run() {
		if ((value == null) != viewer.showValues) {
			viewer.getVIData().setSubviewPanel(
                (value == null) ? null : viewer.subViewer.getComponent(),
                SubviewerPosition.BOTTOM);
			viewer.showValues = (value == null);
		}
	}
}
