package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

class WindowActionListener implements ActionListener {
	final MainPanel panel;
	final MenuInternalFrame frame;
	private static String[] encodedStrings;

	WindowActionListener(MenuInternalFrame frame, MainPanel panel) {
		this.frame = frame;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		if (cmd.equals(encodedStrings[0])) {
			MenuInternalFrame.getOwner(frame).addComponent(frame);
		} else if (cmd.equals(encodedStrings[2])) {
			try {
				frame.setSelected(false);
			} catch (PropertyVetoException ex) {
			}
			frame.toBack();
		} else if (cmd.equals(encodedStrings[1])) {
			MainPanel.initialized = true;
			frame.mainPanel.removeFrame(MenuInternalFrame.getOwner(frame));
			MainPanel.initialized = false;
		}
	}

	static {
		try {
			encodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= '\u0045';
		}

		return chars;
	}

	// Undoes a repeating five-key XOR over the characters.
	private static String xorDecode(char[] xoredChar) {
		for (int i = 0; i < xoredChar.length; i++) {
			int delta;
			switch (i % 5) {
			case 0:
				delta = 74;
				break;
			case 1:
				delta = 103;
				break;
			case 2:
				delta = 90;
				break;
			case 3:
				delta = 13;
				break;
			default:
				delta = 69;
			}
			xoredChar[i] = (char) (xoredChar[i] ^ delta);
		}

		return (new String(xoredChar)).intern();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
