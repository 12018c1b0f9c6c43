package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.table.AbstractTableModel;

/**
 * The entries of the archive shown in the archive viewer: path, time and size, in the archive's
 * own order or sorted by the viewer's sort order.
 */
class ZipEntryTableModel extends AbstractTableModel {
    private final ZipViewerDialog dialog;
    private final ZipEntryComparator comparator;
    private ZipEntry[] original = new ZipEntry[0];
    private ZipEntry[] entries = original;

    ZipEntryTableModel(ZipViewerDialog dialog, ZipEntryComparator comparator) {
        this.dialog = dialog;
        this.comparator = comparator;
    }

    /** Reads the entries of zip (none if it is null); false if their names can't be read. */
    boolean loadEntries(ZipFile zip) {
        List list = new ArrayList();
        try {
            if (zip != null) {
                for (Enumeration e = zip.entries(); e.hasMoreElements();) {
                    list.add(e.nextElement());
                }
            }
        } catch (IllegalArgumentException e) {
            list.clear();
            original = new ZipEntry[0];
            sortEntries();
            fireTableDataChanged();
            return false;
        }
        original = (ZipEntry[]) list.toArray(new ZipEntry[list.size()]);
        sortEntries();
        fireTableDataChanged();
        return true;
    }

    void sortEntries() {
        entries = original.clone();
        if (dialog.sortOrder != SortMode.SORT_ORIGINAL) {
            Arrays.sort(entries, comparator);
        }
    }

    ZipEntry[] getEntries() {
        return entries;
    }

    public int getRowCount() {
        return entries.length;
    }

    public int getColumnCount() {
        return 3;
    }

    public Object getValueAt(int row, int column) {
        ZipEntry entry = entries[row];
        if (column == 0) {
            return entry.getName();
        }
        if (column == 1) {
            return entry.getTime() == -1 ? "" : ZipViewerDialog.dateFormat.format(new Date(entry.getTime()));
        }
        return entry.getSize() == -1 ? "" : ZipViewerDialog.numberFormat.format(entry.getSize());
    }
}
