package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComboSelectionListener2 implements ActionListener {
    final ArchiveBuilderDialog outer;
    private static final JoinPoint.StaticPart selectedItemJoinPoint;

    static {
        try {
            Factory factory = new Factory("r5.java", ComboSelectionListener2.class);
            selectedItemJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    ComboSelectionListener2(ArchiveBuilderDialog outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent event) {
        if (!this.outer.mainClassUpdating) {
            ArchiveConfig archiveConfig = this.outer.settings;
            JComboBox mainClassBox = this.outer.mainClassBox;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(selectedItemJoinPoint);
            ArchiveConfig._access$2402(archiveConfig, (String) mainClassBox.getSelectedItem());
            this.outer.updateMainClassEntry();
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
