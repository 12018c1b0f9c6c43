package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

class GroupSelectionListener implements ActionListener {
    GroupSelectionListener(ScopeFrame scope, MainPanel panel) {
        owner = scope; this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        MainPanel watch = owner.mainPanel;
        ButtonGroup group = owner.scopeGroup;
        ButtonModel model = group.getSelection();
        watch.runTest(model.getActionCommand(), owner.getModel());
    }

    final MainPanel panel;

    final ScopeFrame owner;
}
