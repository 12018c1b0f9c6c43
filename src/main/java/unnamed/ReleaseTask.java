package unnamed;

class ReleaseTask
implements Runnable {
    final BreakpointManager manager;

    public void run() {
        MainWindow.getInstance().b(this.manager);
        if (this.manager.actionPanel != null) {
            this.manager.actionPanel.p();
        }
    }

    ReleaseTask(BreakpointManager breakpointManager) {
        this.manager = breakpointManager;
    }
}
