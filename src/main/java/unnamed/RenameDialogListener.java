package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;
import javax.swing.JTextField;

/**
 * The buttons of a note's text dialog (TextEntryDialog): accept puts the typed text into the
 * note (the dialog stays open while the toggle is on), any other button closes the dialog.
 */
class RenameDialogListener implements ActionListener {
	final TextEntryDialog dialog;
	final JTextField field;
	final JToggleButton stayUp;

	RenameDialogListener(TextEntryDialog dialog, JTextField field, JToggleButton stayUp) {
		this.dialog = dialog;
		this.field = field;
		this.stayUp = stayUp;
	}

	public void actionPerformed(ActionEvent e) {
		if (TextEntryDialog.acceptCommand().equals(e.getActionCommand())) {
			dialog.accept(field.getText(), stayUp.isSelected());
		} else {
			dialog.hide();
		}
	}
}
