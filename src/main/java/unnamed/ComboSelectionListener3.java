package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

class ComboSelectionListener3 implements ItemListener
 {
	final DebugPanel panel;
	final SettingsDialog2 settingsDialog;

	ComboSelectionListener3(SettingsDialog2 sd, DebugPanel panel)
	{
		settingsDialog = sd;
		this.panel = panel;
	}

	// shows the converted text of the newly selected item in the label
	public void itemStateChanged(ItemEvent e)
	{
		if (e.getStateChange() != ItemEvent.SELECTED)
		{
			return;
		}

		JComboBox cb = (JComboBox)e.getSource();
		Object sel = cb.getSelectedItem();
		String text = panel.tokenize(sel.toString(), false);
		JLabel label = settingsDialog.labelOne;
		label.setText(text);
	}
 }
