package unnamed;

import solsavo.Viewer;
import solsavo.viewer.jgrdi.DebugContext;

class DebugContextListener implements ContextHandler {

    final Viewer viewer;

    final ViewerChangeListener listener;

    DebugContextListener(
            ViewerChangeListener listener,
            Viewer viewer) {
        this.listener = listener; this.viewer = viewer;
    }

    public void handle(DebugContext context) {
        if (listener.watch.disposed) return;
        listener.watch.updateViewer(
                viewer, false,
                false, context);
    }
}
