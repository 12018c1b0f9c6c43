package unnamed;

import javax.swing.SwingUtilities;

/**
 * For scrolling to a specific project.
 */
class ScrollToProjectTask implements Runnable {
    final Project scrollToProject;
    final boolean scrollToTop;
    final boolean scrollToActiveProject;
    final MainFrame mainWindow;

    ScrollToProjectTask(
            MainFrame mainW,
            Project scrollToProject,
            boolean scrollToTop,
            boolean scrollToActiveProject) {
        this.mainWindow = mainW;
        this.scrollToProject = scrollToProject;
        this.scrollToTop = scrollToTop;
        this.scrollToActiveProject = scrollToActiveProject;
    }

    /**
     * The tree is revealed now, and the scroll itself happens later.
     */
    public void run() {
        // Reveal the tree first.
        ComponentRevealer.reveal(mainWindow.fileTree, false);
        // The rest runs in the next Swing cycle.
        ScrollToProjectTask2 sp = new ScrollToProjectTask2(this);
        // invokeLater runs ScrollToProjectTask2 after events already queued, including any that
        // the reveal posted.
        SwingUtilities.invokeLater(sp);
    }
}
