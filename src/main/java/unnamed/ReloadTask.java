package unnamed;

import java.util.List;

class ReloadTask implements Runnable {
    private List items;
    final MainFrame frame;
    
    public ReloadTask(MainFrame frame, List items) {
        this.frame = frame;
        this.items = items;
    }

    public void run() {
        frame.reload(items, false);
    }
    
}
