package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener
{
	final ZipViewerDialog monitor;

    private static String[] commands = {
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars(""))
    };

	MenuActionListener(ZipViewerDialog monitor)
	{
		this.monitor = monitor;
	}

	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();

		if (command.equals(commands[1])) {
			monitor.setVisible(false);
			return;
		}

		if (command.startsWith(commands[2])) {
			monitor.getUsableScreenBounds();
			return;
		}

		if (command.startsWith(commands[0])) {
			monitor.showExportChooser();
			return;
		}

		// Apply every sort mode whose name matches the command
		for (SortMode sortMode : SortMode.values()) {
			if (command.equals(sortMode.toString())) {
				monitor.setSortMode(sortMode);
			}
		}
	}

    private static char[] toXorChars(String text) {

        char[] cipher = text.toCharArray();

        if (cipher.length == 1) {
            cipher[0] ^= 0x1d;
        }

        return cipher;
    }

    private static String decodeChars(char[] xorChars) {

        int maxLen = xorChars.length;
        for (int i = 0; i < maxLen; i++) {

            int xorMask;

            switch (i % 5) {
                case 0:
                    xorMask = 0x6d;
                    break;
                case 1:
                    xorMask = 0x34;
                    break;
                case 2:
                    xorMask = 0x49;
                    break;
                case 3:
                    xorMask = 0x31;
                    break;
                default:
                    xorMask = 0x1d;
                    break;
            }

            xorChars[i] = (char) (xorChars[i] ^ xorMask);
        }

        return new String(xorChars).intern();
    }
}
