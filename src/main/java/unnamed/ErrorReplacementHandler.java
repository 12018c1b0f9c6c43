package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class ErrorReplacementHandler extends TextStyle {

   public ErrorReplacementHandler() {
      super(null);
      this.name = strings[0];
      this.mnemonic = '?';
      this.fillChar = '?';
      this.color = new Color(235, 175, 175);
   }
   
   @Override
   protected String formatFirst(Settings settings, char[] buf, int bytesRead, Charset charset, String line) {
      return strings[2];
   }

   @Override
   protected String formatSecond(Settings settings, char[] buf, int bytesRead, Charset charset, String line) {
      return strings[1];
   }
   
   private static char[] decodeChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1) {
         chars [0] = (char)(chars[0] ^ 0x63);
      }
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      for (int i = 0, n = chars.length; i < n; i++) {
         chars[i] = (char)(chars[i] ^ ("V/zVc"
         ).charAt(i % 5));
      }
      
      return new String(chars).intern();
   }
   
   private static String[] strings = new String[]
   {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
