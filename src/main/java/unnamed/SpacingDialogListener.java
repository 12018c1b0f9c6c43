package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Validates the spacing and offset fields of a dialog and passes
 * the values to an observer.
 */
class SpacingDialogListener implements ActionListener {

    /**
     * The dialog
     */
    final JDialog dialog;

    /**
     * The horizontal spacing text field
     */
    final JTextField hsField;

    /**
     * The maximum supportable spacing
     */
    final int maxSpacing;

    /**
     * The vertical spacing field
     */
    final JTextField vsField;

    /**
     * The horizontal offset field
     */
    final JTextField hoField;

    /**
     * The vertical offset field
     */
    final JTextField voField;

    /**
     * Receives the accepted values
     */
    final GridSpecListener observer;

    /**
     * Creates a new listener instance.
     * @param dialog the dialog
     * @param hsField The horizontal spacing field
     * @param maxSpacing Maximum supported spacing value
     * @param vsField The vertical spacing field.
     * @param hoField The horizontal offset field
     * @param voField The vertical offset field
     * @param observer The subscriber
     */
    SpacingDialogListener(JDialog dialog, JTextField hsField, int maxSpacing, JTextField vsField, JTextField hoField, JTextField voField, GridSpecListener observer) {
        this.dialog = dialog;
        this.hsField = hsField;
        this.maxSpacing = maxSpacing;
        this.vsField = vsField;
        this.hoField = hoField;
        this.voField = voField;
        this.observer = observer;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(strings[0])) {
            int newHSpacing =
                            EditDialogs.parseIntField(dialog, hsField, 2, maxSpacing, strings[2]);
            if (newHSpacing < 2) return;
            int newVSpacing = EditDialogs.parseIntField(dialog, vsField, 2, maxSpacing, strings[1]);

            if (newVSpacing < 2) return;

            int maxOffset = maxSpacing - 1;

            int newHOffset = EditDialogs.parseIntField(dialog, hoField, -maxOffset, maxOffset, strings[4]);
            if (newHOffset < -99) return;

            int newVOffset = EditDialogs.parseIntField(dialog, voField, -maxOffset, maxOffset, strings[3]);
            if (newVOffset < -99) return;
            dialog.dispose();
            observer.onEvent(new GridSpec(newHOffset, newHSpacing, newVOffset, newVSpacing));
        } else {
            dialog.dispose();
        }
    }
    private static String[] strings;
    static {
        strings = new String[] {
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
        };
    }
    private static char[] toXorChars(String constStr) {
        char[] chars = constStr.toCharArray();
        if(chars.length == 1)
            chars[0] = (char)(chars[0] ^ 'y');
        return chars;
    }
    private static String xorDecode(char[] chars) {
        for(int x=0,max=chars.length;x<max;x++) {
            int intKey='y';
            switch(x%5){
                case 0: intKey='\u0003';break;
                case 1: intKey='Q';break;
                case 2: intKey='Q';break;
                case 3: intKey='Z';break;
                default: break;
            }
            chars[x] = (char)(chars[x]^intKey);
        }
        return (new String(chars)).intern();
    }
}
