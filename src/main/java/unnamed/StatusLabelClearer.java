package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class StatusLabelClearer extends MouseMotionAdapter {
	final CustomFileChooser chooser;

	StatusLabelClearer(final CustomFileChooser chooser) {
		this.chooser = chooser;
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		if (chooser.messageTime > 0
				&& System.currentTimeMillis() > chooser.messageTime + 3000L) {
			chooser.messageTime = 0L;
			chooser.messageLabel.setText(" ");
		}
	}
}
