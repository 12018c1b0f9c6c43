package solsavo.viewer.text;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Refits the list view to its panel whenever the panel changes size. */
class ComponentResizeListener extends ComponentAdapter {

    final StringListView listView;

    ComponentResizeListener(StringListView listView) {
        this.listView = listView;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        listView.configure();
    }
}
