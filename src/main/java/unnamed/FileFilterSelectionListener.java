package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.filechooser.FileFilter;

/**
 * User selects a file filter
 */
class FileFilterSelectionListener implements ItemListener {
    final FileChooserPanel2 owner;
    
    FileFilterSelectionListener(FileChooserPanel2 owner) {
        this.owner = owner;
    }
    public void itemStateChanged(ItemEvent e) {
    	if (e.getStateChange() != ItemEvent.SELECTED)
    		return;
    	
        Object selectedFilter = ((JComboBox) e.getSource()).getSelectedItem();
        // nothing to do when the same filter is selected again
        if (owner.fileFilter != null && (owner.fileFilter.toString()).equals(selectedFilter.toString()))
            return;

        // non-standard filters are represented as Strings
        if (!(selectedFilter instanceof FileFilter)) {
            String nsff = (String) selectedFilter;
            boolean found = false;
            for (int i = 0, size = owner.filterComboBox.getItemCount(); i < size; i++) {
                Object filter = owner.filterComboBox.getItemAt(i);
                if (filter instanceof FileFilter && filter.toString().equals(nsff)) {
                    found = true;
                    owner.fileFilter = (FileFilter) filter;
                    break;
                }
            }
            if (!found) {
                owner.nameSource.setPatterns2(nsff);
                owner.fileFilter = owner.nameSource;
            }
        } else {
            owner.fileFilter = (FileFilter) selectedFilter;
        }
        owner.refreshListing();
    }
}
