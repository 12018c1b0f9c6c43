package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCommandListener implements ActionListener {
   final GraphLayoutPanel owner;
   private static String[] commands;

   ActionCommandListener(GraphLayoutPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();
      if(!command.equals(commands[1]) && !command.equals(commands[0])) {
         MainFrame.getInstance().handleAction(e.getActionCommand(), new Project[]{this.owner.document}, (Activatable)null);
      } else {
         MainFrame.getInstance().handleAction(e.getActionCommand(), new Project[]{this.owner.document}, this.owner.cursorTool);
      }

   }

   // Decodes an obfuscated string constant.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 0x17;
      }

      return chars;
   }

   private static String xorToString(char[] chars) {
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 24;
            break;
         case 1:
            key = 85;
            break;
         case 2:
            key = 117;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 23;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   static {
      commands = new String[]{xorToString(toXorChars("")), xorToString(toXorChars(""))};
   }
}
