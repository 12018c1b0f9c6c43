package unnamed;

import solsavo.Viewer;
import solsavo.viewer.gui.SubViewer;

class DestroyViewerTask implements Runnable {
	final Viewer viewer;
	final ValueWatch watch;
	
	DestroyViewerTask(ValueWatch watch, Viewer viewer) {
		this.watch = watch;
		this.viewer = viewer;
	}
	
	public void run() {
		viewer.destroy();
		SubViewer.releaseAll(viewer);
	}
}
