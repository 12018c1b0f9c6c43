package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class ComboSelectionListener implements ActionListener {

    final FileWizardDialog owner;
    
    ComboSelectionListener( FileWizardDialog owner ) {
        this.owner = owner;
    }
    
    public void actionPerformed( ActionEvent event ) {
        Context selected = (Context) owner.typeCombo.getSelectedItem();
        
        if( ! selected.equals( owner.selectedType ) ) {
            owner.selectedType = selected;
            owner.loadParamValues();
            owner.updateParamVisibility();
        }
    }
}
