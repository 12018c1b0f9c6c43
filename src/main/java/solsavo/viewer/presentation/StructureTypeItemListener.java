package solsavo.viewer.presentation;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StructureTypeItemListener implements ItemListener {
final StructureSettingsDialog dialog;

StructureTypeItemListener(StructureSettingsDialog dialog){
    this.dialog = dialog;
}

public void itemStateChanged(ItemEvent e){
    if (e.getStateChange()!=ItemEvent.SELECTED){
        return;
    }
    if (StructureSettingsDialog.isUpdatingStructure(dialog)){
        return;
    }
    StructureHolder holder = (StructureHolder)StructureSettingsDialog.getStructureCombo(dialog).getSelectedItem();
    GenericLinkedView.StructureType newSt = holder.getStructureType();
    StructureSettingsDialog.selectStructureType(dialog, newSt, false);
    StructureSettingsDialog.getSettingsContainer(dialog).removeAll();
    StructureSettingsDialog.getSettingsContainer(dialog).add(StructureSettingsDialog.getSettingsHost(dialog).getSettingsPanel());
    StructureSettingsDialog.getSettingsContainer(dialog).revalidate();
}
    
}
