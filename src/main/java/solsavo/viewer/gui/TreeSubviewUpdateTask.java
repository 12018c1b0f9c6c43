package solsavo.viewer.gui;

import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.jgrdi.Value;

class TreeSubviewUpdateTask implements Runnable {
	final TreeViewer viewer;
	final Value value;
	final boolean prevNullSubview;

	TreeSubviewUpdateTask(TreeViewer viewer,
			Value value,
			boolean prevNullSubview) {
		this.viewer = viewer;
		this.value = value;
		this.prevNullSubview = prevNullSubview;
	}
	
	public void run() {
		if ((value == null) != prevNullSubview) {
			viewer.getVIData().setSubviewPanel(
                            (value == null) ? null :
                                    viewer.subViewer.getComponent(),
                            SubviewerPosition.BOTTOM
                    );
		}
	}
}
