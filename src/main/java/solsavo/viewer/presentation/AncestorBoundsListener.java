package solsavo.viewer.presentation;

import java.awt.Container;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

class AncestorBoundsListener
        extends HierarchyBoundsAdapter {
    final BasicPresentationListView view;

    AncestorBoundsListener(BasicPresentationListView view) {
        this.view = view;
    }

    @Override
    public void ancestorMoved(HierarchyEvent e) {
        if (e.getChanged() != view.panel.getParent()) {
            return;
        }
        view.configure();
    }

    @Override
    public void ancestorResized(HierarchyEvent e) {
        Container parent = view.panel.getParent();
        if (parent == null ||
                e.getChanged() != parent.getParent()) {
            return;
        }
        view.configure();
    }
}
