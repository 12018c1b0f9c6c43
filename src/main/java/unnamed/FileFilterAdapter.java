package unnamed;

import java.io.File;

/**
 * What the project tree's renderer asks the main frame: which files have unsaved changes, which
 * project is selected and which object (file or diagram) the active window shows.
 */
class FileFilterAdapter implements FileHandler {
	final MainFrame frame;

	FileFilterAdapter(MainFrame frame) {
		this.frame = frame;
	}

	public boolean accepts(File file) {
		return MainFrame.isFileModified(file);
	}

	public Project getDescriptor() {
		return frame.selectedProject;
	}

	public Object getContent() {
		return frame.currentFile3;
	}
}
