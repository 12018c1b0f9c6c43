package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;

/**
 * Every listener method is inherited from BasePanel, since this class declares none.
 */
public class GraphLayoutPanel extends BasePanel implements ActionListener,
        DropTargetListener, LayoutDoubleClickObserver,
        LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener
{
}
