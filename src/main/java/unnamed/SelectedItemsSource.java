package unnamed;

import java.util.ArrayList;
import java.util.List;

class SelectedItemsSource implements SourceMarker {

	final FileChooserPanel2 panel;

	SelectedItemsSource(FileChooserPanel2 panel) {
		this.panel = panel;
	}

	public List getItems() {
		List ret = new ArrayList();
		for (Object o : this.panel.fileList.getSelectedValues()) {
			FileEntry3 fe = (FileEntry3) o;
			ret.add(fe.getFile());
		}
		return ret;
	}

}
