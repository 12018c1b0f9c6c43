package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/** The button of FileChooserDialog3's list dialog: it hides the dialog, as a double click does. */
class DialogCancelAction implements ActionListener {
	final JDialog dialog;

	DialogCancelAction(JDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
