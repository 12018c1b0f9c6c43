package solsavo.viewer.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ComboOption;

class ComboActionListener implements ActionListener {
	final TreeViewer viewer;
	private static String expectedCommand = fromXorChars(
		toXorChars("")
	);

	ComboActionListener(TreeViewer viewer) {
		this.viewer = viewer;
	}

	public void actionPerformed(ActionEvent e) {
		ComboOption selection;

		// Only the combo box's own action command is handled.
		if (!e.getActionCommand().equals(expectedCommand)) {
			return;
		}

		if (viewer.updating) {
			return;
		}

		selection = (ComboOption) viewer.combo.getSelectedItem();
		viewer.optionProvider.setModel(new SelectionUpdateCallback(this, selection));
	}

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 9;
        }
        return chars;
    }

    // XOR-decodes the characters with a repeating five-value key.
    private static String fromXorChars(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            chars[i] ^= (new int[]{ 94, 26, 106, 46, 9 })[i % 5];
        }
        return new String(chars).intern();
    }
}
