package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JRootPane;

class CommandActionListener implements ActionListener {
	final ScopeFrame frame;
	final MainPanel mainPanel;

	private static String[] decodedStrings = new String[] {
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
	};

	CommandActionListener (ScopeFrame frame, MainPanel mainPanel) {
		this.frame = frame;
		this.mainPanel = mainPanel;
	}

	public void actionPerformed (ActionEvent event) {
		String command = event.getActionCommand();

		if (command.equals(decodedStrings[5])) {
			frame.mainPanel.showDialog();
		} else if (command.equals(decodedStrings[7])) {
			frame.mainPanel.activeTarget.drawValue(frame.mainPanel);
		} else if (command.equals(decodedStrings[4])) {
			if (frame.mainPanel.longDescription == null)
				return;

			MessageDialog.showTitledNotice(frame.mainPanel, decodedStrings[2] + frame.mainPanel.viewerName, frame.mainPanel.longDescription);
		} else if (command.equals(decodedStrings[0])) {
			try {
				frame.setSelected(false);
			} catch (PropertyVetoException pve) {
			}
			frame.toBack();
		} else if (command.equals(decodedStrings[3])) {
			ComponentState._access$4402(frame.host, true);
			JRootPane rootPane = frame.getRootPane();
			rootPane.revalidate();
		} else if (command.equals(decodedStrings[1])) {
			MainPanel.initialized = true;
			frame.mainPanel.removeFrameFor(frame.getModel());
			MainPanel.initialized = false;
		} else if (command.equals(decodedStrings[6])) {
			frame.mainPanel.showDetailFor(frame.getModel());
		}
	}

	// Decodes a string by XOR-ing each character with a repeating five-value key.
	private static String xorToString(char[] chars) {
		for (int i = 0; chars.length > i; i++) {
			switch (i % 5) {
				case 0: chars[i] = (char) (chars[i] ^ '!'); break;
				case 1: chars[i] = (char) (chars[i] ^ '0'); break;
				case 2: chars[i] = (char) (chars[i] ^ '.'); break;
				case 3: chars[i] = (char) (chars[i] ^ 'R'); break;
				default: chars[i] = (char) (chars[i] ^ 't');
			}
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 't');
		return chars;
	}
}
