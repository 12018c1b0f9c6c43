package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    final DebuggerViewCallbacks callbacks;
    final ProjectListener listener;

    WindowCloseHandler(DebuggerViewCallbacks callbacks, ProjectListener listener) {
        this.callbacks = callbacks;
        this.listener = listener;
    }

    @Override
    // java.awt.event.WindowAdapter
    public void windowClosed(WindowEvent e) {
        this.callbacks.removeWatch(this.listener);
    }
}
