package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeListener implements ChangeListener {
   final SettingsDialog owner;

   StateChangeListener(SettingsDialog owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent e) {
      this.owner.applyColors();
   }
}
