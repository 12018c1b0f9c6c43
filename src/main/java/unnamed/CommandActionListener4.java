package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener4
	implements ActionListener {
	CommandActionListener4(DocumentFrame2 w) {
		owner = w;
	}

	public void actionPerformed(ActionEvent e) {
		MainFrame.showHelp(e.getActionCommand(), owner.ownerFrame);
	}

	final DocumentFrame2 owner;

} /* CommandActionListener4 */
