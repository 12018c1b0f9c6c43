package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JList;
import javax.swing.ListModel;

class DoubleClickListener extends PopupMouseAdapter {

	final FileChooserPanel2 outer;

	DoubleClickListener(FileChooserPanel2 outer) {
		this.outer = outer;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A double click enters a directory or approves a file.
		if (e.getClickCount() == 2) {
			JList jList = outer.fileList;
			int index = jList.locationToIndex(e.getPoint());
			if (index < 0) {
				return;
			}
			@SuppressWarnings("unchecked")
			JList<FileEntry3> list = (JList<FileEntry3>)outer.fileList;
			ListModel<FileEntry3> model = list.getModel();
			FileEntry3 entry = model.getElementAt(index);
			File file = entry.getFile();
			if (SafeFiles.isRealDirectory(file)) {
				outer.changeDirectory(file, false, false, true, true);
			}
			else {
				outer.notifyFileOpened(file, true);
			}
		}
	}
	
	@Override
	public void onPopup(final Component source, final int x, final int y) {
		outer.handlePopupTrigger(x, y);
	}
}
