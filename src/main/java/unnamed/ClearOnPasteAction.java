package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTextField;

class ClearOnPasteAction extends AbstractAction {
  PasteComboBox owner;

  ClearOnPasteAction(final PasteComboBox combo) {
    owner = combo;
  }

  public void actionPerformed(ActionEvent e) {
    JTextField edit = (JTextField) e.getSource();
    Transferable t = ClipboardHelper.getContentsWithRetry(Toolkit.
        getDefaultToolkit().getSystemClipboard(), this, false, null);
    DataFlavor df = TransferData.getFlavor();
    if (t != null && t.isDataFlavorSupported(df)) {
      edit.setText("");
    }
    Action a = PasteComboBox.pasteAction;
    a.actionPerformed(e);
  }
}
