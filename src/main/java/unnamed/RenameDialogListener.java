package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;
import javax.swing.JTextField;

/**
 * The buttons of a note's text dialog (TextEntryDialog): accept puts the typed text into the
 * note, any other button closes the dialog.
 */
class RenameDialogListener implements ActionListener {
	final TextEntryDialog dialog;
	final JTextField field;
	final JToggleButton keepInView;

	RenameDialogListener(TextEntryDialog dialog, JTextField field, JToggleButton keepInView) {
		this.dialog = dialog;
		this.field = field;
		this.keepInView = keepInView;
	}

	public void actionPerformed(ActionEvent e) {
		if (TextEntryDialog.acceptCommand().equals(e.getActionCommand())) {
			dialog.accept(field.getText(), keepInView.isSelected());
		} else {
			dialog.hide();
		}
	}
}
