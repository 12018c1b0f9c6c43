package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Sets or clears a flag bit when a checkbox is toggled.
 */
class CheckBoxListener2 implements ActionListener {
	CheckBoxListener2(ArchiveBuilderDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event) {
		JCheckBox source = (JCheckBox) event.getSource();
		String text = source.getText();

		CheckBoxRow selectedRow = dialog.options[0];
		for (CheckBoxRow row : dialog.options) {
			if (row.label.equals(text)) {
				selectedRow = row;
				break;
			}
		}

		int flags = ArchiveConfig._access$1800(dialog.settings);
		if (source.isSelected())
			flags |= selectedRow.index;
		else
			flags &= 65535 - selectedRow.index;

		ArchiveConfig._access$2000(dialog.settings, flags);

		dialog.refreshIncludes();
	}

	final ArchiveBuilderDialog dialog;
}
