/*
 * Applies two stored divider positions to a MainFrame's split panes when run, validating the
 * window after each change so the layout reflects it.
 */
package unnamed;

import javax.swing.JSplitPane;

/**
 * Updates the locations of the split dividers and revalidates the window.
 */
class DividerUpdateTask implements Runnable {
    private int rightLocation;
    private int leftLocation;
    final MainFrame mainWindow;

    public DividerUpdateTask(MainFrame mainW, int divRightLoc, int divLeftLoc) {
        this.mainWindow = mainW;
        rightLocation = divRightLoc;
        leftLocation = divLeftLoc;
    }

    public void run() {
        // Values of 16000000 or more leave a pane untouched; the left value drives mainSplit and
        // the right value drives topSplit.
        if (leftLocation < 16000000) {
            JSplitPane pane = mainWindow.mainSplit;
            pane.setDividerLocation(leftLocation);
            mainWindow.validate();
        }
        if (rightLocation < 16000000) {
            JSplitPane pane = mainWindow.topSplit;
            pane.setDividerLocation(rightLocation);
            mainWindow.validate();
        }
    }
}
