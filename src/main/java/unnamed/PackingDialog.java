package unnamed;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

import solsavo.tool.SolsaVoDialog;

class PackingDialog extends SolsaVoDialog {
    private boolean firstShow;
    final CustomFileChooser chooser;

    public PackingDialog(CustomFileChooser chooser, Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        this.chooser = chooser;
        this.firstShow = true;
    }

    public PackingDialog(CustomFileChooser chooser, Dialog dialog, String title, boolean modal) {
        super(dialog, title, modal);
        this.chooser = chooser;
        this.firstShow = true;
    }

    @Override
    public void setVisible(boolean value) {
        if (value && !firstShow) {
            SwingUtilities.invokeLater(new VisibilityRunnable(this));
        }

        if (value) {
            if (!isVisible()) {
                pack();
            }
            Window win = chooser.noParent ? null : getOwner();
            setLocationRelativeTo(win);
        }
        firstShow = false;
        super.setVisible(value);
    }

    @Override
    public void pack() {
        if (chooser.updatingAccessory) {
            super.pack();
        } else {
            chooser.resizeAccessoryDialog();
        }
    }
}
