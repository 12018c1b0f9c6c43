package unnamed;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Keeps a dialog that works on the debug session, and closes it when the session ends. */
class DialogHolder implements ProjectListener {
	final JDialog dialog;

	DialogHolder(JDialog dialog) {
		this.dialog = dialog;
	}

	public void onOpen(TaggedNode session) {
		SwingUtilities.invokeLater(new DialogCloser(this));
	}

	public void onClose(TaggedNode session) {
	}

	public void onChange(TaggedNode session) {
	}

	public void onSelect(TaggedNode session) {
	}

	public void onRemove(TaggedNode session) {
	}
}
