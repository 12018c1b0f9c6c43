package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener implements ActionListener
{
    final FileNameDialog dialog;
    private static String commandName;

    DisposeActionListener(final FileNameDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(final ActionEvent ev) {
        final String command = ev.getActionCommand();
        if (command.equals(DisposeActionListener.commandName)) {
            this.dialog.dispose();
        }
    }
    static {
        DisposeActionListener.commandName = decodeString(decodeChars(""));
    }
    private static char[] decodeChars(final String password) {
        final char[] c = password.toCharArray();
        if (c.length == 1) {
            final char[] array = c;
            final int n = 0;
            array[n] ^= 'L';
        }
        return c;
    }
    private static String decodeString(final char[] c) {
        for (int i = 0, length = c.length; i < length; ++i) {
            final char[] array = c;
            final int n = i;
            array[n] ^= ((i % 5 == 0) ? 'i' : ((i % 5 == 1) ? 'r' : ((i % 5 == 2) ? 'A' : ((i % 5 == 3) ? '#' : 'L'))));
        }
        return new String(c).intern();
    }
}
