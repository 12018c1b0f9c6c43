package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ComboIndexListener
  implements ItemListener
{
  final DebugPanel debugPanel;
  final SettingsDialog2 settingsDialog;
  ComboIndexListener(SettingsDialog2 settingsDialog, DebugPanel debugPanel) {
    super();
    this.settingsDialog = settingsDialog;
    this.debugPanel = debugPanel;
  }
  public void itemStateChanged(ItemEvent evt)
  {
    if (evt.getStateChange() != ItemEvent.SELECTED) {
      return;
    }
    this.debugPanel.mode = ((JComboBox)evt.getSource()).getSelectedIndex();
  }
}
