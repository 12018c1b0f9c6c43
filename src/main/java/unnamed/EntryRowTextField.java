package unnamed;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.border.Border;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EntryRowTextField
extends UndoableTextField {
    final EntryRow entryRow;
    final DualColumnPanel dualColumnPanel;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    EntryRowTextField(EntryRow entryRow, DualColumnPanel dualColumnPanel) {
        this.entryRow = entryRow;
        this.dualColumnPanel = dualColumnPanel;
    }

    @Override
    public void setBorder(Border border) {
        super.setBorder(null);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension dimension = super.getPreferredSize();
        JTextField jTextField = this.entryRow.panel.inputField;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        Dimension dimension2 = jTextField.getPreferredSize();
        if (dimension2.height > dimension.height) {
            dimension.height = dimension2.height;
        }
        return dimension;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Factory factory = new Factory("e0b.java", EntryRowTextField.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredSize-javax.swing.JTextField----java.awt.Dimension-"), 7);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
