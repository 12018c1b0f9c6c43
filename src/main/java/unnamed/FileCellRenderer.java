package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows the files of FileChooserDialog3's list by their paths. */
class FileCellRenderer extends DefaultListCellRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
			boolean focused) {
		return super.getListCellRendererComponent(list, ((File) value).getPath(), index, selected, focused);
	}
}
