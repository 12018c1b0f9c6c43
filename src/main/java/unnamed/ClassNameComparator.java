package unnamed;

import java.util.Comparator;

class ClassNameComparator implements Comparator {
   final ClassIndex classIndex;
   private static String nameKey;

   ClassNameComparator(ClassIndex classIndex1) {
      this.classIndex = classIndex1;
   }

   public int compareBySimpleName(Class o1, Class o2) {
      String name1 = o1.getName();
      String name2 = o2.getName();
      if(name1.equals(nameKey)) {
         return -1;
      } else if(name2.equals(nameKey)) {
         return 1;
      } else {
         name1 = name1.substring(name1.lastIndexOf(95) + 1);
         name2 = name2.substring(name2.lastIndexOf(95) + 1);
         return name1.compareTo(name2);
      }
   }

   public int compare(Object o1, Object o2) {
      return this.compareBySimpleName((Class)o1, (Class)o2);
   }

   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 18);
      }

      return chars;
   }

   private static String xorToString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key = 18;
         switch(i % 5) {
         case 0:
            key = 73;
            break;
         case 1:
            key = 101;
            break;
         case 2:
            key = 69;
            break;
         case 3:
            key = 19;
            break;
         case 4:
            key = 18;
         }

         chars[i] = (char)(c ^ key);
      }

      String result = (new String(chars)).intern();
      return result;
   }

   static {
      nameKey = xorToString(xorChars(""));
   }
   
}
