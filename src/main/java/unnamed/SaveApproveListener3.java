package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The approve button of a secondary window's Save dialog: the document is saved to the chosen
 * file, once the place is confirmed.
 */
class SaveApproveListener3 implements ActionListener {
	final DocumentFrame2 frame;

	SaveApproveListener3(DocumentFrame2 frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		if (!JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
			return;
		}
		File file = frame.saveDialog.getSelectedFile();
		if (file == null || !frame.checkSaveLocation(file, frame.saveDialog)) {
			return;
		}
		frame.setFile(file);
		if (frame.saveToFile()) {
			frame.saveDialog.setDialogVisible(false);
		}
	}
}
