package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class SelectedFileActionListener implements ActionListener {

  final MainFrame frame;
  private static String command;
  
  static {
    { // command
      char[] q = "".toCharArray();
      if (q.length == 1)
        q[0] ^= 0x70;
      // undo the XOR mask, cycling through a five-character key
      for (int i = 0, len = q.length; i < len; i++)
        q[i] ^= "\u0030\u001e\u0024\u0070\u0070".charAt(i % 5);
      command = new String(q).intern();
    }
  }

  SelectedFileActionListener(MainFrame mainframe) {
    frame = mainframe;
  }

  @Override
    public void actionPerformed(ActionEvent e) {
        if (!e.getActionCommand().equals(command))
            return;
        CustomFileChooser chooser = frame.chooser2;
        File file = chooser.getSelectedFile();
        if (file != null && frame.process(file, frame.chooser2))
            frame.chooser2.setDialogVisible(false);
    }

}
