package unnamed;

class DefaultKeyMap extends Context {

  private static String[] STRINGS =
      new String[] {
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
      };

  public DefaultKeyMap() {
    super(null);

    depth = 3;
    label = STRINGS[1];

    properties.put(92, new IndexedLabel(92, STRINGS[2]));
    properties.put(94, new IndexedLabel(94, STRINGS[0]));
    properties.put(93, new IndexedLabel(93, STRINGS[7]));
    properties.put(95, new IndexedLabel(95, STRINGS[8]));
    properties.put(97, new IndexedLabel(97, STRINGS[5]));
    properties.put(96, new IndexedLabel(96, STRINGS[4]));
    properties.put(98, new IndexedLabel(98, STRINGS[3]));
    properties.put(100, new IndexedLabel(100, STRINGS[6]));
  }

  @Override
  public String toString() {
    return STRINGS[9];
  }

  private static char[] xorChars(String text) {
    char[] result = text.toCharArray();
    if (result.length == 1) {
      result[0] = (char) (result[0] ^ 58);
    }
    return result;
  }

  private static String decodeString(char[] chars) {
    char[] result = chars;
    int length = chars.length;
    int factor;
    char[] tmp1 = result;
    int loopIndex;
    for (int ndx = 0; (length = length) > ndx; ndx += 1) {
      tmp1 = result;
      loopIndex = ndx;
      switch (ndx % 5) {
        case 0:
          factor = 76;
          break;
        case 1:
          factor = 114;
          break;
        case 2:
          factor = 79;
          break;
        case 3:
          factor = 48;
          break;
        default:
          factor = 58;
      }
      tmp1[loopIndex] = (char) (result[loopIndex] ^ factor);
    }
    tmp1 = result;
    return new String(tmp1).intern();
  }
}
