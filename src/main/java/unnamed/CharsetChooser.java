package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.nio.charset.Charset;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import solsavo.tool.SolsaVoDialog;

public class CharsetChooser {

    /**
     * Shows a modal dialog for choosing a charset.
     *
     * @param encodingName text placed at the start of the dialog's message.
     * @param parent       the component the dialog is placed relative to.
     * @return the charset stored by the dialog's buttons, or null if none was stored.
     */
    public static Charset showCharsetDialog(String encodingName, Component parent) {
        final JDialog dialog = SolsaVoDialog.createDialog(parent, true);

        final String TITLE = strings[0];

        dialog.setTitle( TITLE  );
        GBLPanel panel = new GBLPanel();
        dialog.setContentPane(panel);

        WrappingTextPanel messagePanel = new WrappingTextPanel(encodingName + strings[1]);
        panel.add(messagePanel, 103);

        final JCheckBox ignoreCheckbox = panel.addCheckBox(strings[3], 24, false);
        panel.addLabel(strings[5], 16);
        JComboBox encodingsCombo = new EditablePane();

        panel.add(encodingsCombo, 32921);
        for (CharsetChoice choice : (List<CharsetChoice>) CharsetHelper.charsetList()) {
            encodingsCombo.addItem(choice);
        }
        CharsetEnableListener listener = new CharsetEnableListener(encodingsCombo, ignoreCheckbox);
        ignoreCheckbox.addActionListener(listener);

        //last selection stored here
        final Charset[] currentSelection = new Charset[1];

        CharsetDialogListener buttonListener = new CharsetDialogListener(ignoreCheckbox, currentSelection, encodingsCombo, dialog);
        panel.addButtonPanel(strings[2], strings[4], 515, buttonListener);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return currentSelection[0];
    }

    private static String[] strings;
    static {
        strings = new String[] {
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
        };
    }
    private static char[] toXorChars(String constStr) {
        char[] chars = constStr.toCharArray();
        if(chars.length == 1)
            chars[0] = (char)(chars[0] ^ 'E');
        return chars;
    }
    private static String xorDecode(char[] chars) {
        for(int x=0,max=chars.length;x<max;x++) {
            int intKey='E';
            switch(x%5){
                case 0: intKey='R';break;
                case 1: intKey='\u001c';break;
                case 2: intKey='a';break;
                case 3: intKey='3';break;
                default: break;
            }
            chars[x] = (char)(chars[x]^intKey);
        }
        return (new String(chars)).intern();
    }
}
