package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Enables the entry buttons of an item list dialog while an entry is selected. */
class SelectionChangeHandler implements ListSelectionListener {
    final ItemListDialog dialog;

    SelectionChangeHandler(ItemListDialog dialog) {
        this.dialog = dialog;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
            dialog.setButtonsEnabled(dialog.list.getSelectedIndex() >= 0);
        }
    }
}
