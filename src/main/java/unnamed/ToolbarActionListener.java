package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {
   
   ToolbarActionListener(ConsolePanel owner) {
      this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent ev) {
      String code = ev.getActionCommand();
      if (code.equals(strings[6])) {
         owner.onSecond();
      }
      else if (code.equals(strings[5])) {
         owner.textView.setAutoScroll(false, false);
      }
      else if (code.equals(strings[9])) {
         owner.textView.setFrozen(false);
      }
      else if (code.equals(strings[8])) {
         owner.textView.refreshView();
      }
      else if (code.equals(strings[7])) {
         owner.textView.setLocked(false);
      }
      else if (code.equals(strings[2])) {
         owner.textView.setLocked(true);
      }
      else if (code.equals(strings[3])) {
         owner.onFirst();
      }
      else if (code.equals(strings[1]) && owner.enabled) {
         ExecutionController.getLocal().stopProcess(false);
      }
      else if (code.equals(strings[4])) {
         MainFrame.getInstance().closing();
      }
      else if (code.equals(strings[0])) {
         owner.onThird();
      }
      else {
         MainFrame.getInstance().handleAction(ev);
      }
   }
   
   final ConsolePanel owner;
   
   private static char[] decodeChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1) {
         chars [0] = (char)(chars[0] ^ 0x05);
      }
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      for (int i = 0, n = chars.length; i < n; i++) {
         chars[i] = (char)(chars[i] ^ ("3\b[B\u0005"
         ).charAt(i % 5));
      }
      
      return new String(chars).intern();
   }
   
   private static String[] strings = new String[]
   {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
