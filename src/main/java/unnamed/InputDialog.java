package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

public final class InputDialog {
    
    private InputDialog() {
    }
    
    public static String prompt(Component parent, String initialText, DebuggerViewCallbacks callbacks) {
        final SolsaVoDialog dialog = SolsaVoDialog.createDialog(
            SwingWindowUtils.getVisibleRootWindow(parent),
            true);

        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(strings[3]);
        final Container content = dialog.getContentPane();

        GBLPanel panel = new GBLPanel();
        panel.addLabel(strings[1], 1547);

        final JTextField nameField = new UndoableTextField();
        panel.add(nameField, 3);
        content.add(panel);

        final String[] retVal = new String[1];
        panel.addButtonPanel(
            strings[0],
            strings[2],
            515,
            new InputDialogListener(retVal, dialog, callbacks, nameField));
        panel.finish();
        nameField.setText(initialText);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return retVal[0];
    }
    
    
    // Returns the accepted name, or null if the dialog stays open or was cancelled.
    static String handleButton(ActionEvent ae, JDialog dialog, DebuggerViewCallbacks callbacks, JTextField nameField) {
        String cmd = ae.getActionCommand();
        if (cmd.equals(strings[2])) {
            final String name = nameField.getText();
            if (name.length() == 0) {
            	MessageDialog.showWarning(dialog, strings[5]);
                return null;
            }
            String invalidSeq=callbacks.normalizeName(name);
            
            if (invalidSeq != null) {
                MessageDialog.showWarning(dialog, invalidSeq);
                return null;
            }
            if (callbacks.isValidName(name)) {
            	MessageDialog.showWarning(dialog, strings[4]);
                return null;
            }

            dialog.dispose();
            return name;
            		
        } else if (cmd.equals(strings[6])) {
            dialog.dispose();
            return null;
        }
        return null;
    }
    
    
    private static String[] strings;

    static {
        strings = new String[] { 
                decode(toChars("")), 
                decode(toChars("")), 
                decode(toChars("")), 
                decode(toChars("")), 
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")) 
        };
    }

    // First step of decoding an obfuscated string table entry.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x3b;
        }
        return chars;
    }

    // Second step: XOR with a repeating five-value key.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

}
