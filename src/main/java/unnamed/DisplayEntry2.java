package unnamed;

import com.sun.jdi.Type;

class DisplayEntry2 implements DisplayEntry {
   private String name;
   private String descriptor;
   private String displayText;
   private String plainText;
   private static String[] suffixes;

   public DisplayEntry2(String name, String plainName, String descriptor, String qualifier, Type type, boolean replaceSuffix) {
      this.name = name;
      this.descriptor = descriptor;
      if (replaceSuffix && this.name.endsWith(suffixes[0])) {
         this.displayText = this.name.substring(0, this.name.length() - 2) + suffixes[1];
      } else {
         this.displayText = this.name;
      }

      String simplified = JdiTypeUtil.simplifyTypeName(this.name, this.descriptor, true);
      if (qualifier != null) {
         this.displayText = this.displayText + " " + qualifier + simplified;
      } else {
         this.displayText = this.displayText + simplified;
      }

      if (replaceSuffix && plainName.endsWith(suffixes[0])) {
         this.plainText = plainName.substring(0, plainName.length() - 2) + suffixes[1];
      } else {
         this.plainText = plainName;
      }

      if (qualifier != null) {
         this.plainText = this.plainText + " " + qualifier;
      }

   }

   static String nameOf(DisplayEntry2 entry) {
      return entry.name;
   }

   static String typeNameOf(DisplayEntry2 entry) {
      return entry.descriptor;
   }

   @Override
   public String toString() {
      return this.displayText;
   }

   @Override
   public String getDisplayText() {
      return this.displayText;
   }

   public String getPlainText() {
      return this.plainText;
   }

   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 38);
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
               key = 78;
               break;
            case 1:
               key = 127;
               break;
            case 2:
               key = 118;
               break;
            case 3:
               key = 117;
               break;
            default:
               key = 38;
         }

         target[index] = (char)(c ^ key);
      }

      return (new String(buffer)).intern();
   }

   static {
      suffixes = new String[]{decodeString(decodeChars("")), decodeString(decodeChars(""))};
   }
}
