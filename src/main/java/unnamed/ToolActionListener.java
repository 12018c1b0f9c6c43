package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solsavo.tool.Highlightable;
import solsavo.tool.ToolAction;

class ToolActionListener implements ActionListener {
    final ToolMenu owner;

    ToolActionListener(ToolMenu menu) {
        this.owner = menu;
    }

    @Override
    // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        ToolAction action = (ToolAction) this.owner.componentActions.get(e.getSource());
        action.execute(this.owner.context.getPrimary(), (Highlightable) this.owner.actionComponents.get(action));
    }
}
