package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Insets;
import java.util.EnumSet;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JRadioButton;

public class RadioChoicePanel extends FileChooser
{
  private ButtonGroup modeGroup;
  private static String[] strings = {
    decodeChars(toXorChars("")),
    decodeChars(toXorChars("")),
    decodeChars(toXorChars("")),
    decodeChars(toXorChars("")),
    decodeChars(toXorChars("")),
    decodeChars(toXorChars("")),
    decodeChars(toXorChars(""))
  };
  public RadioChoicePanel(Component component)
  {
    super(ChooserMode.ADD, component, new String[]{strings[3], strings[6], strings[2]}, strings[3], strings[5],
      EnumSet.noneOf(ChooserOption.class), EnumSet.of(ChooserFlag.SHOW_MESSAGE_BAR));
    JRadioButton modeNameButton0;
    JRadioButton modeNameButton1;
    GBLPanel modePanel = new GBLPanel();
    modePanel.addLabel(strings[4], 34329);
    this.modeGroup = new ButtonGroup();
    this.modeGroup.add(modeNameButton0 = new JRadioButton(strings[1], true));
    modeNameButton0.setMargin(new Insets(0, 0, 0, 0));
    modeNameButton0.setActionCommand(strings[1]);
    modePanel.add(modeNameButton0, 33817);
    this.modeGroup.add(modeNameButton1 = new JRadioButton(strings[0], false));
    modeNameButton1.setMargin(new Insets(0, 0, 0, 0));
    modeNameButton1.setActionCommand(strings[0]);
    modePanel.add(modeNameButton1, 32793);
    getAccessoryPanel().add(modePanel, 34201);
  }
  public String getValue()
  {
    return getSelectedName();
  }
  public boolean isSelected()
  {
    ButtonModel selection = this.modeGroup.getSelection();
    if (selection.getActionCommand().equals(strings[1]))
      return true;
    else
      return false;
  }
  private static char[] toXorChars(String s) {
    char[] cArray = s.toCharArray();
    if (cArray.length == 1) {
      cArray[0] ^= 39;
    }
    return cArray;
  }
  // XOR-decodes the characters with a five-value repeating key
  private static String decodeChars(char[] cArray) {
    int a = cArray.length, c, in;
    char[] newcArray = cArray;
    for (c = 0; a > c; c++) {
      switch(c % 5) {
      case 0: in = 103; break;
      case 1: in = 121; break;
      case 2: in = 21; break;
      case 3: in = 111; break;
      default: in = 39; break;
      }
      newcArray[c] ^= in;
    }
    return new String(newcArray).intern();
  }
}
