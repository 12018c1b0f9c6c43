package unnamed;

import java.awt.Component;

class ExpressionLocator implements AddAttempt {
   final String expression;
   final Component locationRef;
   final BreakpointManager manager;
   private static String displayText = decodeStrings(toXorChars(""));

   ExpressionLocator(BreakpointManager manager, String expression, Component locationRef) {
      this.manager = manager;
      this.expression = expression;
      this.locationRef = locationRef;
   }

   public boolean attempt() {
      String result = this.manager.inspectSelected(this.expression, this.locationRef);
      if (result != null) {
         BreakpointManager.showOnComponent(this.locationRef, result);
      }

      return true;
   }

   @Override
   public String toString() {
      return displayText;
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x48;
      }

      return chars;
   }

   // XOR-decodes the characters with a repeating five-value key.
   private static String decodeStrings(char[] chars) {
      int len = chars.length;

      for(int i = 0; len > i; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 40;
            break;
         case 1:
            key = 84;
            break;
         case 2:
            key = 12;
            break;
         case 3:
            key = 52;
            break;
         default:
            key = 72;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }
}
