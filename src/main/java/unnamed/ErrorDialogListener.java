package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class ErrorDialogListener implements ActionListener {

	final Throwable throwable;
	final String moreInfo;
	final Component dialogParent;
	final JDialog dialog;
	final JTextField emailField;
	final JTextArea detailsArea;

	private static String[] strings = {
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")) };

	ErrorDialogListener(Throwable throwable, String moreInfo, Component dialogParent, JDialog dialog, JTextField emailField, JTextArea detailsArea) {
		this.throwable = throwable;
		this.moreInfo = moreInfo;
		this.dialogParent = dialogParent;
		this.dialog = dialog;
		this.emailField = emailField;
		this.detailsArea = detailsArea;
	}

	public void actionPerformed(ActionEvent event) {
		String action = event.getActionCommand();
		if (action.equals(strings[0])) {
			ErrorReporter.sendReport(throwable, moreInfo, dialogParent, emailField.getText(), detailsArea.getText());
			dialog.dispose();
		}
		else if (action.equals(strings[1])) {
			dialog.dispose();
		}
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();

		if (cs.length == 1) {
			cs[0] ^= 17;
		}

		return cs;
	}
	private static String fromXorChars(char[] cs) {
		for (int i = 0, len = cs.length; i < len; i++) {
			cs[i] ^= (char) (i%5 == 0? 53:
						  i%5 == 1? 61:
						  i%5 == 2? 37:
						  i%5 == 3? 74: 17);
		}

		return new String(cs).intern();
	}
}
