package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class ConfirmCloseListener implements ActionListener {

  final boolean[] doDelete;
  final JDialog dialog;

  private static String actionCommand =
      decodeString(xorChars(""));

  ConfirmCloseListener(boolean[] doDelete, JDialog dialog) {
    this.doDelete = doDelete;
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent ev) {
    String comman = ev.getActionCommand();
    if (comman.equals(actionCommand)) {
      doDelete[0] = true;
    }

    dialog.setVisible(false);
  }

  private static char[] xorChars(String text) {
    char[] result = text.toCharArray();
    if (result.length == 1) {
      result[0] = (char) (result[0] ^ 123);
    }
    return result;
  }

  private static String decodeString(char[] chars) {
    char[] result = chars;
    int length = chars.length;
    int factor;
    char[] tmp1 = result;
    int loopIndex;
    for (int ndx = 0; (length = length) > ndx; ndx += 1) {
      tmp1 = result;
      loopIndex = ndx;
      switch (ndx % 5) {
        case 0:
          factor = 40;
          break;
        case 1:
          factor = 27;
          break;
        case 2:
          factor = 59;
          break;
        case 3:
          factor = 20;
          break;
        default:
          factor = 123;
      }
      tmp1[loopIndex] = (char) (result[loopIndex] ^ factor);
    }
    tmp1 = result;
    return new String(tmp1).intern();
  }
}
