package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileApproveListener2
  implements ActionListener
{
  final DocumentFrame2 documentWindow;
  private static String triggerCommand = decodeChars(toXorChars(""));
  FileApproveListener2(DocumentFrame2 documentWindow) {
    super();
    this.documentWindow = documentWindow;
  }
  public void actionPerformed(ActionEvent event)
  {
    if (!event.getActionCommand().equals(triggerCommand)) return;
    File file = this.documentWindow.openDialog.getSelectedFile();
    if (this.documentWindow.loadFile(file, this.documentWindow.openDialog))
      this.documentWindow.openDialog.setDialogVisible(false);
  }
  private static char[] toXorChars(String s) {
    char[] cArray = s.toCharArray();
    if (cArray.length == 1) {
      cArray[0] ^= 30;
    }
    return cArray;
  }
  // XOR-decodes the characters with a five-value repeating key
  private static String decodeChars(char[] cArray) {
    int a = cArray.length, c, in;
    char[] newcArray = cArray;
    for (c = 0; a > c; c++) {
      switch(c % 5) {
      case 0: in = 100; break;
      case 1: in = 92; break;
      case 2: in = 35; break;
      case 3: in = 64; break;
      default: in = 30; break;
      }
      newcArray[c] ^= in;
    }
    return new String(newcArray).intern();
  }
}
