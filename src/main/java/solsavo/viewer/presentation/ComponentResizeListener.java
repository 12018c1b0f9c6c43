package solsavo.viewer.presentation;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Refits the list view to its panel whenever the panel changes size. */
class ComponentResizeListener extends ComponentAdapter {

    final BasicPresentationListView view;

    ComponentResizeListener(BasicPresentationListView view) {
        this.view = view;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        view.configure();
    }
}
