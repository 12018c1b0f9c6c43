package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonListener
        implements ActionListener {

  final MainFrame frame;

  ButtonListener(MainFrame mainFrame)
  {
    super();
    frame = mainFrame;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    frame.actionLog.registerComponent(frame.statusPanel);
  }
}
