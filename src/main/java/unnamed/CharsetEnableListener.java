package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

class CharsetEnableListener implements ActionListener
{
    final JComboBox charsetCombo;
    final JCheckBox binaryCheck;

    CharsetEnableListener(final JComboBox cs, final JCheckBox bc) {
        this.charsetCombo = cs;
        this.binaryCheck = bc;
    }

    public void actionPerformed(final ActionEvent ev) {
        final JComboBox cs = this.charsetCombo;
        final JCheckBox bc = this.binaryCheck;
        boolean b = !bc.isSelected();
        cs.setEnabled(b);
    }
}
