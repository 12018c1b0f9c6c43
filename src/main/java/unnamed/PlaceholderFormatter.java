package unnamed;

import java.nio.charset.Charset;

class PlaceholderFormatter extends TextStyle {
  private static String[] placeholders;
  static {
    String[] ph0 = { decodeChars(toXorChars("")), decodeChars(toXorChars("")) };
    placeholders = ph0;
  }
   public PlaceholderFormatter() {
     super(null);
     name = placeholders[1];
   }
   @Override
   protected String formatSecond(Settings settings, char[] chars, int offset, Charset charset, String text) {
      return placeholders[0];
   }
   @Override
   protected String formatFirst(Settings settings, char[] chars, int offset, Charset charset, String text) {
      return placeholders[0];
   }
   // Undoes the position-keyed XOR masking of an embedded string
   private static String decodeChars(final char[] chars) {
     int length = chars.length;
     char[] masked = chars;
     for(int i = 0; length > i; masked[i] ^= (i % 5 == 0 ? '2' : i % 5 == 1 ? 'y' : i % 5 == 2 ? 'U' : i % 5 == 3 ? '\b' : 'j'), i++, length = length) {
     }
     return new String(masked).intern();
   }
   private static char[] toXorChars(String text) {
     char[] chars = text.toCharArray();
     if(chars.length == 1) {
       chars[0] = (char)('j' ^ chars[0]);
     }
     return chars;
   }
}
