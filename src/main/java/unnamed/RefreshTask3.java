package unnamed;

class RefreshTask3 implements Runnable {
    final DebuggerViewCallbacks callbacks;
    final ToggleItem item;
    final EdtEventListener outer;

    RefreshTask3(EdtEventListener edtEventListener, final DebuggerViewCallbacks callbacks, final ToggleItem item) {
        outer = edtEventListener;
        this.callbacks = callbacks;
        this.item = item;
    }

    public void run() {
        if (callbacks != outer.debugPanel.session)
            return;
        outer.debugPanel.onViewChanged(item);
    }
}
