package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class CheckBoxItemListener implements ItemListener {
    final SettingsDialog owner;

    CheckBoxItemListener(SettingsDialog owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent event) {
        if(event.getSource() instanceof JCheckBox || event.getStateChange() == ItemEvent.SELECTED) {
            owner.applyFonts();
        }
    }
}
