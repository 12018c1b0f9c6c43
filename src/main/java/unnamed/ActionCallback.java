package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCallback implements ActionListener {

	public void actionPerformed(ActionEvent e) {
		UpdateManager.checkInBackground();
	}
}
