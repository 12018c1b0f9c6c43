package unnamed;

public class ClassEntry implements Stateful {

   public ClassEntry(String fullName, boolean nested) {
      this.nested = nested;
      this.fullName = fullName;
      String name = fullName;
      int index = name.lastIndexOf('.');
      if (index >= 0) {
         name = name.substring(index + 1);
      }
      this.simpleName = name;
      this.displayName = name + strings[3];
   }

   public ClassEntry(String fullName, String simpleName, String displayName, boolean nested) {
      this.nested = nested;
      this.fullName = fullName;
      this.simpleName = simpleName;
      this.displayName = displayName;
   }
   
   public String describe(int count, int index) {
      return strings[0] + index+ strings[2] + simpleName
      + strings[1] + displayName
      + strings[1] + fullName;
   }

   @Override
   public String toString() {
      return simpleName + strings[1] + displayName
      + strings[1] + fullName;
   }

   public boolean isActive() {
      return enabled;
   }

   public void setActive(boolean active) {
      enabled = active;
   }
   
   public String getLabel(int role) {
      return this.toString();
   }

   public String getFullName() {
      return fullName;
   }
   
   public String getSimpleName() {
      return simpleName;
   }
   
   public String getDisplayName() {
      return displayName;
   }
   
   public boolean isNested() {
      return nested;
   }
   
   private boolean enabled = true;
   private String fullName;
   private String simpleName;
   private String displayName;
   private boolean nested;

   private static char[] decodeChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1) {
         chars [0] = (char)(chars[0] ^ 0x38);
      }
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      for (int i = 0, n = chars.length; i < n; i++) {
         chars[i] = (char)(chars[i] ^ ("V\u0012A_8"
         ).charAt(i % 5));
      }
      
      return new String(chars).intern();
   }

   private static String[] strings = new String[]
   {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
   };
}
