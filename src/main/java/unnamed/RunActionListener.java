package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * RunActionListener opens the next pending file of the owner's session,
 * then either ends the session or lets the owner's runner proceed.
 */
class RunActionListener
implements ActionListener
{
	final ExecutionController owner;

	/**
	 * Create a run-action listener bound to an {@link ExecutionController}.
	 *
	 * @param owner execution controller handling the session
	 */
	RunActionListener(ExecutionController owner) {
		this.owner = owner;
	}

	/**
	 * Handle the action.
	 *
	 * @param e action event
	 */
	public void actionPerformed(ActionEvent e) {
		// If the session has been canceled, quit immediately
		if (this.owner.sessionHandle.echoEnabled) {
			return;
		}

		boolean lastBatch = this.owner.sessionHandle.wrapEnabled;
		FileInfo nextFile = this.owner.sessionHandle.dequeue();
		if (nextFile != null) {
			// Print the next queued message
			MainFrame.printToEditorFlush(nextFile.message, nextFile.charset, nextFile.pid, nextFile.guaranteedEdt);
		}

		if (lastBatch && nextFile == null) {
			// Nothing left after the last batch: end the session
			this.owner.endSession();
		} else {
			this.owner.errorTimer.schedule();
		}
	}
}
