package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

class UrlFieldActionListener implements ActionListener {
   final HelpFrame owner;

   UrlFieldActionListener(HelpFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      URL theURL = null;
      String location = this.owner.searchField.getText();

      try {
         theURL = new URL(location);
      } catch (MalformedURLException ex) {
         ;
      }

      if(theURL == null) {
         try {
            theURL = new URL(baseUrl + location);
         } catch (MalformedURLException ex) {
            ;
         }
      }

      this.owner.loadPage(theURL);
   }

   private static String baseUrl = xorToString(toXorChars(""));

   // Decodes an obfuscated string constant.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 0x1c;
      }

      return chars;
   }

   private static String xorToString(char[] chars) {
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 27;
            break;
         case 1:
            key = 83;
            break;
         case 2:
            key = 96;
            break;
         case 3:
            key = 83;
            break;
         default:
            key = 28;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

}
