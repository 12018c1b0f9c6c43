package solsavo.tool;

import java.net.URL;

public class CompilerEnvironmentLocation {
   private URL index;
   private URL data;

   private static String[] strings = {
      decryptString(toXorChars("")),
      decryptString(toXorChars(""))
   };
   
   public CompilerEnvironmentLocation(URL index, URL data) {
      this.index = index;
      this.data = data;
   }
   
   public URL getIndex() {
      return index;
   }

   public URL getData() {
      return data;
   }
   
   @Override
   public String toString() {
      return strings[1] + index + strings[0] + data;
   }
   
   private static char[] toXorChars(String s) {
      char[] c = s.toCharArray();
      if (c.length == 1) {
         c[0] ^= 5;
      }
      return c;
   }
   
   private static String decryptString(char[] c) {
      for (int i = 0, n = c.length; i < n; i++) {
         switch (i % 5) {
            case 0: c[i] ^= 93; break;
            case 1: c[i] ^= 60; break;
            case 2: c[i] ^= 63; break;
            case 3: c[i] ^= 79; break;
            default: c[i] ^= 5; break;
         }
      }
      return new String(c).intern();
   }
}
