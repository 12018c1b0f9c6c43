package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandListener5 implements ActionListener
{
    final GraphLayoutPanel panel;

    CommandListener5(GraphLayoutPanel graphlayoutpanel)
    {
        panel = graphlayoutpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        MainFrame.showHelp(actionevent.getActionCommand(), panel.ownerFrame);
    }
}
