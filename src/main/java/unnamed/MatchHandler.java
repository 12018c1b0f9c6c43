package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

class MatchHandler implements MatchFormatter {
  final MainFrame mainFrame;
  private static String[] encodedStrings;

  static {
    encodedStrings = new String[]{
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars(""))
    };
  }

  MatchHandler(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  @Override
  public Pattern getPattern() {
    if (!ExecutionController.getRemote().isDebugging()) {
      return null;
    }

    if (mainFrame.cachedPattern == null) {
      try {
        mainFrame.cachedPattern = Pattern.compile(encodedStrings[0]);
      } catch (PatternSyntaxException e) {
        // Ignore compile errors
      }
    }
    return mainFrame.cachedPattern;
  }

  @Override
  public String format(MatchResult match) {
    String content = null;
    if (match.groupCount() == 1) {
      content = match.group(1);
    }
    if (content == null) {
      return null;
    }
    String message = encodedStrings[15] + content + encodedStrings[14] + encodedStrings[18] +
                     encodedStrings[16] + encodedStrings[4] + encodedStrings[2] + encodedStrings[3] +
                     encodedStrings[5] + encodedStrings[9] + encodedStrings[12] + encodedStrings[13] +
                     encodedStrings[1] + encodedStrings[8] + encodedStrings[19] + encodedStrings[7] +
                     encodedStrings[10] + encodedStrings[17] + encodedStrings[6] + encodedStrings[11];
    MessageDialog.showInformation(mainFrame, message);
    return null;
  }

  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 2;
    }
    return chars;
  }

  private static String xorDecode(char[] chars) {
    int len = chars.length;
    char[] decoded = chars;
    for (int i = 0; len > i; i++) {
      int key;
      char[] target = decoded;
      int idx = i;
      char ch = decoded[i];
      switch (i % 5) {
        case 0:
          key = 11;
          break;
        case 1:
          key = 126;
          break;
        case 2:
          key = 39;
          break;
        case 3:
          key = 86;
          break;
        default:
          key = 2;
      }
      target[idx] = (char) (ch ^ key);
    }
    return new String(decoded).intern();
  }
}
