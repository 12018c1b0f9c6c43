package unnamed;

class FlagSetRunnable
        implements Runnable {
    final BreakpointManager breakpointManager;

    FlagSetRunnable(BreakpointManager breakpointManager) {
        this.breakpointManager = breakpointManager;
    }

    public void run() {
        this.breakpointManager.actionPanel.setDirty(true);
    }
}
