package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCommandListener3 implements ActionListener {
	ActionCommandListener3(FileWizardDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if (command.equals(strings[1]))
			dialog.loadParamValues();
		else if (command.equals(strings[0]))
			dialog.clearParamFields();
	}

	private static char[] toXorChars(String strings) {
		char[] results = strings.toCharArray();
		if (results.length == 1)
			results[0] ^= 42;
		return results;
	}

	private static String xorDecode(char[] buffer) {
		for (int i = 0, length = buffer.length; i < length; ++i)
			buffer[i] ^= xorMasks[i % 5];
		return new String(buffer).intern();
	}

	private static final int xorMasks[] = { 'a', '\032', '\021', 'L', '*', };

	private static String[] strings = new String[] {
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), };

	final FileWizardDialog dialog;
}
