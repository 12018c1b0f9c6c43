package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ArchiveConfig {

  ArchiveFormat archiveType;

  private int zipFlags, jarFlags;

  private List zipEntries, jarEntries;
  RelativeFile zipFile, jarFile;

  Map properties; // map of String name to String value
  String comment;

  final ArchiveBuilderDialog owner;

  ArchiveConfig(ArchiveBuilderDialog dialog) {
    owner = dialog;

    String rawPath = owner.project.getProjectFile().getAbsolutePath();
    if (rawPath.endsWith(STRINGS[1])) {
      rawPath = rawPath.substring(0, rawPath.length() - 4);
    }

    jarFile =
        new RelativeFile(new File(rawPath + STRINGS[2]), owner.baseDir);
    zipFile =
        new RelativeFile(new File(rawPath + STRINGS[0]), owner.baseDir);
    zipEntries = new ArrayList();
    jarEntries = new ArrayList();
    jarFlags = 68;
    zipFlags = 255;
  }

  ArchiveConfig(ArchiveBuilderDialog dialog, ArchiveConfigAccess access) {
    this(dialog);
  }

  int currentFlags() {
    return archiveType == ArchiveFormat.JAR ? jarFlags : zipFlags;
  }

  private void setCurrentFlags(int flags) {
    if (archiveType == ArchiveFormat.JAR) {
      jarFlags = flags;
    } else {
      zipFlags = flags;
    }
  }

  boolean hasFlag(int mask) {
    int flags = currentFlags();
    return (flags & 128) != 0 || (flags & mask) != 0;
  }

  RelativeFile currentFile() {
    return archiveType == ArchiveFormat.JAR ? jarFile : zipFile;
  }

  void setCurrentFile(RelativeFile file) {
    if (archiveType == ArchiveFormat.JAR) {
      jarFile = file;
    } else {
      zipFile = file;
    }
  }

  List currentEntries() {
    return archiveType == ArchiveFormat.JAR ? jarEntries : zipEntries;
  }

  void setCurrentEntries(List entries) {
    if (archiveType == ArchiveFormat.JAR) {
      jarEntries = entries;
    } else {
      zipEntries = entries;
    }
  }

  public String serialize() {
    List items = new ArrayList();

    items.add(archiveType == ArchiveFormat.JAR ? STRINGS[4] : STRINGS[3]);
    items.add("" + jarFlags);
    items.add("" + zipFlags);
    String listing;
    if (jarEntries.size() > 0) {
      String[] entries = new String[jarEntries.size()];
      for (int _idx = 0; _idx < entries.length; _idx += 1) {
        entries[_idx] = ((RelativeFile) jarEntries.get(_idx)).getEncodedPath();
      }

      listing = StringListCodec.encodeArray(entries);
      listing = StringListCodec.escape(listing);
      items.add("" + listing);
    }
    if (zipEntries.size() > 0) {
      String[] entries = new String[zipEntries.size()];
      for (int _idx = 0; _idx < entries.length; _idx += 1) {
        entries[_idx] = ((RelativeFile) zipEntries.get(_idx)).getEncodedPath();
      }

      listing = StringListCodec.encodeArray(entries);
      listing = StringListCodec.escape(listing);
      items.add("" + listing);
    }
    items.add("" + StringListCodec.escape(jarFile.getEncodedPath()));
    items.add("" + StringListCodec.escape(zipFile.getEncodedPath()));
    if (properties != null) {
      List tmp = new ArrayList();
      Iterator iter = properties.entrySet().iterator();
      for (; iter.hasNext(); ) {
        Map.Entry e = (Map.Entry) iter.next();
        tmp.add(e.getKey());
        tmp.add(e.getValue());
      }
      String list = StringListCodec.encodeList(tmp);
      list = StringListCodec.escape(list);
      items.add("" + list);
    }
    if (comment != null) {
      items.add("" + StringListCodec.escape(comment));
    }
    return StringListCodec.joinRecord(items);
  }

  public void deserialize(String arg) {
    String[] items = StringListCodec.splitRecord(arg, 0, arg.length());

    for (int _idx = 0; _idx < items.length; _idx += 1) {
      String item = items[_idx];
      if (item.length() < 2) continue;
      char prefix = item.charAt(0);
      String sz = item.substring(1);
      String list;
      switch (prefix) {
        case 97: // 'a'
        case 98: // 'b'
        case 99: // 'c'
          int iVal;
          try {
            iVal = Integer.parseInt(sz);
          } catch (NumberFormatException ex) {
            break;
          }
          if (prefix == 97) {
            archiveType = iVal == 0 ? ArchiveFormat.JAR : ArchiveFormat.ZIP;
          } else if (prefix == 98) {
            jarFlags = iVal;
          } else if (prefix == 99) zipFlags = iVal;
          break;

        case 100: // 'd'
        case 101: // 'e'
        case 104: // 'h'
          list = StringListCodec.unescape(sz, 0, sz.length());
          String entries[] = StringListCodec.decodeList(list, 0, list.length());
          if (prefix == 100) {
            jarEntries = new ArrayList();
            for (int _idx2 = 0; _idx2 < entries.length; _idx2++) {
              jarEntries.add(RelativeFile.parseRelative(entries[_idx2], owner.baseDir));
            }
          } else if (prefix == 101) {
            zipEntries = new ArrayList();
            for (int _idx2 = 0; _idx2 < entries.length; _idx2++) {
              zipEntries.add(RelativeFile.parseRelative(entries[_idx2], owner.baseDir));
            }
          } else if (prefix == 104) {
            properties = new HashMap();
            for (int _idx2 = 0; _idx2 < entries.length - 1; _idx2 += 2) {
              properties.put(entries[_idx2], entries[_idx2 + 1]);
            }
          }
          break;

        case 102: // 'f'
        case 103: // 'g'
        case 105: // 'i'
          list = StringListCodec.unescape(sz, 0, sz.length());
          if (prefix == 102) {
            jarFile = RelativeFile.parseRelative(list, owner.baseDir);
          } else if (prefix == 103) {
            zipFile = RelativeFile.parseRelative(list, owner.baseDir);
          } else if (prefix == 105) comment = list;
          break;
      }
    }
  }

  static List _access$300(ArchiveConfig config) {
    return config.currentEntries();
  }

  static int _access$1800(ArchiveConfig config) {
    return config.currentFlags();
  }

  static void _access$2000(ArchiveConfig config, int flags) {
    config.setCurrentFlags(flags);
  }

  static String _access$2402(ArchiveConfig config, String comment) {
    config.comment = comment;
    return comment;
  }

  static Map _access$2702(ArchiveConfig config, Map properties) {
    config.properties = properties;
    return properties;
  }

  static ArchiveFormat getArchiveType(ArchiveConfig config) {
    return config.archiveType;
  }

  static boolean _access$3200(ArchiveConfig config, int mask) {
    return config.hasFlag(mask);
  }

  static RelativeFile _access$3400(ArchiveConfig config) {
    return config.currentFile();
  }

  static Map getProperties(ArchiveConfig config) {
    return config.properties;
  }

  static String getComment(ArchiveConfig config) {
    return config.comment;
  }

  static void _access$4300(ArchiveConfig config, List entries) {
    config.setCurrentEntries(entries);
  }

  static RelativeFile getJarFile(ArchiveConfig config) {
    return config.jarFile;
  }

  static RelativeFile getZipFile(ArchiveConfig config) {
    return config.zipFile;
  }

  static void _access$4600(ArchiveConfig config, RelativeFile file) {
    config.setCurrentFile(file);
  }

  static ArchiveFormat _access$3102(ArchiveConfig config, ArchiveFormat archiveType) {
    config.archiveType = archiveType;
    return archiveType;
  }

  private static String[] STRINGS =
      new String[] {
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
      };

  private static char[] xorChars(String text) {
    char[] result = text.toCharArray();
    if (result.length == 1) {
      result[0] = (char) (result[0] ^ 14);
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
          factor = 59;
          break;
        case 1:
          factor = 52;
          break;
        case 2:
          factor = 22;
          break;
        case 3:
          factor = 59;
          break;
        default:
          factor = 14;
      }
      tmp1[loopIndex] = (char) (result[loopIndex] ^ factor);
    }
    tmp1 = result;
    return new String(tmp1).intern();
  }
}
