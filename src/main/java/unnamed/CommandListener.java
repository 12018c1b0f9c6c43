package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandListener implements ActionListener
{
  final MainPanel panel;

  private static String titlePrefix = xorChars(toChars(""));

  CommandListener(MainPanel parent) {
    super();

    panel = parent;
  }

  public void actionPerformed(ActionEvent e) {
    if (panel.longDescription == null)
      return;

    String title = titlePrefix + panel.viewerName;
    MessageDialog.showTitledNotice(panel, title, panel.longDescription);
  }

  private static char[] toChars(String s) {
    char[] cs = s.toCharArray();

    if (cs.length == 1)
      cs[0] ^= 0x5C;

    return cs;
  }

  private static String xorChars(char[] cs) {
    for (int i = 0; i < cs.length; i++)
      cs[i] ^= (i%5 == 0) ? 0x18 : (i%5 == 1 ? 0x77 :
                (i%5 == 2 ? 0x49 : (i%5 == 3 ? 0x6D : 0x5C)));

    return new String(cs).intern();
  }
}
