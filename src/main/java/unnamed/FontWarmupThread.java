package unnamed;

import java.awt.GraphicsEnvironment;

/**
 * Loads the list of installed fonts in the background while Main.preloadFont creates its first
 * font, so later font look-ups do not wait; done[0] set means the work is no longer needed.
 */
class FontWarmupThread extends Thread {
    final boolean[] done;

    FontWarmupThread(boolean[] done) {
        this.done = done;
        setDaemon(true);
    }

    public void run() {
        if (!done[0]) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        }
    }
}
