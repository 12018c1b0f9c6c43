package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

// Allow interactive input of a non-negative integer value.

public final class IntInputDialog extends SolsaVoDialog {

  public static int getClippedBounds(Component parent) {
    Window w= SwingWindowUtils.getVisibleRootWindow(parent);
    IntInputDialog dialog;
    if (w instanceof JFrame) {
      dialog= new IntInputDialog((JFrame)w);
    }
    // Assume IDE window is JFrame or JDialog.
    else {
      dialog= new IntInputDialog((JDialog)w);
    }
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
    return dialog.result;
  }

  private IntInputDialog(JFrame owner) {
    super(owner,true);
    getUsableScreenBounds();
  }

  private IntInputDialog(JDialog owner) {
    super(owner,true);
    getUsableScreenBounds();
  }

  private void getUsableScreenBounds() {
    setTitle(S2);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    GBLPanel pnl= new GBLPanel();
    getContentPane().add(pnl);
    pnl.addLabel(S0,34305);
    valueField= new UndoableTextField();
    pnl.add(valueField,3);
    pnl.addButtonPanel(S1,S3,
                       515,
                       new ForwardingActionListener2(this));
    pnl.finish();
    pack();
  }

  void handleAction(ActionEvent e) {
    String command= e.getActionCommand();
    if (command.equals(S3)) {
      String text= valueField.getText();
      try {
        result= Integer.parseInt(text);
      }
      catch (NumberFormatException ex) {
        MessageDialog.showWarning(this,S6+text+S5);
        return;
      }
      if (result<0) {
        result= -1;
        MessageDialog.showWarning(this,S4);
        return;
      }
      dispose();
    }
    else if (command.equals(S7)) {
      result= -1;
      dispose();
    }
  }

  private JTextField valueField;
  private int result= -1;

  // Decoding of the string table entries.
  private static char[] stringToChars(String string) {
    char[] chars= string.toCharArray();
    if (chars.length == 1) chars[0]^=0x04;
    return chars;
  }

  private static String charsToString(char[] chars) {
    for (int x= 0; x<chars.length; x++) switch (x%5) {
      case 0: chars[x]^=0x22; break;
      case 1: chars[x]^=0x08; break;
      case 2: chars[x]^=0x1F; break;
      case 3: chars[x]^=0x1B; break;
      default: chars[x]^=0x04; break;
    }
    return new String(chars).intern();
  }

  private static String[] strings= new String[] {
    charsToString(stringToChars("")),
    charsToString(stringToChars("")),
    charsToString(stringToChars("")),
    charsToString(stringToChars("")),
    charsToString(stringToChars("")),
    charsToString(stringToChars("")),
    charsToString(stringToChars("")),
    charsToString(stringToChars(""))};

  private static final String S0= strings[0];
  private static final String S1= strings[1];
  private static final String S2= strings[2];
  private static final String S3= strings[3];
  private static final String S4= strings[4];
  private static final String S5= strings[5];
  private static final String S6= strings[6];
  private static final String S7= strings[7];

}
