package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;

class EntrySelectionProvider implements ItemProvider {

    ZipViewerDialog viewer;

    EntrySelectionProvider(ZipViewerDialog viewer) { this.viewer = viewer; }

    public List getItems() {
        ZipEntry[] entries = ((ZipEntryTableModel) viewer.entryTable.getModel()).getEntries();
        List selectionList = new ArrayList();
        for (int i = 0;  i < entries.length;  i++)
            if (viewer.entryTable.isRowSelected(i))
                selectionList.add(entries[i]);
        return selectionList;
    }
}
