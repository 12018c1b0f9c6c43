package unnamed;

import java.io.File;

import javax.swing.JComponent;

class DialogSource implements FileTab {
	final DocumentFrame2 documentFrame;
	
	DialogSource(DocumentFrame2 documentFrame) {
		super();
		this.documentFrame = documentFrame;
	}

	public File getFile() {
		return documentFrame.file;
	}
	
	public JComponent getPanel() {
		return (JComponent) documentFrame.getContent();
	}
}
