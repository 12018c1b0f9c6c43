package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The approve button of a secondary window's Save As dialog: the document is saved to the chosen
 * file, which becomes its file.
 */
class FileChooserApproveListener3 implements ActionListener {
	final DocumentFrame2 frame;

	FileChooserApproveListener3(DocumentFrame2 frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		if (!JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
			return;
		}
		File file = frame.saveAsDialog.getSelectedFile();
		if (file == null || !frame.checkSaveLocation(file, frame.saveAsDialog)) {
			return;
		}
		frame.setFile(file);
		if (frame.saveToFile()) {
			frame.saveAsDialog.setDialogVisible(false);
		}
	}
}
