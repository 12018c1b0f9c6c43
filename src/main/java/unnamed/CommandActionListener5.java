package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
*** An ActionListener wrapper for MainFrame's handleAction() method.
*** Passes the action command and the targets of the event's popup menu.
**/
class CommandActionListener5 implements ActionListener
{
    final MainFrame mainFrame;

    CommandActionListener5(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    public void actionPerformed(ActionEvent ae)
    {
        String cmd = ae.getActionCommand();
        TargetPopupMenu tpm = mainFrame.findEventPanel(ae);
        if (tpm == null)
            return;

        Project al[] = (Project [])tpm.getTarget();

        mainFrame.handleAction(cmd, al, (Activatable)null);
    }
}
