package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxListener3 implements ActionListener {
    CheckBoxListener3(MainPanel owner) { this.owner = owner; }

    public void actionPerformed(ActionEvent e) {
        if (owner.checkBox.isSelected() || owner.resolvedTitle == null) {
            owner.pathField.setText(owner.fallbackTitle);
        } else {
            owner.pathField.setText(owner.resolvedTitle);
        }
    }

    final MainPanel owner;
}
