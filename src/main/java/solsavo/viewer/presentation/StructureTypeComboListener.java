package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StructureTypeComboListener implements ActionListener {
final StructureSettingsDialog dialog;

StructureTypeComboListener(StructureSettingsDialog dialog){
    this.dialog = dialog;
}

/*
Ignored while the combo is being updated; otherwise applies
the structure type option chosen in the combo.
*/
public void actionPerformed(ActionEvent e){
    if (StructureSettingsDialog.isUpdatingOptions(dialog)){
        return;
    }
    int index = StructureSettingsDialog.getOptionCombo(dialog).getSelectedIndex();
    GenericLinkedView.StructureTypeOption selected = 
        (GenericLinkedView.StructureTypeOption)(dialog.owner.items.get(index));
    StructureSettingsDialog.selectStructureType(dialog, selected.structureType, true);
}

}
