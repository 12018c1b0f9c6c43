package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

class SetupActionListener implements ActionListener {
	final MainFrame frame;

	SetupActionListener(MainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		ApplicationLauncher.launch(frame.selectedProject, null, null, frame, frame.j2meLauncher,
				frame.selectedProject.hasClassesOption() ? EnumSet.of(DebugOption.J2ME) : EnumSet.noneOf(DebugOption.class), null, 544);
	}
}
