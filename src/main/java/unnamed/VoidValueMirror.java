package unnamed;

import com.sun.jdi.Value;
import com.sun.jdi.VoidValue;

public class VoidValueMirror extends TypedValueSource {
   private VoidValue voidValue;
   final ExpressionEvaluator owner;
   private static String label;

   public VoidValueMirror(ExpressionEvaluator owner, VoidValue voidValue) {
      super(owner, JdiSafeAccess.safeValueType(voidValue));
      this.owner = owner;
      this.voidValue = voidValue;
   }

   @Override
   public Value getValue() {
      return this.voidValue;
   }

   @Override
   public String toString() {
      return label;
   }

   @Override
   public String describe() {
      return label;
   }

   // Decodes an obfuscated string constant.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 0xd;
      }

      return chars;
   }

   private static String xorToString(char[] chars) {
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 80;
            break;
         case 1:
            key = 9;
            break;
         case 2:
            key = 38;
            break;
         case 3:
            key = 56;
            break;
         default:
            key = 13;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   static {
      label = xorToString(toXorChars(""));
   }
}
