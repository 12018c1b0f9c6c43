package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener3 implements ActionListener {

  final MainFrame frame;
  private static String command;
  
  static {
    { // command
      char[] q = "".toCharArray();
      if (q.length == 1)
        q[0] ^= 0x63;
      // undo the XOR mask, cycling through a five-character key
      for (int i = 0, len = q.length; i < len; i++)
        q[i] ^= "\u0037\u0061\u002d\u0013\u0063".charAt(i % 5);
      command = new String(q).intern();
    }
  }

  CommandActionListener3(MainFrame mainframe) {
    frame = mainframe;
  }

  @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(command))
            frame.openDocumentFrame(e);
    }

}
