package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

class ResetListener2 implements ActionListener {
	final ArchiveBuilderDialog dialog;

	ResetListener2(ArchiveBuilderDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.settings.properties = new HashMap<>();
		dialog.refreshSettingsTable();
		dialog.updateMainClassEntry();
	}
}
