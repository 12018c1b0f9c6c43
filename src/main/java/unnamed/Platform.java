package unnamed;

public final class Platform {

  private static OsType platform;
  private static boolean windowsLegacy;
  private static boolean windowsNt;
  private static boolean isKnownVariant;
  private static boolean isJava51Plus;
  private static boolean isJava6Plus;
  private static boolean isSpecialOs;

  static {
    String s = SystemProperties.get(decodeString(toXorChars("")));
    if (s.startsWith(decodeString(toXorChars(""))))
      platform = OsType.MAC;
    else
    if (s.startsWith(decodeString(toXorChars(""))))
    {
      platform = OsType.WIN;
      if (s.endsWith(decodeString(toXorChars(""))) || s.endsWith(decodeString(toXorChars(""))) || s.endsWith(decodeString(toXorChars("")))) windowsLegacy = true;
      else
      {
        windowsNt = true;
        String s1 = SystemProperties.get(decodeString(toXorChars("")));
        double d = 0.0D;
        boolean flag = false;
        try
        {
          d = Double.parseDouble(s1);
        }
        catch (NumberFormatException numberformatexception)
        {
          flag = true;
        }
        if (flag)
        {
          if (s.endsWith(decodeString(toXorChars("")))) isJava51Plus = true;
          else
          if (s.endsWith(decodeString(toXorChars(""))) || s.endsWith(""))
          {
            isJava51Plus = true;
            isJava6Plus = true;
          }
        } else
        {
          isJava51Plus = d >= 5.1D;
          isJava6Plus = d >= 6D;
        }
        String s2 = SystemProperties.get(decodeString(toXorChars("")));
        isKnownVariant = s2.equals(decodeString(toXorChars(""))) || s2.equals(decodeString(toXorChars("")));
      }
    } else
    {
      platform = OsType.NOT_WIN_OR_MAC;
    }
    isSpecialOs = s.equals(decodeString(toXorChars("")));
  }

  private Platform()
  {
  }

  public static boolean isWindowsLegacy()
  {
    return windowsLegacy;
  }

  public static boolean isWindowsNt()
  {
    return windowsNt;
  }

  public static boolean isKnownVariant()
  {
    return isKnownVariant;
  }

  public static boolean isJava51Plus()
  {
    return isJava51Plus;
  }

  public static boolean isJava6Plus()
  {
    return isJava6Plus;
  }

  public static boolean isWindows()
  {
    return platform == OsType.WIN;
  }

  public static boolean isMac()
  {
    return platform == OsType.MAC;
  }

  public static boolean isUnixLike()
  {
    return platform == OsType.NOT_WIN_OR_MAC || platform == OsType.MAC;
  }

  public static boolean isSpecialOsFlag()
  {
    return isSpecialOs;
  }

  public static OsType getPlatform()
  {
    return platform;
  }

  private static char[] toXorChars(String s) {
    char[] ac;
    if ((ac = s.toCharArray()).length == 1) {
      ac[0] = (char) (ac[0] ^ 0x39);
    }
    return ac;
  }

  // Reverses the XOR masking of the stored strings.
  private static String decodeString(char[] ac) {
    char c = (char) ac.length;
    for (char c2 = '\0'; c > c2; c2++) {
      char c4 = ac[c2];
      char c3;
      switch (c2 % 5) {
      case 0: // '\0'
        c3 = '9';
        break;

      case 1: // '\001'
        c3 = 'Q';
        break;

      case 2: // '\002'
        c3 = '\f';
        break;

      case 3: // '\003'
        c3 = '{';
        break;

      default:
        c3 = '9';
        break;
      }
      ac[c2] = (char) (c4 ^ c3);
    }

    return new String(ac).intern();
  }
}
