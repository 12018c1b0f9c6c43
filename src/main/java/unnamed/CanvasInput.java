package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The expression box of the debug panel: Enter in it presses the panel's run button. */
class CanvasInput extends HistoryComboBox implements ActionListener {
	final DebugPanel owner;

	CanvasInput(DebugPanel owner, boolean addEmpty) {
		super(addEmpty);
		this.owner = owner;
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent event) {
		if ("comboBoxEdited".equals(event.getActionCommand()) && owner.runButton.isEnabled()) {
			owner.runButton.doClick();
		}
	}
}
