package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandListener3 implements ActionListener {
	final InvocationPickerDialog invocationPickerDialog;
	private static String commandName;

	CommandListener3(InvocationPickerDialog invocationPickerDialog) {
		this.invocationPickerDialog = invocationPickerDialog;
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if(command.equals(commandName)) {
			invocationPickerDialog.refreshList();
		}
	}

	private static char[] toXorChars(String text) {
		char[] encoded = text.toCharArray();
		if (encoded.length == 1) {
			encoded[0] ^= 126;
		}
		return encoded;
	}

	private static String xorDecode(char[] encoded) {
		for (int i = 0, l = encoded.length; i < l; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 111;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 126;
					break;
			}
			encoded[i] ^= key;
		}
		return new String(encoded).intern();
	}
	
	static {
		commandName = xorDecode(toXorChars(""));
	}
}
