package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultActionListener implements ActionListener {
	@Override
	public void actionPerformed(final ActionEvent e) {
		UsageTracker.flushCounters();
	}
}
