package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler2 implements TreeSelectionListener {

	final MainFrame frame;

	TreeSelectionHandler2(MainFrame frame) {

		this.frame = frame;
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {

		if (frame.currentProject == null) {
			frame.updateProject(null, true);
		}
	}
}
