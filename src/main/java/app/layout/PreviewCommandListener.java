package app.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class PreviewCommandListener implements ActionListener {
	static String[] commandNames;

	final PrintPreviewPanel panel;

	PreviewCommandListener(PrintPreviewPanel pp) {

		panel = pp;
	}

	public void actionPerformed(ActionEvent ae) {
		String command;

		if (ae.getSource() instanceof JComboBox)
			command = (String) (((JComboBox) ae.getSource()).getSelectedItem());
		else
			command = ae.getActionCommand();
		if (command.equals(commandNames[9])) {
			panel.viewColumns = 1;
			panel.viewRows = panel.viewColumns;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[3])) {
			if (panel.pageOffset + 2 > panel.pagesAcross * panel.pagesDown)
				panel.pageOffset = panel.pagesAcross * panel.pagesDown - 2;
			panel.viewColumns = 2;
			panel.viewRows = 1;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[5])
				|| command.equals(commandNames[7])) {
			panel.pageOffset = 0;
			panel.viewColumns = panel.pagesAcross;
			panel.viewRows = panel.pagesDown;
			if (panel.viewColumns > 12)
				panel.viewColumns = 12;
			if (panel.viewRows > 12)
				panel.viewRows = 12;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[10])) {
			panel.pageOffset++;
			panel.updateLayout(false);
		} else if (command.equals(commandNames[2])) {
			panel.pageOffset--;
			panel.updateLayout(false);
		} else if (command.equals(commandNames[1])) {
			panel.scaleMode = 0;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[8])) {
			panel.scaleMode = 1;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[0])) {
			panel.scaleMode = 2;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[6])) {
			panel.scaleMode = 3;
			panel.updateLayout(true);
		} else if (command.equals(commandNames[11])) {
			panel.printRequested = true;
			panel.close();
		} else if (command.equals(commandNames[4]))
			panel.close();
	}

	static {
		commandNames = new String[12];
		commandNames[0] = decodeString(toXorChars(""));
		commandNames[1] = decodeString(toXorChars(""));
		commandNames[2] = decodeString(toXorChars(""));
		commandNames[3] = decodeString(toXorChars(""));
		commandNames[4] = decodeString(toXorChars(""));
		commandNames[5] = decodeString(toXorChars(""));
		commandNames[6] = decodeString(toXorChars(""));
		commandNames[7] = decodeString(toXorChars(""));
		commandNames[8] = decodeString(toXorChars(""));
		commandNames[9] = decodeString(toXorChars(""));
		commandNames[10] = decodeString(toXorChars(""));
		commandNames[11] = decodeString(toXorChars(""));
	}

	private static char[] toXorChars(String str) {
		char[] out = str.toCharArray();

		if (out.length == 1)
			out[0] ^= 0x75;
		return out;
	}

	// XORs each char with a repeating five-value key
	private static String decodeString(char[] val) {
		char[] e;
		int m;
		e = val;
		m = val.length;
		for (int i = 0; i < m; i++)
			e[i] ^= switch (i % 5) {
			case 0 -> 0x44;
			case 1 -> 0x54;
			case 2 -> 0x6b;
			case 3 -> 0x78;
			default -> 0x75;
			};
		return new String(e).intern();
	}
}
