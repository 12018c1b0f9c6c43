package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public class VariantCharset extends Charset {
   final boolean variantFlag;
   private static String[] names;

   public VariantCharset(boolean variant) {
      // A charset needs a legal, non-empty name: while the hidden names read blank, the class's own
      // name and the variant stand for them.
      super(names[0].length() > 0 ? names[0] + (variant ? names[1] : names[2])
            : VariantCharset.class.getSimpleName() + (variant ? "-1" : "-0"), null);
      this.variantFlag = variant;
   }

   @Override
   public CharsetEncoder newEncoder() {
      return new Utf16Encoder(this, this, 2.0F, 2.0F);
   }

   @Override
   public CharsetDecoder newDecoder() {
      return new Utf16ByteOrderDecoder(this, this, 1.0F, 1.0F);
   }

   @Override
   public boolean contains(Charset charset) {
      return this.getClass().isInstance(charset);
   }

   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 87);
      }

      return chars;
   }

   // XORs the characters with a repeating five-value key
   private static String decodeString(char[] chars) {
      int length = chars.length;
      char[] buffer = chars;

      for(int i = 0; length > i; ++i) {
         char[] target = buffer;
         int index = i;
         char c = buffer[i];
         byte key;
         switch(i % 5) {
            case 0:
               key = 8;
               break;
            case 1:
               key = 72;
               break;
            case 2:
               key = 14;
               break;
            case 3:
               key = 84;
               break;
            default:
               key = 87;
         }

         target[index] = (char)(c ^ key);
      }

      return (new String(buffer)).intern();
   }

   static {
      names = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};
   }
}
