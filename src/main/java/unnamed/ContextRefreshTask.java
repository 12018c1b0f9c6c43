package unnamed;

class ContextRefreshTask implements Runnable {
    final MainFrame frame;
    
    ContextRefreshTask(MainFrame frame) {
        this.frame = frame;
    }

    public void run() {
        frame.desktopView.applyAlternateOrder();
    }
    
}
