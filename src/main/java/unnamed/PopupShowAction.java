package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupShowAction
implements ActionListener {
    final IconToolBar toolBar;
    final OverflowLayout layout;
    PopupShowAction(IconToolBar toolBar, OverflowLayout layout) {
        this.toolBar = toolBar;
        this.layout = layout;
    }
    public void actionPerformed(ActionEvent evt) {
        layout.rebuildOverflowMenu();
        if (toolBar.popupMenu == null)
            return;
        Component c = (Component) evt.getSource();
        Dimension size = c.getSize();
        toolBar.popupMenu.show(c, 0,
            size.height);
    }

}
