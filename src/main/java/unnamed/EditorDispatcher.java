package unnamed;

import javax.swing.SwingUtilities;

class EditorDispatcher implements ThreadEventListener {
    EditorDispatcher(ListPanel listpanel) {
        outer=listpanel;
    }

    public void onThreadEvent(DropEvent dropevent) {
        SwingUtilities.invokeLater(new ProcessEventTask(this, dropevent));
    }

    final ListPanel outer;
}
