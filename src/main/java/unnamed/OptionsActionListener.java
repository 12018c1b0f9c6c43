package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

class OptionsActionListener implements ActionListener {

    final InvocationPickerDialog picker;

    OptionsActionListener(InvocationPickerDialog p) {
        picker = p;
    }

    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();
        if (actionCommand.equals(strings[3])) {
            InvocationPickerDialog.showSignatures = (((AbstractButton)e.getSource()).isSelected());

        } else {
            if (e.getSource() instanceof JCheckBox) {
                picker.refreshList();

            } else if (e.getSource() instanceof JComboBox) {
                picker.updateOptionStates();
                picker.refreshList();

            } else if (actionCommand.equals(strings[2]) || actionCommand.equals(strings[4])) {
                picker.accept();

            } else if (actionCommand.equals(strings[1])) {
                picker.dialog.dispose();

            } else if (actionCommand.equals(strings[0])) {
                if (picker.sourcePath != null) {
                    UrlWindowOpener.openFile(new java.io.File(picker.sourcePath), true, picker.dialog);
                }
            }
        }
    }

    private static char[] toCharBuffer(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1) buf[0] ^= 9;
        return buf;
    }

    // XOR-decodes an obfuscated string with a repeating five-value key
    private static String xorDecode(char[] textBuf) {
        for (int i = 0, textLen = textBuf.length; i < textLen; ++i) {
            switch (i % 5) {
                case 0: {
                    textBuf[i] ^= 13;
                    break;
                }
                case 1: {
                    textBuf[i] ^= 113;
                    break;
                }
                case 2: {
                    textBuf[i] ^= 71;
                    break;
                }
                case 3: {
                    textBuf[i] ^= 10;
                    break;
                }
                default: {
                    textBuf[i] ^= 9;
                    break;
                }
            }
        }
        return new String(textBuf).intern();
    }

    private static String[] strings = {
        xorDecode(toCharBuffer("")),
        xorDecode(toCharBuffer("")),
        xorDecode(toCharBuffer("")),
        xorDecode(toCharBuffer("")),
        xorDecode(toCharBuffer(""))
    };

}
