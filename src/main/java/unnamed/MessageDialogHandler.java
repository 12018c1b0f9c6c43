package unnamed;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

class MessageDialogHandler implements MessageHandler {

	final JDialog dialog;

	MessageDialogHandler(JDialog jdialog)
	{
		dialog = jdialog;
	}

	public void onMessage(final String str)
	{
		SwingUtilities.invokeLater(new DialogTask(this, str));
	}
}
