package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Supplies the system-clipboard copy handler for a message dialog.
 */
class CopyActionListener implements ActionListener {
    private final MessageDialog dialog;

    CopyActionListener(MessageDialog dlg) {
        this.dialog = dlg;
    }

    /**
     * Copies the message label text to the system clipboard when the menu item
     * is activated.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        String text = WrappingTextPanel.getText(this.dialog.messageLabel);
        StringSelection selection = new StringSelection(text);
        ClipboardHelper.setContentsWithRetry(
                Toolkit.getDefaultToolkit().getSystemClipboard(),
                selection,
                selection,
                true,
                this.dialog);
    }
}
