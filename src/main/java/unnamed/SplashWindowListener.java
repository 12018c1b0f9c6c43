package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Schedules closing of the splash screen, after
 * the window finishes opening.
 * 
 *
 */
class SplashWindowListener extends WindowAdapter {
    // Outer class this was constructed from
    final SplashWindow splashWindow;
    final DeferredShow starter;
    
    /**
     * Creates a window listener
     * 
     * @param splashWindow The window this listener observes events from
     * @param starter The starter associated with the splash screen
     */
    SplashWindowListener(SplashWindow splashWindow, DeferredShow starter) {
        this.splashWindow = splashWindow;
        this.starter = starter;
    }
    
    /** 
     * The window has finished opening.
     */
    @Override
    public void windowOpened(WindowEvent ev) {
        // The close listener gets called after 3 seconds
        // to remove screen.
        SplashCloseListener close = new SplashCloseListener(this);
        ActionTimer timer = new ActionTimer(3000, close, true);
        timer.schedule();
        splashWindow.removeWindowListener(this);    // only run once
    }
}
