package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class ButtonListener2 implements ActionListener
{
    final DebugPanel debugPanel;

    ButtonListener2(DebugPanel debugPanel)
    {
        this.debugPanel = debugPanel;
    }

    public void actionPerformed(ActionEvent ev)
    {
        String command = ev.getActionCommand();
        boolean selected = false;
        if (ev.getSource() instanceof AbstractButton)
        {
            AbstractButton btn = (AbstractButton)ev.getSource();
            selected = btn.isSelected();
        }
        this.debugPanel.handleAction(command, selected);
    }
}
