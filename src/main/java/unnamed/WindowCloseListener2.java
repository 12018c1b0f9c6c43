package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener2 extends WindowAdapter {

    final DebugPanel debugPanel;
    final CloseActions closeActions;
    final InvocationPickerDialog owner;

    WindowCloseListener2(InvocationPickerDialog dialog, DebugPanel debugPanel, CloseActions closeActions) {
        owner = dialog;
        this.debugPanel = debugPanel;
        this.closeActions = closeActions;
    }

    @Override
    public void windowClosed(WindowEvent event) {
        debugPanel.removeTask(closeActions);
    }

}
