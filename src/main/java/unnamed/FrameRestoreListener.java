package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class FrameRestoreListener implements ActionListener {
  FrameRestoreListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  final MainFrame mainFrame;

  /**
   * A BasePanel value is reopened (restored and raised). Any other value is cast to JFrame and restored from
   * minimized before being raised.
   */
  public void actionPerformed(ActionEvent e) {
    Object selected = ((ObjectMenuItem) e.getSource()).getValue();
    if (selected instanceof BasePanel) {
      ((BasePanel) selected).reopen();
    } else {
      JFrame frame = (JFrame) selected;
      frame.setState(Frame.NORMAL);
      frame.toFront();
    }
  }
}
