package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class TooltipToggle extends ToggleButton {

  final MainFrame frame;

  private static String[] tooltips = {
    decodeString(xorChars("")),
    decodeString(xorChars("")),
  };

  TooltipToggle(MainFrame frame, ResizableIcon2 icon, ResizableIcon2 altIcon, Component component) {
    super(icon, altIcon, component);
    this.frame = frame;
  }

  @Override
  public String getToolTipText(MouseEvent ev) {
    int ndx = !this.isSelected() ? 1 : 0;
    return tooltips[ndx];
  }

  private static char[] xorChars(String text) {
    char[] result = text.toCharArray();
    if (result.length == 1) {
      result[0] = (char) (result[0] ^ 13);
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
          factor = 86;
          break;
        case 1:
          factor = 109;
          break;
        case 2:
          factor = 11;
          break;
        case 3:
          factor = 105;
          break;
        default:
          factor = 13;
      }
      tmp1[loopIndex] = (char) (result[loopIndex] ^ factor);
    }
    tmp1 = result;
    return new String(tmp1).intern();
  }
}
