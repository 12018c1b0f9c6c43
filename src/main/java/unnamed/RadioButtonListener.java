package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables the combo box when the radio button is selected.
 */
class RadioButtonListener implements ActionListener {
	RadioButtonListener(FileChooser chooser) {
		this.chooser = chooser;
	}

	public void actionPerformed(ActionEvent event) {
		if (chooser.combo != null) {
			chooser.combo.setEnabled(chooser.radio.isSelected());
			chooser.updateControls(chooser);
		}
	}

	final FileChooser chooser;
}
