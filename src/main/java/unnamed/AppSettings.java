package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;

/**
 * Exports the user's settings to a file the user picks, and imports them back.
 */
public class AppSettings {
	private AppSettings() {
	}

	/** Writes the user's settings to a chosen file. */
	public static void exportSettings() {
		MainFrame owner = MainFrame.getInstance();
		JFileChooser chooser = new JFileChooser(SelectedFileHolder.getFile());
		if (chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			Files.write(file.toPath(), Settings.getUserInstance().serialize().toString()
					.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			MessageDialog.showWarning(owner, FileUtils.fileErrorMessage(e, file));
		}
	}

	/** Reads the user's settings from a chosen file. */
	public static void importSettings() {
		MainFrame owner = MainFrame.getInstance();
		JFileChooser chooser = new JFileChooser(SelectedFileHolder.getFile());
		if (chooser.showOpenDialog(owner) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			if (!Settings.getUserInstance().loadFromString(text)) {
				MessageDialog.showWarning(owner, FileUtils.describeFile(file));
			}
		} catch (IOException e) {
			MessageDialog.showWarning(owner, FileUtils.fileErrorMessage(e, file));
		}
	}
}
