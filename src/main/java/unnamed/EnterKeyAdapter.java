package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter {
   
   @Override
   public void keyPressed(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
         String cmd = (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0 ? strings[0] : strings[1];
         owner.actionListener.actionPerformed(new ActionEvent(this, 1001, cmd));
         e.consume();
      }
   }
   
   private static char[] decodeChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1) {
         chars [0] = (char)(chars[0] ^ 0x60);
      }
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      for (int i = 0, n = chars.length; i < n; i++) {
         chars[i] = (char)(chars[i] ^ ("Vg4>`"
         ).charAt(i % 5));
      }
      
      return new String(chars).intern();
   }
   
   private static String[] strings = new String[]
   {
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
   
   EnterKeyAdapter(FindPanel owner) {
      this.owner = owner;
   }
   
   final FindPanel owner;
}
