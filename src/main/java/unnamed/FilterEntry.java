package unnamed;

class FilterEntry implements Comparable {
   private static String[] labels = { decodeString(toXorChars("")),
                                      decodeString(toXorChars("")),
                                      decodeString(toXorChars("")),
                                      decodeString(toXorChars("")),
                                      decodeString(toXorChars("")) };

   String name;
   FilterMode mode;
   boolean isSelf;

   public FilterEntry(String name, FilterMode mode) {
      this.name = name;
      this.mode = mode;

      isSelf = (mode == FilterMode.SHOW_DECLARED_IN && this.name.equals(labels[4]));
   }

   public int compareWith(final FilterEntry e) {
      if (mode == FilterMode.SHOW_DECLARED_IN && e.mode == FilterMode.SHOW_DECLARED_IN)
         return name.compareTo(e.name);

      return mode.compareTo(e.mode);
   }

   public boolean equals(Object o) {
      if (!(o instanceof FilterEntry))
         return false;

      FilterEntry e = (FilterEntry) o;

      if (mode == FilterMode.SHOW_DECLARED_IN && e.mode == FilterMode.SHOW_DECLARED_IN)
         return name.equals(e.name);

      return mode == e.mode;
   }

   public int hashCode() {
      if (mode == FilterMode.SHOW_DECLARED_IN)
         return name.hashCode();

      return mode.hashCode();
   }

   public String toString() {
      if (mode == FilterMode.SHOW_DEFAULT)
         return labels[3];

      if (mode == FilterMode.SHOW_ALL)
         return labels[2];

      if (mode == FilterMode.SHOW_VISIBLE)
         return labels[1];

      return labels[0] + name;
   }

   /**
    * @see java.lang.Comparable#compareTo(java.lang.Object)
    */
   public int compareTo(Object o) {
      return compareWith((FilterEntry) o);
   }

   // single-character strings get an extra XOR before decoding
   private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 87;

      return chars;
   }

   // XOR with a repeating five-value key
   private static String decodeString(char[] chars) {
      for (int i = 0, j = chars.length; i < j; i++) {
         switch (i % 5) {
            case 0:
               chars[i] ^= 9 * 2;
               break;
            case 1:
               chars[i] ^= 5 * 12;
               break;
            case 2:
               chars[i] ^= 81;
               break;
            case 3:
               chars[i] ^= 7 * 7;
               break;
            default:
               chars[i] ^= 87;
               break;
         }
      }

      return new String(chars).intern();
   }
}
