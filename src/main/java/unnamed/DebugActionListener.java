package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

class DebugActionListener implements ActionListener {

	final MainFrame frame;

	DebugActionListener(MainFrame mainFrame) {
		this.frame = mainFrame;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		EnumSet enumSet = EnumSet.of(DebugOption.DEBUG);
        if (frame.selectedProject.hasClassesOption()) {
            enumSet.add(DebugOption.J2ME);
        }
        ApplicationLauncher.launch(frame.selectedProject, null, null, frame, frame.closeButton, enumSet, null, 544);
	}
}
