package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler implements ListSelectionListener
{
    final ListOwner listOwner;
    final SettingsDialog settingsDialog;
    
    ListSelectionHandler(ListOwner owner, SettingsDialog source){
        super();
        this.listOwner = owner;
        this.settingsDialog = source;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        if (!e.getValueIsAdjusting()) {
            int index = this.listOwner.itemList.getSelectedIndex();           
            this.listOwner.updateButtons(index);
        }
    }
}
