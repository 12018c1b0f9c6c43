package unnamed;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class CardSwitchListener implements ItemListener {

	private CardLayout cardLayout;
	private JPanel panel;
	final SettingsDialog dialog;

	public CardSwitchListener(SettingsDialog settingsdialog,
			JPanel jpanel, CardLayout cardlayout) {
		dialog = settingsdialog;
		panel = jpanel;
		cardLayout = cardlayout;
	}

	@Override
	public void itemStateChanged(ItemEvent itemevent) {
		if (itemevent.getStateChange() != ItemEvent.SELECTED)
			return;
		@SuppressWarnings("unchecked")
		JComboBox jcombobox = (JComboBox) itemevent
				.getSource();
		String s = (String) jcombobox
				.getSelectedItem();
		cardLayout
				.show(panel, s);
		afterShow();
	}

	public void afterShow() {
	}
}
