package unnamed;

import java.awt.Dialog;
import java.awt.Dimension;

import javax.swing.JDialog;

class FixedMinSizeDialog extends JDialog {
  FixedMinSizeDialog(Dialog dialog) {
    super(dialog);
  }

  @Override
  public Dimension getMinimumSize() {
    return new Dimension(0, 0);
  }
}
