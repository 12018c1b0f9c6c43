package unnamed;

class ResetFlagTask
implements Runnable {
    final BreakpointManager manager;

    public void run() {
        this.manager.actionPanel.setDirty(false);
    }

    ResetFlagTask(BreakpointManager breakpointManager) {
        this.manager = breakpointManager;
    }
}
