package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Compare files in a way that stabilizes their order.
 */

class FileOrderComparator implements Comparator {
  private static String suffix =
    decodeString(decodeChars(""));

  public int compare(Object a, Object b) {
    return compare((File)a, (File)b);
  }

  public int compare(File f1, File f2) {
    File path1 = f1.getParentFile();
    File path2 = f2.getParentFile();

    if ((path1 == null) != (path2 == null)) {
      // exactly one of the files has no parent; that one sorts first
      return (path1 == null) ? -1 : 1;
    }

    if (path1 != null) {
      int pathComare = path1.compareTo(path2);
      if (pathComare != 0) {
        return pathComare;
      }
    }

    // First compare just the file name, not its full path
    String name1 = f1.getName();
    String name2 = f2.getName();

    // Get rid of the suffix before comparing the names.
    if (name1.endsWith(suffix)) {
      name1 = name1.substring(0, name1.length() - suffix.length());
    }
    if (name2.endsWith(suffix)) {
      name2 = name2.substring(0, name2.length() - suffix.length());
    }

    int comparison = name1.compareTo(name2);
    if (comparison != 0) {
      return comparison;
    }

    return f1.compareTo(f2);
  }

  private static char[] decodeChars(String str) {
    char[] chars = str.toCharArray();

    if (chars.length == 1) {
      chars[0] ^= '\u0057';
    }

    for (int i=0, len=chars.length; i<len; i++) {
      chars[i] ^= switch (i%5) {
        case 0 -> '_';
        case 1 -> '7';
        case 2 -> '"';
        case 3 -> '\u001c';
        default -> 'W';
      };
    }
    return chars;
  }

  private static String decodeString(char[] chars) {
    StringBuilder builder=new StringBuilder();
    builder.append(chars);

    return builder.toString().intern();
  }
}
