package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

/**
 * Default settings
 */
class DefaultStyle extends TextStyle
{
  private static MatchStep cachedStyle = null;
  
  /**
   * Creates a TextStyle with default values.
   */
  public DefaultStyle()
  {
    super(null);
    name = "";
    visible = true;
    selected = true;
    label = defaultText;
    suffix = "";
    mnemonic = 'C';
    fillChar = 'c';
    color = new Color(0xEB, 0xB4, 0x5A);
    count = 3;
    enabled = true;
  }
  
  @Override
  protected String formatFirst(Settings settings,
      char[] labelCharStart, int shortFileStart,
      Charset charSource, String shortFile)
  {
    return TokenUtils.format(settings, labelCharStart, shortFileStart, charSource,
        shortFile);
  }

  @Override
  public MatchStep getSharedState()
  {
    if (cachedStyle == null)
      cachedStyle = new CharsetSetting(null);
    return cachedStyle;
  }
  
  @Override
  public TokenIndex getGroup()
  {
    return new CharsetSetting(null);
  }
  
  @Override
  public String getLabel(Settings settings)
  {
    if (settings.getLocalBoolean(63))
      return label;
    else
      return null;
  }
  
  private static char[] toXorChars(String in)
  {
    char[] result = in.toCharArray();
    if (result.length == 1)
      result[0] ^= 118;
    return result;
  } // end toXorChars
  
  private static String decodeChars(char[] in)
  {
    char[] chars = in;
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char[] target = chars;
      int index = i;
      char original = target[index];
      int key;
      switch (i % 5)
      {
        case 0:
           key = 32;
          break;
        case 1:
           key = 18;
          break;
        case 2:
           key = 82;
          break;
        case 3:
           key = 116;
          break;
        default:
           key = 118;
      }
      target[index] = (char) (original ^ key);
    }
    return new String(chars).intern();
  } // end decodeChars

private static String defaultText = decodeChars(toXorChars(""));
}
