package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandDispatchListener implements ActionListener {

  final DocumentFrame frame;

  CommandDispatchListener(DocumentFrame documentframe) {
    frame = documentframe;
  }

  @Override
    public void actionPerformed(ActionEvent e) {
        MainFrame.showHelp(e.getActionCommand(), frame.editor);
    }

}
