package unnamed;

import java.beans.PropertyVetoException;

class SelectFrameTask implements Runnable {
    final ScopeFrame frame;
    final MainPanel mainPanel;

    SelectFrameTask(final MainPanel mainPanel, final ScopeFrame frame) {
        this.mainPanel = mainPanel;
        this.frame = frame;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException unused) {
        }
    }
}
