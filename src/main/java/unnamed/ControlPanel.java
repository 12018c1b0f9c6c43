package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ControlPanel extends EditorPanel {
  private boolean active;

  private JButton stopButton;
  private MaskedMenuItem pauseButton;
  private MaskedMenuItem resumeButton;
  private MaskedMenuItem closeButton;
  private MaskedMenuItem helpButton;

  private ActionListener actionHandler = new ForwardingActionListener(this);

  private static String[] strings;

  // Decoded string table used for labels and action commands
  static {
    strings = new String[9];
    int i = 0;
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
    strings[i++] = xorDecode(toXorChars(""));
  }

  public ControlPanel(String title) {
    setup(title, false, false, false);
    setActive(false);
  }

  @Override
  protected boolean handleAction(ActionEvent e) {
    if (super.handleAction(e))
      return true;

    String action = e.getActionCommand();
    if (action.startsWith(strings[0]) && active) {
      ExecutionController.getRemote().stopForUser(ActivePanel.NONE, this);
    } else if (action.equals(strings[1])) {
      MainFrame.getInstance().showHelp(strings[8], this);
    } else if (action.equals(strings[3]) && active) {
      if (!pauseButton.isEnabled())
        return true;
      pauseButton.setEnabled(false);
      resumeButton.setEnabled(false);
      closeButton.setEnabled(false);
      setInputEnabled(false);
      ExecutionController.getRemote().closeInput();
    }

    else if (action.equals(strings[7]) && active) {
      if (!resumeButton.isEnabled())
        return true;
      setInputEnabled(true);
    }

    else
      MainFrame.getInstance().handleAction(e);
    return true;
  }

  @Override
  public JPanel createTopPanel() {
    GBLPanel panel = new GBLPanel();
    stopButton = new JButton(strings[0]);
    stopButton.setDefaultCapable(false);
    stopButton.setRequestFocusEnabled(false);
    stopButton.addActionListener(actionHandler);
    panel.add(stopButton, 515);

    {
      JButton pauseButton = panel.addButton(strings[2], 3, actionHandler);
      pauseButton.setDefaultCapable(false);
      pauseButton.setRequestFocusEnabled(false);
    }

    JButton helpButton = panel.addButton(strings[1], 4115, actionHandler);
    helpButton.setDefaultCapable(false);
    helpButton.setRequestFocusEnabled(false);
    panel.finish();
    return panel;
  }

  public void setActive(boolean active) {
    this.active = active;
    stopButton.setEnabled(this.active);
    pauseButton.setEnabled(this.active);
    helpButton.setEnabled(this.active);
    resumeButton.setEnabled(this.active);
    closeButton.setEnabled(this.active);
  }

  @Override
  public List getExtraItems() {
    helpButton = new MaskedMenuItem(0xFFFF, strings[4], (char) 0, null, KeyEvent.VK_E, SwingWindowUtils.menuShortcutKeyMask,
        null);
    helpButton.addActionListener(actionHandler);

    resumeButton = new MaskedMenuItem(0xFFFF, strings[7], (char) 0, null, KeyEvent.VK_I,
        SwingWindowUtils.menuShortcutKeyMask, null);
    resumeButton.addActionListener(actionHandler);

    closeButton = new MaskedMenuItem(0xFFFF, strings[6], (char) 0, null, 0, 0, strings[5]);
    closeButton.addActionListener(actionHandler);

    pauseButton = new MaskedMenuItem(0xFFFF, strings[3], 'o', null, KeyEvent.VK_Z, SwingWindowUtils.menuShortcutKeyMask,
        null);
    pauseButton.addActionListener(actionHandler);

    List buttons = new ArrayList();
    buttons.add(helpButton);
    buttons.add(resumeButton);
    buttons.add(pauseButton);
    buttons.add(closeButton);
    return buttons;
  }

  private static char[] toXorChars(String str) {
    char[] chars = str.toCharArray();
    int len = chars.length;
    if (len == 1)
      chars[0] ^= 0x70;
    return chars;
  }

  private static String xorDecode(char[] chars) {
    for (int i = 0, len = chars.length; i < len; i++) {
      char c = chars[i];
      char x;
      switch (i % 5) {
      case 0:
        x = 101;
        break;
      case 1:
        x = 14;
        break;
      case 2:
        x = 50;
        break;
      case 3:
        x = 80;
        break;
      default:
        x = 112;
      }
      chars[i] = (char) (c ^ x);
    }
    return new String(chars).intern();
  }

}
