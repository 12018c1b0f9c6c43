package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class ToggleActionListener implements ActionListener {
	final DocumentFrame documentFrame;

	ToggleActionListener(DocumentFrame documentFrame) {
		this.documentFrame = documentFrame;
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		boolean selected = false;
		if (event.getSource() instanceof AbstractButton) {
			AbstractButton source = (AbstractButton)event.getSource();
			selected = source.isSelected();
		}

		for(int i = 0; i < 5; ++i) {
			if (command.equals(DocumentFrame.commands[i])) {
				// the last toggle works inverted
				boolean set = i < 4?selected:!selected;
				if (set) {
					DocumentFrame.pendingCount |= DocumentFrame.emptyCodes[i];
				} else {
					DocumentFrame.pendingCount &= -1 - DocumentFrame.emptyCodes[i];
				}
				// as the settings restore applies them: the wrap bit also sets the wrap state the main menu reads
				DocumentFrame.setLayoutIndex(DocumentFrame.pendingCount);
				break;
			}
		}

	}
}
