package unnamed;

class DeferredAddTask implements AddAttempt {
   final String name;
   final BaseValueNode node;
   final BreakpointManager outer;
   private static String label;

   DeferredAddTask(BreakpointManager outer, String name, BaseValueNode node) {
      this.outer = outer;
      this.name = name;
      this.node = node;
   }

   @Override
   public boolean attempt() {
      if (!this.outer.isValidName(this.name)) {
         BaseValueNode valueNode = this.node;
         String itemName = this.name;
         ValueItem item = new ValueItem(this.outer, valueNode, itemName);
         this.outer.registerWatch(item, this.name);
      }

      return true;
   }

   @Override
   public String toString() {
      return label;
   }

   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 48);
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
               key = 112;
               break;
            case 1:
               key = 112;
               break;
            case 2:
               key = 100;
               break;
            case 3:
               key = 86;
               break;
            default:
               key = 48;
         }

         target[index] = (char)(c ^ key);
      }

      return (new String(buffer)).intern();
   }

   static {
      label = decodeString(decodeChars(""));
   }
}
