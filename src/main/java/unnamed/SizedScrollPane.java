package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class SizedScrollPane extends JScrollPane {
    final InvocationPickerDialog picker;

    SizedScrollPane(final InvocationPickerDialog picker, final Component component) {
        super(component);
        this.picker = picker;
    }

    @Override // javax.swing.JScrollPane, javax.swing.JComponent
    public Dimension getPreferredSize() {
        if (picker.updating) {
            return new Dimension();
        }
        final Dimension preferredSize = super.getPreferredSize();
        preferredSize.width = 0;
        return preferredSize;
    }

    @Override // javax.swing.JScrollPane, javax.swing.JComponent
    public Dimension getMinimumSize() {
        if (picker.updating) {
            return new Dimension();
        }
        return super.getMinimumSize();
    }
}
