package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.Charset;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;

class CharsetDialogListener implements ActionListener {

    final JCheckBox binaryCb;
    final Charset[] result;
    final JComboBox charsetCB;
    final JDialog dg;

    private static String[] commands = {decodeString(decodeChars("")),
                                        decodeString(decodeChars(""))};


    CharsetDialogListener(JCheckBox binary, Charset[] res, JComboBox combo, JDialog dialog) {
        binaryCb = binary;
        result = res;
        charsetCB = combo;
        dg = dialog;
    }

    public void actionPerformed(ActionEvent ev) {
        String command = ev.getActionCommand();

        if (command.equals(commands[1])) {
            if (binaryCb.isSelected())
                result[0] = CharsetHelper.getRegistry();
            else
                result[0] =
                    ((CharsetChoice)charsetCB.getSelectedItem()).
                    resolveCharset(null);

            dg.dispose();
        }
        else if (command.equals(commands[0])) {
            dg.dispose();
        }
    }

    private static char[] decodeChars (String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x33;

        return chars;
    }

    private static String decodeString (char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key = 0;
            switch (i % 5) {
                case 0: key = 0x1a; break;
                case 1: key = 0x06; break;
                case 2: key = 0x25; break;
                case 3: key = 0x63; break;
                default: key = 0x33;
            }

            chars[i] = (char)(chars[i]^key);
        }

        return new String(chars).intern();
    }

}
