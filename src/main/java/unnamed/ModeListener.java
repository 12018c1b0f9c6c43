package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeListener implements ActionListener {
   final HelpFrame owner;
   ModeListener(HelpFrame f) {owner = f;}
   public void actionPerformed(ActionEvent e) {
      String cmd = e.getActionCommand();
      if (cmd.equals(strings[0])) {
         owner.mainPane.goBack();
      }
      else if (cmd.equals(strings[1])) {
         owner.mainPane.goForward();
      }
   }
   private static String[] strings = {
      xorDecode(toXorChars("")), // 0
      xorDecode(toXorChars("")), // 1
   };
   private static char[] toXorChars(String s) {
      char[] a = s.toCharArray();
      if (a.length == 1) a[0] ^= 0x33;
      return a;
   }
   private static String xorDecode(char[] a) {
      for (int i = 0, n = a.length; i<n; ++i) {
         a[i] ^= (i%5==0 ? 0x34 : i%5==1 ? 0x4E : i%5==2 ? 0x07 : i%5==3 ? 0x0B : 0x33);
      }
      return new String(a).intern();
   }
}
