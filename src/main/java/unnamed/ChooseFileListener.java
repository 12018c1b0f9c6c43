package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseFileListener
implements ActionListener
{
	private static String expectedCommand;
	private static final JoinPoint.StaticPart callSite0;
	private static final JoinPoint.StaticPart callSite1;

	static {
		try {
			Factory factory = new Factory("d5.java", ChooseFileListener.class);
			callSite0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"),0);
			callSite1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSelectedFile-svb----java.io.File-"),5);
			expectedCommand = decodeChars(toXorChars(""));
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	final ToggleOptionPanel owner;

	/**
	 * Construct a listener bound to the owning {@link ToggleOptionPanel}.
	 *
	 * @param dialog dialog hosting the file chooser
	 */
	ChooseFileListener(ToggleOptionPanel dialog) {
		this.owner = dialog;
	}

	/**
	 * Handle action events from the file chooser component.
	 *
	 * @param e action event
	 */
	public void actionPerformed(ActionEvent e) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite0);

		// Process only the expected command
		if (!e.getActionCommand().equals(expectedCommand)) {
			return;
		}

		// Extract selected file from the chooser
		CustomFileChooser fc = ToggleOptionPanel.fileChooserOf(this.owner);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite1);
		java.io.File file = fc.getSelectedFile();

		// Store the path, reload and hide the chooser
		if (file != null) {
			String path = file.getAbsolutePath();
			ToggleOptionPanel.directoryBoxOf(this.owner).setEditorText(path);
			this.owner.reloadDirectories();
			ToggleOptionPanel.fileChooserOf(this.owner).setDialogVisible(false);
		}
	}

	// ---------------------------------------------------------------------
	// String decoding helpers
	// ---------------------------------------------------------------------

	private static char[] toXorChars(String input) {
		char[] data = input.toCharArray();
		if (data.length == 1) {
			data[0] = (char) (data[0] ^ 'o');
		}
		return data;
	}

	private static String decodeChars(char[] data) {
		for (int i = 0, len = data.length; i < len; ++i) {
			data[i] = (char) (data[i] ^ "a+\177zo".charAt(i % 5));
		}
		return new String(data).intern();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
