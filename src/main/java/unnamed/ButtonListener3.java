package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonListener3 implements ActionListener {

  // ------------------------------
  // Constructor.
  //
  ButtonListener3(ParamDialog owner) {
    this.owner = owner;
  }

  // ------------------------------
  // Response to button click depends on the command.
  //
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    if (command.equals(S1)) {
      owner.submit();
    } else if (command.equals(S0)) {
      owner.dialog.dispose();
    }
  }

  // ------------------------------
  // Data members.

  final ParamDialog owner;

  // Decoding of the string table entries.
  private static char[] stringToChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x24;
    return chars;
  }

  private static String charsToString(char[] chars) {
    for (int x = 0; x < chars.length; x++)
      switch (x % 5) {
      case 0:
        chars[x] ^= 0x36;
        break;
      case 1:
        chars[x] ^= 0x4D;
        break;
      case 2:
        chars[x] ^= 0x2A;
        break;
      case 3:
        chars[x] ^= 0x62;
        break;
      default:
        chars[x] ^= 0x24;
        break;
      }
    return new String(chars).intern();
  }

  private static String[] strings = new String[] {
      charsToString(stringToChars("")),
      charsToString(stringToChars("")) };

  private static final String S0 = strings[0];
  private static final String S1 = strings[1];

}
