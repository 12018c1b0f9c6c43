package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionListener implements ActionListener {
    EditorActionListener(MainPanel panel) {
        this.panel = panel;
    }
    public void actionPerformed(ActionEvent e) {
        panel.activeTarget.drawValue(panel);
    }
    final MainPanel panel;
}
