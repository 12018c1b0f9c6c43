package unnamed;

class ReleaseTask
implements Runnable {
    final BreakpointManager manager;

    public void run() {
        MainFrame.getInstance().notifyPendingActions(this.manager);
        if (this.manager.actionPanel != null) {
            this.manager.actionPanel.maybeRefresh();
        }
    }

    ReleaseTask(BreakpointManager breakpointManager) {
        this.manager = breakpointManager;
    }
}
